/*
 * Describes an alternate account used for order recharge, which Gson maps from keys such as
 * "altid" and "alttotalmoney" and which travels between components as a Parcelable. Eight fields
 * are written and read in the same order, with overTime as an int and coin as a float placed
 * between the strings. Any change to one side of the parcel code needs the same change on the
 * other. Money, price, tip and notes stay in the string form in which they were received.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 *   订单充值小号
 */
public class AltAccountInfo implements Parcelable {

    @SerializedName("altid")
    private String altId;
    @SerializedName("altnickname")
    private String nickName;
    @SerializedName("alttotalmoney")
    private String totalMoney;
    @SerializedName("overtime")
    private int overTime;
    @SerializedName("coin")
    private float coin;
    @SerializedName("price")
    private String price;
    @SerializedName("tip")
    private String tip;
    @SerializedName("notes")
    private String notes;

    public String getAltId() {
        return altId;
    }

    public float getCoin() {
        return coin;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOverTime() {
        return overTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire order that the Parcel constructor below must follow.
        dest.writeString(this.altId);
        dest.writeString(this.nickName);
        dest.writeString(this.totalMoney);
        dest.writeInt(this.overTime);
        dest.writeFloat(this.coin);
        dest.writeString(this.price);
        dest.writeString(this.tip);
        dest.writeString(this.notes);
    }

    public String getPrice() {
        return price;
    }

    public String getTip() {
        return tip;
    }

    public AltAccountInfo() {
    }

    /**
     * Reads must follow writeToParcel exactly, because a Parcel has no field names. For example,
     * reading coin before overTime would take the int's bytes as a float and shift every later
     * field.
     */
    public AltAccountInfo(Parcel in) {
        this.altId = in.readString();
        this.nickName = in.readString();
        this.totalMoney = in.readString();
        this.overTime = in.readInt();
        this.coin = in.readFloat();
        this.price = in.readString();
        this.tip = in.readString();
        this.notes = in.readString();
    }

    public static final Parcelable.Creator<AltAccountInfo> CREATOR = new Parcelable.Creator<AltAccountInfo>() {
        @Override
        public AltAccountInfo createFromParcel(Parcel source) {
            return new AltAccountInfo(source);
        }

        @Override
        public AltAccountInfo[] newArray(int size) {
            return new AltAccountInfo[size];
        }
    };

    public String getTotalMoney() {
        return totalMoney;
    }
}
