/*
 * Holds two GiftInfo lists that Gson fills from the JSON keys "1" and "3". The object can also be
 * passed through a Parcel, where the lists are written and read as typed lists in a fixed order.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.GiftInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftResp implements Parcelable {

    @SerializedName("1")
    private List<GiftInfo> giftInfos;

    @SerializedName("3")
    private List<GiftInfo> rechargeGiftInfos; // 充值领取

    public GiftResp() {
    }

    public List<GiftInfo> getGiftInfos() {
        return giftInfos;
    }

    public List<GiftInfo> getRechargeGiftInfos() {
        return rechargeGiftInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, giftInfos and then rechargeGiftInfos, must match the reads in the
        // Parcel constructor. A null list is written as a null marker and reads back as null.
        dest.writeTypedList(giftInfos);
        dest.writeTypedList(rechargeGiftInfos);
    }

    public static final Creator<GiftResp> CREATOR = new Creator<GiftResp>() {
        public GiftResp createFromParcel(Parcel source) {
            return new GiftResp(source);
        }

        public GiftResp[] newArray(int size) {
            return new GiftResp[size];
        }
    };

    public GiftResp(Parcel parcel) {
        // GiftInfo.CREATOR rebuilds each element, so GiftInfo must keep its own parcel format in
        // step with this list.
        this.giftInfos = parcel.createTypedArrayList(GiftInfo.CREATOR);
        this.rechargeGiftInfos = parcel.createTypedArrayList(GiftInfo.CREATOR);
    }
}
