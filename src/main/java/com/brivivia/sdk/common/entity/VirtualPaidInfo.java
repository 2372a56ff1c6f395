/*
 * Carries one integer amount that Gson reads from the JSON key money_pay, and passes it between
 * Android components as a Parcelable whose only payload is that int.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VirtualPaidInfo implements Parcelable {

    @SerializedName("money_pay")
    private int money;

    public VirtualPaidInfo() {
    }

    /**
     * Reads the single int that writeToParcel writes. An instance built with the no-argument
     * constructor and never filled holds 0.
     */
    public VirtualPaidInfo(Parcel in) {
        money = in.readInt();
    }

    public int getMoney() {
        return money;
    }

    public static final Creator<VirtualPaidInfo> CREATOR = new Creator<VirtualPaidInfo>() {
        @Override
        public VirtualPaidInfo createFromParcel(Parcel in) {
            return new VirtualPaidInfo(in);
        }

        @Override
        public VirtualPaidInfo[] newArray(int size) {
            return new VirtualPaidInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(money);
    }
}
