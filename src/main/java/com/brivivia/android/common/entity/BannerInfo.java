/*
 * Represents one carousel banner parsed by Gson, with a name, a title, a timestamp, a type, two
 * image URLs, a jump target and an optional app. parseList turns a JSON array into a list of
 * banners. Equality and hashing use only the name, title, time, type and both image URLs, so
 * banners that differ only in jump target or app compare equal and hash alike. The parcel code
 * writes all eight fields, including the two nested Parcelables, in one fixed order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 轮播横幅数据
 */
public class BannerInfo implements Parcelable {

    /**
     * These are the known values for type. A JSON banner without a "type" key keeps the Java
     * default 0, which equals TYPE_DEFAULT.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_PREFERENTIAL_ACTIVITY_TOP = 1;

    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("time")
    private long time;
    @SerializedName("type")
    private int type;
    @SerializedName("imageurl")
    private String imageUrl;
    /**
     * Filled from the "top_img_url" key and exposed through getBodyImageUrl.
     */
    @SerializedName("top_img_url")
    private String bodyImageUrl;
    @SerializedName("actobj")
    private JumpInfo jumpData;
    @SerializedName("appinfo")
    private AppInfo appInfo;

    public static List<BannerInfo> parseList(String remarkExtraStr) {
        Type type = new TypeToken<ArrayList<BannerInfo>>() {
        }.getType();
        return new Gson().fromJson(remarkExtraStr, type);
    }

    /**
     * Uses getClass, so an instance of a subclass never equals a plain BannerInfo. jumpData and
     * appInfo are left out, which keeps equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BannerInfo that = (BannerInfo) o;
        return time == that.time &&
                type == that.type &&
                Objects.equals(name, that.name) &&
                Objects.equals(title, that.title) &&
                Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(bodyImageUrl, that.bodyImageUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares. A field added to one method must be
        // added to the other, or equal banners could get different hashes.
        return Objects.hash(name, title, time, type, imageUrl, bodyImageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeLong(this.time);
        dest.writeInt(this.type);
        dest.writeString(this.imageUrl);
        dest.writeString(this.bodyImageUrl);
        // The nested objects go last. The constructor reads them with the JumpInfo and AppInfo
        // class loaders in this same order.
        dest.writeParcelable(this.jumpData, flags);
        dest.writeParcelable(this.appInfo, flags);
    }

    public BannerInfo() {
    }

    /**
     * Reads the primitives and strings in write order before the two nested Parcelables; a changed
     * order on either side misreads every field that follows.
     */
    public BannerInfo(Parcel in) {
        this.name = in.readString();
        this.title = in.readString();
        this.time = in.readLong();
        this.type = in.readInt();
        this.imageUrl = in.readString();
        this.bodyImageUrl = in.readString();
        this.jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<BannerInfo> CREATOR = new Parcelable.Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel source) {
            return new BannerInfo(source);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getBodyImageUrl() {
        return bodyImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getJumpData() {
        return jumpData;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
