/*
 * Describes one game activity: its tag, title and body text, how a player applies for it, a
 * customer-service link and where a tap leads. Instances come from JSON through fromJson and go
 * back out through toJson, or cross components as a Parcelable. In the parcel, the nested TagInfo
 * and JumpInfo are written as parcelables of their own. The two constants name the applyMethodId
 * values 1 and 2 listed in that field's comment.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏活动信息
 */
public class GameActivityInfo implements Parcelable {
    // 申请方式-自动
    public static final int APPLY_METHOD_AUTO = 1;
    // 申请方式-客服
    public static final int APPLY_METHOD_CUSTOMER_SERVICE = 2;
    // ID
    @SerializedName("id")
    private int id;
    // 标签
    @SerializedName("label")
    private TagInfo tagInfo;
    // 标题
    @SerializedName("title")
    private String title;
    // 内容
    @SerializedName("content")
    private String content;
    // 申请方式（1：自动申请 2：客服申请）
    @SerializedName("apply_methodid")
    private int applyMethodId;
    // 申请方式文本
    @SerializedName("apply_methodtxt")
    private String applyMethodTxt;
    // 客服链接
    @SerializedName("kefu_url")
    private String kefuUrl;
    // 跳转信息
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public GameActivityInfo() {
    }

    /**
     * Makes a shallow copy: ints and strings are copied over, but the new object holds the same
     * TagInfo reference as this one rather than a copy of it.
     */
    public GameActivityInfo copy() {
        GameActivityInfo info = new GameActivityInfo();
        info.id = this.id;
        info.tagInfo = this.tagInfo;
        info.title = this.title;
        info.content = this.content;
        info.applyMethodId = this.applyMethodId;
        info.applyMethodTxt = this.applyMethodTxt;
        info.kefuUrl = this.kefuUrl;
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eight values in a fixed order that the Parcel constructor repeats exactly. Either
        // nested object may be null; writeParcelable records that, so readParcelable returns null
        // for it.
        dest.writeInt(this.id);
        dest.writeParcelable(this.tagInfo, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.applyMethodId);
        dest.writeString(this.applyMethodTxt);
        dest.writeString(this.kefuUrl);
        dest.writeParcelable(this.jumpInfo, flags);
    }

    public GameActivityInfo(Parcel in) {
        this.id = in.readInt();
        // Each nested read passes its own class's loader, TagInfo here and JumpInfo below, so the
        // parcel can rebuild those types.
        this.tagInfo = in.readParcelable(TagInfo.class.getClassLoader());
        this.title = in.readString();
        this.content = in.readString();
        this.applyMethodId = in.readInt();
        this.applyMethodTxt = in.readString();
        this.kefuUrl = in.readString();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<GameActivityInfo> CREATOR = new Creator<GameActivityInfo>() {
        @Override
        public GameActivityInfo createFromParcel(Parcel source) {
            return new GameActivityInfo(source);
        }

        @Override
        public GameActivityInfo[] newArray(int size) {
            return new GameActivityInfo[size];
        }
    };

    public int getApplyMethodId() {
        return applyMethodId;
    }

    public String getApplyMethodTxt() {
        return applyMethodTxt;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getKefuUrl() {
        return kefuUrl;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    public String getTitle() {
        return title;
    }

    public static GameActivityInfo fromJson(String text) {
        return new Gson().fromJson(text, GameActivityInfo.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
