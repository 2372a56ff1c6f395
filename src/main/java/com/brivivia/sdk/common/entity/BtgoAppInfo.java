/*
 * Holds package metadata for one app in a store listing, built from JSON by fromJson or rebuilt
 * from a Parcel. Only the short URL has a getter, but all six fields travel through the parcel, so
 * a copy keeps every value.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * appstore内的应用信息
 */

public class BtgoAppInfo implements Parcelable {

    @SerializedName("apksize")
    private long apkSize;

    @SerializedName("hash")
    private String hash;

    @SerializedName("versioncode")
    private int versionCode;

    @SerializedName("version")
    private String version;

    @SerializedName("packagename")
    private String packageName;

    @SerializedName("shorturl")
    private String shortUrl;

    public BtgoAppInfo() {
    }

    /**
     * Reads a long, a string, an int, then three strings. This sequence must match writeToParcel,
     * because Parcel reads by position, not by name.
     */
    public BtgoAppInfo(Parcel in) {
        apkSize = in.readLong();
        hash = in.readString();
        versionCode = in.readInt();
        version = in.readString();
        packageName = in.readString();
        shortUrl = in.readString();
    }

    public static final Creator<BtgoAppInfo> CREATOR = new Creator<BtgoAppInfo>() {
        @Override
        public BtgoAppInfo createFromParcel(Parcel in) {
            return new BtgoAppInfo(in);
        }

        @Override
        public BtgoAppInfo[] newArray(int size) {
            return new BtgoAppInfo[size];
        }
    };

    /**
     * Gson fills only the keys present in the JSON; missing numeric keys leave apkSize and
     * versionCode at 0.
     */
    public static BtgoAppInfo fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, BtgoAppInfo.class);
    }

    public String getShortUrl() {
        return shortUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(apkSize);
        dest.writeString(hash);
        dest.writeInt(versionCode);
        dest.writeString(version);
        dest.writeString(packageName);
        dest.writeString(shortUrl);
    }
}
