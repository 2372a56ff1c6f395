/*
 * One row of a game's VIP table, holding a row name and a level number. Gson fills it from JSON,
 * it is mutable through setters, and it crosses Android components as a Parcelable whose read
 * order mirrors writeToParcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * VIP 等级行（游戏详情的 VIP 表）
 */
public class SimpleVipInfo implements Parcelable {
    @SerializedName("name")
    private String name;
    // -1 为标题行
    @SerializedName("level")
    private int level;

    public SimpleVipInfo() {
    }

    /**
     * Reads the name, then the level, the same order writeToParcel writes them.
     */
    protected SimpleVipInfo(Parcel in) {
        name = in.readString();
        level = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(level);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SimpleVipInfo> CREATOR = new Creator<SimpleVipInfo>() {
        @Override
        public SimpleVipInfo createFromParcel(Parcel in) {
            return new SimpleVipInfo(in);
        }

        @Override
        public SimpleVipInfo[] newArray(int size) {
            return new SimpleVipInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Takes any int with no range check, including the -1 title-row marker.
     */
    public void setLevel(int level) {
        this.level = level;
    }
}
