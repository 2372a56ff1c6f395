/*
 * Holds one pay-type entry, a pay type code and a state, read from JSON by Gson and passed between
 * Android components as a Parcelable. parse turns a JSON array into a list, and the parcel methods
 * write and read the two ints.
 */
package com.brivivia.sdk.common.pay.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PayTypeInfo implements Parcelable {
    @SerializedName("paytype")
    private int payType;

    @SerializedName("state")
    private int state;

    public static List<PayTypeInfo> parse(String jsonStr) {
        // The anonymous TypeToken subclass keeps the ArrayList<PayTypeInfo> element type, so Gson
        // builds PayTypeInfo objects rather than generic maps.
        Type listType = new TypeToken<ArrayList<PayTypeInfo>>() {
        }.getType();
        return new Gson().fromJson(jsonStr, listType);
    }

    public PayTypeInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.payType);
        dest.writeInt(this.state);
    }

    /**
     * Reads payType then state, the same order writeToParcel writes them; reordering either side
     * swaps the values.
     */
    public PayTypeInfo(Parcel in) {
        this.payType = in.readInt();
        this.state = in.readInt();
    }

    public static final Creator<PayTypeInfo> CREATOR = new Creator<PayTypeInfo>() {
        public PayTypeInfo createFromParcel(Parcel source) {
            return new PayTypeInfo(source);
        }

        public PayTypeInfo[] newArray(int size) {
            return new PayTypeInfo[size];
        }
    };

    public int getPayType() {
        return payType;
    }

    public int getState() {
        return state;
    }
}
