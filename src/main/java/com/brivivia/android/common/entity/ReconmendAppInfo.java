/*
 * Pairs an AppInfo, taken from the JSON key appobj, with a recommendation text, and carries both
 * through a Parcel. writeToParcel writes the app first and the text second, and the Parcel
 * constructor reads them back in that order, rebuilding the app with AppInfo's class loader.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;

import com.google.gson.annotations.SerializedName;

public class ReconmendAppInfo implements Parcelable {

    @SerializedName("appobj")
    private AppInfo appInfo;
    @SerializedName("recommend_desc")
    private String recommendDesc;

    public ReconmendAppInfo() {
    }

    public ReconmendAppInfo(Parcel in) {
        // An appInfo that was null when written as a Parcelable comes back as null here.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        recommendDesc = in.readString();
    }

    public static final Creator<ReconmendAppInfo> CREATOR = new Creator<ReconmendAppInfo>() {
        @Override
        public ReconmendAppInfo createFromParcel(Parcel in) {
            return new ReconmendAppInfo(in);
        }

        @Override
        public ReconmendAppInfo[] newArray(int size) {
            return new ReconmendAppInfo[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
        dest.writeString(recommendDesc);
    }
}
