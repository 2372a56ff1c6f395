/*
 * Holds one app and the list of its gifts, filled by Gson from the appinfo and giftlist keys, and
 * serves as the element type of the 10506 page. writeToParcel writes the app first and then the
 * typed gift list, and the Parcel constructor reads them back in that same order.
 */
package com.brivivia.android.ui2.welfare.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @Description VIP礼包的app及其礼包列表
 */
public class GiftVipAppEntity implements Parcelable {
    /**
     * 礼包所属的app
     */
    @SerializedName("appinfo")
    private AppInfo appInfo;
    /**
     * 礼包列表
     */
    @SerializedName("giftlist")
    private List<GiftInfo> giftList;

    /**
     * Lets Gson create an empty instance before it fills the annotated fields.
     */
    public GiftVipAppEntity() {
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<GiftInfo> getGiftList() {
        return giftList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appInfo, flags);
        // writeTypedList writes a count followed by each item, or -1 for a null list. Reading it
        // back needs createTypedArrayList with GiftInfo.CREATOR, as the Parcel constructor does,
        // and a null list comes back as null.
        dest.writeTypedList(this.giftList);
    }

    public GiftVipAppEntity(Parcel in) {
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.giftList = in.createTypedArrayList(GiftInfo.CREATOR);
    }

    public static final Creator<GiftVipAppEntity> CREATOR = new Creator<GiftVipAppEntity>() {
        @Override
        public GiftVipAppEntity createFromParcel(Parcel source) {
            return new GiftVipAppEntity(source);
        }

        @Override
        public GiftVipAppEntity[] newArray(int size) {
            return new GiftVipAppEntity[size];
        }
    };
}
