/*
 * Groups one app's AppInfo with a list of AltAccountInfo entries, parsed by Gson from the keys
 * appinfo and altaccountlist and copied through a Parcel. The app goes first as a Parcelable and
 * the list second as a typed list.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecycleAltAccountInfo implements Parcelable {

    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("altaccountlist")
    private List<AltAccountInfo> altAccountInfos;

    public RecycleAltAccountInfo() {
    }

    public RecycleAltAccountInfo(Parcel in) {
        appInfo = in.readParcelable( AppInfo.class.getClassLoader());
        // Rebuilds each list element through AltAccountInfo.CREATOR. A list written as null is
        // read back as null, and an empty list is read back as an empty ArrayList.
        altAccountInfos = in.createTypedArrayList(AltAccountInfo.CREATOR);
    }

    public static final Creator<RecycleAltAccountInfo> CREATOR = new Creator<RecycleAltAccountInfo>() {
        @Override
        public RecycleAltAccountInfo createFromParcel(Parcel in) {
            return new RecycleAltAccountInfo(in);
        }

        @Override
        public RecycleAltAccountInfo[] newArray(int size) {
            return new RecycleAltAccountInfo[size];
        }
    };

    public List<AltAccountInfo> getAltAccountInfos() {
        return altAccountInfos;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
        dest.writeTypedList(altAccountInfos);
    }
}
