/*
 * Holds one feature entry (title, desc, icon) that Gson parses from JSON, and parcels its three
 * strings so a list of entries can travel inside CloudMainInfo.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 云手机功能介绍
 */
public class CloudFunInfo implements Parcelable {
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("icon")
    private String icon;

    public CloudFunInfo() {
    }

    /**
     * Must read in the same order that writeToParcel writes (title, desc, icon); a null string
     * written by writeString reads back as null.
     */
    protected CloudFunInfo(Parcel in) {
        title = in.readString();
        desc = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CloudMainInfo rebuilds its funs list through this CREATOR.
     */
    public static final Creator<CloudFunInfo> CREATOR = new Creator<CloudFunInfo>() {
        @Override
        public CloudFunInfo createFromParcel(Parcel in) {
            return new CloudFunInfo(in);
        }

        @Override
        public CloudFunInfo[] newArray(int size) {
            return new CloudFunInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }
}
