/*
 * Describes an alternate account received as JSON, with Gson mapping the keys to fields, and
 * carries it across components as a Parcelable. The Parcel constructor and writeToParcel cover all
 * seven fields in one fixed order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AltAccountInfo implements Parcelable {
    @SerializedName("altid")
    private String altId;

    @SerializedName("altnickname")
    private String altnickName;

    /**
     * Unlike the float coin field, the total money is kept as the raw string from JSON, so callers
     * get it unparsed.
     */
    @SerializedName("alttotalmoney")
    private String alttotalMoney;

    @SerializedName("overtime")
    private int overTime;

    @SerializedName("coin")
    private float coin;

    @SerializedName("tip")
    private String tip;

    @SerializedName("ext")
    private String ext;

    public AltAccountInfo() {
    }

    /**
     * Reads in writeToParcel order: three strings, an int, a float, then two strings. Any change
     * must be made in both places.
     */
    public AltAccountInfo(Parcel in) {
        altId = in.readString();
        altnickName = in.readString();
        alttotalMoney = in.readString();
        overTime = in.readInt();
        coin = in.readFloat();
        tip = in.readString();
        ext = in.readString();
    }

    public static final Creator<AltAccountInfo> CREATOR = new Creator<AltAccountInfo>() {
        @Override
        public AltAccountInfo createFromParcel(Parcel in) {
            return new AltAccountInfo(in);
        }

        @Override
        public AltAccountInfo[] newArray(int size) {
            return new AltAccountInfo[size];
        }
    };

    public String getAltnickName() {
        return altnickName;
    }

    public String getAlttotalMoney() {
        return alttotalMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(altId);
        dest.writeString(altnickName);
        dest.writeString(alttotalMoney);
        dest.writeInt(overTime);
        dest.writeFloat(coin);
        dest.writeString(tip);
        dest.writeString(ext);
    }
}
