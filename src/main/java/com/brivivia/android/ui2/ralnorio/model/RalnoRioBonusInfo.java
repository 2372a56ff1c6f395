/*
 * Holds one bonus entry, made up of an icon, a coin count, a coin name and a status, which Gson
 * fills through the SerializedName keys. As a Parcelable it travels inside RalnoRioResp, which
 * writes it with writeParcelable and rebuilds it through CREATOR. writeToParcel and the Parcel
 * constructor use the same field order because a Parcel is read by position.
 */
package com.brivivia.android.ui2.ralnorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Bonus entry parsed from the "ralnorio_day_coin" object of the response. The JSON key "coin_num"
 * maps to number.
 */
public class RalnoRioBonusInfo implements Parcelable {

    @SerializedName("icon")
    private String icon;
    @SerializedName("coin_num")
    private int number;
    @SerializedName("coin_name")
    private String coinName;
    @SerializedName("status")
    private int status;

    /**
     * Gson uses this no-arg constructor when one exists, so keys missing from the JSON leave
     * fields at null or 0.
     */
    public RalnoRioBonusInfo() {
    }

    public static final Creator<RalnoRioBonusInfo> CREATOR = new Creator<RalnoRioBonusInfo>() {
        @Override
        public RalnoRioBonusInfo createFromParcel(Parcel in) {
            return new RalnoRioBonusInfo(in);
        }

        @Override
        public RalnoRioBonusInfo[] newArray(int size) {
            return new RalnoRioBonusInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(icon);
        parcel.writeInt(number);
        parcel.writeString(coinName);
        parcel.writeInt(status);
    }

    /**
     * Reads icon, number, coinName, status in the exact order writeToParcel wrote them; swapping
     * two reads would put values in the wrong fields.
     */
    public RalnoRioBonusInfo(Parcel parcel) {
        icon = parcel.readString();
        number = parcel.readInt();
        coinName = parcel.readString();
        status = parcel.readInt();
    }

    public String getCoinName() {
        return coinName;
    }

    public String getIcon() {
        return icon;
    }


    public int getNumber() {
        return number;
    }

    public int getStatus() {
        return status;
    }

}
