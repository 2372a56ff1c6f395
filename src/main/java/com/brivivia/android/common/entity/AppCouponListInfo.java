/*
 * Pairs one app with its list of coupons, which Gson fills from the "app" and "couponlist" keys,
 * and parcels them as a nested Parcelable followed by a typed list.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 应用券信息
 */
public class AppCouponListInfo implements Parcelable {

    @SerializedName("app")
    private AppInfo appInfo;
    @SerializedName("couponlist")
    private List<CouponInfo> couponList;

    public AppCouponListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The app goes first and the coupon list second. The Parcel constructor reads them in that
        // order, and createTypedArrayList uses CouponInfo.CREATOR to rebuild each element.
        dest.writeParcelable(this.appInfo, flags);
        dest.writeTypedList(this.couponList);
    }

    public AppCouponListInfo(Parcel in) {
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.couponList = in.createTypedArrayList(CouponInfo.CREATOR);
    }

    /**
     * Android uses this creator to unparcel instances and to allocate arrays of them.
     */
    public static final Parcelable.Creator<AppCouponListInfo> CREATOR = new Parcelable.Creator<AppCouponListInfo>() {
        @Override
        public AppCouponListInfo createFromParcel(Parcel source) {
            return new AppCouponListInfo(source);
        }

        @Override
        public AppCouponListInfo[] newArray(int size) {
            return new AppCouponListInfo[size];
        }
    };

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<CouponInfo> getCouponList() {
        return couponList;
    }
}
