/*
 * Represents one card offer with an id, a top tag, a name, a numeric price and two display texts.
 * Gson fills it from its SerializedName keys, and it is copied through a Parcel. The read and
 * write order is id, topTag, name, money, moneyStr, valueStr.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SaveMoneyCardInfo implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("tag")
    private String topTag;
    @SerializedName("name")
    private String name;
    /**
     * The price is held as a float, so a decimal price is stored as the nearest float value.
     * moneyStr, read from price_text, is a separate server text and is never derived from money.
     */
    @SerializedName("price")
    private float money;
    @SerializedName("price_text")
    private String moneyStr;
    /**
     * Filled from selling_text and returned unchanged by getValueStr.
     */
    @SerializedName("selling_text")
    private String valueStr;

    public SaveMoneyCardInfo() {
    }

    public SaveMoneyCardInfo(Parcel in) {
        id = in.readString();
        topTag = in.readString();
        name = in.readString();
        money = in.readFloat();
        moneyStr = in.readString();
        valueStr = in.readString();
    }

    public static final Creator<SaveMoneyCardInfo> CREATOR = new Creator<SaveMoneyCardInfo>() {
        @Override
        public SaveMoneyCardInfo createFromParcel(Parcel in) {
            return new SaveMoneyCardInfo(in);
        }

        @Override
        public SaveMoneyCardInfo[] newArray(int size) {
            return new SaveMoneyCardInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public float getMoney() {
        return money;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(topTag);
        dest.writeString(name);
        dest.writeFloat(money);
        dest.writeString(moneyStr);
        dest.writeString(valueStr);
    }

    public String getTopTag() {
        return topTag;
    }

    public String getValueStr() {
        return valueStr;
    }
}
