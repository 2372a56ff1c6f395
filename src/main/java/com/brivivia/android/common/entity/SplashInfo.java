/*
 * Holds an image URL and a JumpInfo parsed from the JSON keys imageurl1 and actobj, and passes
 * both through a Parcel, the string first and the nested JumpInfo second, read back in that same
 * order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 闪屏页信息
 *
 */
public class SplashInfo implements Parcelable {
    @SerializedName("imageurl1")
    private String imageUrl;

    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public SplashInfo() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeParcelable(this.jumpInfo, flags);
    }

    public SplashInfo(Parcel in) {
        this.imageUrl = in.readString();
        // JumpInfo's class loader lets the nested Parcelable be recreated; a null jumpInfo, as
        // when actobj is missing from the JSON, is written and comes back as null.
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SplashInfo> CREATOR = new Parcelable.Creator<SplashInfo>() {
        @Override
        public SplashInfo createFromParcel(Parcel source) {
            return new SplashInfo(source);
        }

        @Override
        public SplashInfo[] newArray(int size) {
            return new SplashInfo[size];
        }
    };
}
