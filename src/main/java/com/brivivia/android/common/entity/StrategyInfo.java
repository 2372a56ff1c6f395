/*
 * Holds one record with text and HTML content, an image URL, a display time, praise and favorite
 * counters and flags, and a nested ShareInfo, all filled by Gson. fromJson builds one record from
 * a JSON string, and the Parcel constructor and writeToParcel carry all eleven values between
 * Android components in one fixed order. isPraise, isFavor and praiseNum have setters, so those
 * three can change after parsing, and a later writeToParcel sends the changed values.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.ShareInfo;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 攻略信息
 */
public class StrategyInfo implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("simpledesc")
    private String simpleDesc;

    /**
     * The JSON key content supplies the body that getHtml returns; Gson copies the string without
     * altering it.
     */
    @SerializedName("content")
    private String html;

    @SerializedName("imageurl")
    private String imgUrl;

    /**
     * Parsed from showtime as a long, so it holds values beyond the int range, and is 0 when the
     * key is absent; it is carried with writeLong and readLong to keep that width.
     */
    @SerializedName("showtime")
    private long createTime;

    @SerializedName("praisenum")   //点赞数量
    private int praiseNum;

    @SerializedName("favoritenum") //收藏数量
    private int favoriteNum;

    @SerializedName("ispraise")
    private int isPraise;

    /**
     * The JSON key is spelled isfavonte; Gson fills isFavor only when the incoming key matches
     * that spelling exactly, otherwise it stays 0.
     */
    @SerializedName("isfavonte")
    private int isFavor;

    @SerializedName("sharedata")
    private ShareInfo shareInfo;

    public StrategyInfo() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; readLong for createTime must
     * line up with writeLong, or every later int would be read from the wrong position.
     */
    public StrategyInfo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.simpleDesc = in.readString();
        this.html = in.readString();
        this.imgUrl = in.readString();
        this.createTime = in.readLong();
        this.praiseNum = in.readInt();
        this.favoriteNum = in.readInt();
        this.isPraise = in.readInt();
        this.isFavor = in.readInt();
        this.shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHtml() {
        return html;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIsFavor() {
        return isFavor;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.simpleDesc);
        dest.writeString(this.html);
        dest.writeString(this.imgUrl);
        dest.writeLong(this.createTime);
        dest.writeInt(this.praiseNum);
        dest.writeInt(this.favoriteNum);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.isFavor);
        dest.writeParcelable(this.shareInfo, flags);
    }

    public static final Creator<StrategyInfo> CREATOR = new Creator<StrategyInfo>() {
        @Override
        public StrategyInfo createFromParcel(Parcel source) {
            return new StrategyInfo(source);
        }

        @Override
        public StrategyInfo[] newArray(int size) {
            return new StrategyInfo[size];
        }
    };

    public void setIsFavor(int isFavor) {
        this.isFavor = isFavor;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public static StrategyInfo fromJson(String json) {
        return new Gson().fromJson(json, StrategyInfo.class);

    }
}
