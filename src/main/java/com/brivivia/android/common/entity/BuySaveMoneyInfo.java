/*
 * Records one card-purchase earnings entry: insert time, money and card name, all kept as the
 * strings that Gson reads from "inserttime", "money" and "card_name". The three strings go through
 * a Parcel in the order time, money, card name.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 *   购卡收益
 */
public class BuySaveMoneyInfo implements Parcelable {

    @SerializedName("inserttime")
    private String time;
    @SerializedName("money")
    private String money;
    @SerializedName("card_name")
    private String carName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.money);
        dest.writeString(this.carName);
    }

    public BuySaveMoneyInfo() {
    }

    /**
     * Reads in the same order that writeToParcel writes, so a change to the field order must be
     * made in both places.
     */
    public BuySaveMoneyInfo(Parcel in) {
        this.time = in.readString();
        this.money = in.readString();
        this.carName = in.readString();
    }

    public static final Parcelable.Creator<BuySaveMoneyInfo> CREATOR = new Parcelable.Creator<BuySaveMoneyInfo>() {
        @Override
        public BuySaveMoneyInfo createFromParcel(Parcel source) {
            return new BuySaveMoneyInfo(source);
        }

        @Override
        public BuySaveMoneyInfo[] newArray(int size) {
            return new BuySaveMoneyInfo[size];
        }
    };

    public String getCarName() {
        return carName;
    }

    public String getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }
}
