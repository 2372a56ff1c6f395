/*
 * Describes the VIP gift section: a list of app-with-gifts entries, the id of the last gift and an
 * int new-gift flag, all mapped by Gson. Its Parcel form holds the flag and the last id, written
 * and read as an int first and then a string.
 */
package com.brivivia.android.ui2.welfare.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GiftVipEntity implements Parcelable {

    /**
     * VIP礼包和限时特权列表
     */
    @SerializedName("giftapps")
    private ArrayList<GiftVipAppEntity> giftApps;

    /**
     * 最后一个礼包的id
     */
    @SerializedName("gift_lastid")
    private String giftLastId;

    /**
     * vip是否有新礼包
     */
    @SerializedName("new_gift")
    private int hasNewGift;

    public GiftVipEntity() {
    }

    public ArrayList<GiftVipAppEntity> getGiftApps() {
        return giftApps;
    }

    /**
     * Returns "" when gift_lastid was absent or null, so callers never need a null check on this
     * value.
     */
    public String getGiftLastId() {
        return giftLastId == null ? "" : giftLastId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hasNewGift);
        dest.writeString(this.giftLastId);
    }

    /**
     * Must mirror writeToParcel exactly: the int flag is read first, then the last-id string.
     */
    public GiftVipEntity(Parcel in) {
        this.hasNewGift = in.readInt();
        this.giftLastId = in.readString();
    }

    public static final Creator<GiftVipEntity> CREATOR = new Creator<GiftVipEntity>() {
        @Override
        public GiftVipEntity createFromParcel(Parcel source) {
            return new GiftVipEntity(source);
        }

        @Override
        public GiftVipEntity[] newArray(int size) {
            return new GiftVipEntity[size];
        }
    };
}
