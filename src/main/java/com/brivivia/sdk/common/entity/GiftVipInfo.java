/*
 * Holds a gift-VIP offer: an int from the "giftvip" key plus a title and a description. Gson fills
 * it through those keys, it is passed as a Parcelable, and its getters only read.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 送vip信息
 */
public class GiftVipInfo implements Parcelable {

    // 送VIP
    @SerializedName("giftvip")
    private int giftvip;
    // 标题
    @SerializedName("title")
    private String title;
    // 描述
    @SerializedName("desc")
    private String desc;

    public GiftVipInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the int first, then title and desc. The Parcel constructor reads the same three
        // values in this order, so a new field has to go in at the same position in both.
        dest.writeInt(this.giftvip);
        dest.writeString(this.title);
        dest.writeString(this.desc);
    }

    public GiftVipInfo(Parcel in) {
        this.giftvip = in.readInt();
        this.title = in.readString();
        this.desc = in.readString();
    }

    public static final Creator<GiftVipInfo> CREATOR = new Creator<GiftVipInfo>() {
        @Override
        public GiftVipInfo createFromParcel(Parcel source) {
            return new GiftVipInfo(source);
        }

        @Override
        public GiftVipInfo[] newArray(int size) {
            return new GiftVipInfo[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public int getGiftvip() {
        return giftvip;
    }

    public String getTitle() {
        return title;
    }
}
