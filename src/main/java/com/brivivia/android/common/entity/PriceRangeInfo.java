/*
 * Holds a minimum and a maximum price read from JSON or a Parcel, and can render them as a short
 * range label. Both bounds are plain ints with setters, and nothing keeps minPrice at or below
 * maxPrice.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PriceRangeInfo implements Parcelable {
    @SerializedName("min_price")
    private int minPrice;
    @SerializedName("max_price")
    private int maxPrice;


    /**
     * Reads minPrice before maxPrice, the order writeToParcel uses.
     */
    public PriceRangeInfo(Parcel in) {
        minPrice = in.readInt();
        maxPrice = in.readInt();
    }

    public static final Creator<PriceRangeInfo> CREATOR = new Creator<PriceRangeInfo>() {
        @Override
        public PriceRangeInfo createFromParcel(Parcel in) {
            return new PriceRangeInfo(in);
        }

        @Override
        public PriceRangeInfo[] newArray(int size) {
            return new PriceRangeInfo[size];
        }
    };

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PriceRangeInfo() {
    }

    /**
     * Joins the two bounds with a hyphen. For example, minPrice 100 and maxPrice 500 give
     * "100-500", and a negative minimum such as -5 with 10 gives "-5-10".
     */
    public String formatRange() {
        return minPrice + "-" + maxPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minPrice);
        dest.writeInt(maxPrice);
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }
}
