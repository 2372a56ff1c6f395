/*
 * Pairs an AppInfo parsed from app_obj with the int from login_status, and passes both through a
 * Parcel in the order AppInfo first, then the int.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 攻略关联App信息
 */
public class StrategyAppInfo implements Parcelable {

    @SerializedName("app_obj")
    private AppInfo appInfo;

    /**
     * Kept as the raw int from the JSON rather than a boolean; it is 0 when login_status is
     * absent, and getHasLogin returns the value unchanged.
     */
    @SerializedName("login_status")
    private int hasLogin;

    public StrategyAppInfo() {
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public int getHasLogin() {
        return hasLogin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appInfo, flags);
        dest.writeInt(this.hasLogin);
    }

    public StrategyAppInfo(Parcel in) {
        // A null appInfo is written and read back as null.
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.hasLogin = in.readInt();
    }

    public static final Parcelable.Creator<StrategyAppInfo> CREATOR = new Parcelable.Creator<StrategyAppInfo>() {
        @Override
        public StrategyAppInfo createFromParcel(Parcel source) {
            return new StrategyAppInfo(source);
        }

        @Override
        public StrategyAppInfo[] newArray(int size) {
            return new StrategyAppInfo[size];
        }
    };
}
