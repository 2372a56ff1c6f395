/*
 * Holds three app ranking lists that Gson fills from the "payrank", "downrank" and "newpayrank"
 * keys, and passes them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the lists in one fixed order: pay, down, new.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllRankAppInfo implements Parcelable {

    @SerializedName("payrank")
    private List<AppInfo> payAppList;

    @SerializedName("downrank")
    private List<AppInfo> downAppList;

    @SerializedName("newpayrank")
    private List<AppInfo> newAppList;

    public List<AppInfo> getDownAppList() {
        return downAppList;
    }

    public List<AppInfo> getNewAppList() {
        return newAppList;
    }

    public List<AppInfo> getPayAppList() {
        return payAppList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must mirror the Parcel constructor. A null list is written as a marker
        // that createTypedArrayList reads back as null, so absent lists stay null after a round
        // trip.
        dest.writeTypedList(this.payAppList);
        dest.writeTypedList(this.downAppList);
        dest.writeTypedList(this.newAppList);
    }

    public AllRankAppInfo() {
    }

    public AllRankAppInfo(Parcel in) {
        this.payAppList = in.createTypedArrayList(AppInfo.CREATOR);
        this.downAppList = in.createTypedArrayList(AppInfo.CREATOR);
        this.newAppList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<AllRankAppInfo> CREATOR = new Parcelable.Creator<AllRankAppInfo>() {
        @Override
        public AllRankAppInfo createFromParcel(Parcel source) {
            return new AllRankAppInfo(source);
        }

        @Override
        public AllRankAppInfo[] newArray(int size) {
            return new AllRankAppInfo[size];
        }
    };
}
