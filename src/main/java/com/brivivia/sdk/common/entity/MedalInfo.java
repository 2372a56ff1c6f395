package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 我的勋章信息
 */
public class MedalInfo implements Parcelable {

    // 大图标
    @SerializedName("icon")
    private String icon;
    // 标题
    @SerializedName("title")
    private String title;
    // 等级
    @SerializedName("level")
    private int level;
    // 小图标
    @SerializedName("smallicon")
    private String smallIcon;

    public MedalInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes level, title, icon, then the id the detail page loads by, which is not the
        // declaration order. The Parcel constructor reads in this same order.
        dest.writeInt(this.level);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeInt(this.id);
    }

    public MedalInfo(Parcel in) {
        this.level = in.readInt();
        this.title = in.readString();
        this.icon = in.readString();
        this.id = in.readInt();
    }

    public static final Creator<MedalInfo> CREATOR = new Creator<MedalInfo>() {
        @Override
        public MedalInfo createFromParcel(Parcel source) {
            return new MedalInfo(source);
        }

        @Override
        public MedalInfo[] newArray(int size) {
            return new MedalInfo[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSmallIcon() {
        return smallIcon;
    }

    public int getLevel() {
        return level;
    }

    // What the medal detail page shows besides icon, title and level; no JSON key is known for
    // these and, but for the id, they are not parceled.
    private int id;
    private int type;
    private String desc;
    private int wearStatus;
    private long obtainTime;
    private String progress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public int getWearStatus() {
        return wearStatus;
    }

    public long getObtainTime() {
        return obtainTime;
    }

    public String getProgress() {
        return progress;
    }
}
