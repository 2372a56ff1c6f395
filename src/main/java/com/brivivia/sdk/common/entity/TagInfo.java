/*
 * Display tag with a name, text color and background color, filled by Gson and passed between
 * Android components as a Parcelable. The colors stay strings and are never parsed here, and only
 * getters are exposed.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 标签信息
 */
public class TagInfo implements Parcelable {
    @SerializedName("name")
    private String name;
    // 文字颜色, 如 #ff5500
    @SerializedName("color")
    private String color;
    // 标签背景色
    @SerializedName("bgColor")
    private String bgColor;

    public TagInfo() {
    }

    /**
     * Reads name, color, then bgColor, matching writeToParcel's order.
     */
    protected TagInfo(Parcel in) {
        name = in.readString();
        color = in.readString();
        bgColor = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(color);
        dest.writeString(bgColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagInfo> CREATOR = new Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel in) {
            return new TagInfo(in);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    /**
     * Returned as the raw string from the source; a caller that parses it must handle null or a
     * badly formed value itself.
     */
    public String getColor() {
        return color;
    }

    public String getBgColor() {
        return bgColor;
    }
}
