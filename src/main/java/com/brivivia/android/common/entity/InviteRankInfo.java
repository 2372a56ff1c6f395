/*
 * One entry of an invite ranking, filled by Gson: a display name, a float coin amount and an int
 * total. It travels as a Parcelable in the order name, coin, total.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InviteRankInfo implements Parcelable {
    @SerializedName("showname")
    private String showName;        // 用户名称
    /**
     * Sent and received as a 4-byte float through writeFloat and readFloat.
     */
    @SerializedName("coin")
    private float coin; // 金币
    @SerializedName("total")
    private int total;

    public String getShowName() {
        return showName;
    }

    public float getCoin() {
        return coin;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.showName);
        dest.writeFloat(this.coin);
        dest.writeInt(this.total);
    }

    public static final Creator<InviteRankInfo> CREATOR = new Creator<InviteRankInfo>() {
        @Override
        public InviteRankInfo createFromParcel(Parcel in) {
            return new InviteRankInfo(in);
        }

        @Override
        public InviteRankInfo[] newArray(int size) {
            return new InviteRankInfo[size];
        }

    };

    /**
     * Must read name, coin and total in that order to match writeToParcel.
     */
    public InviteRankInfo(Parcel in) {
        this.showName = in.readString();
        this.coin = in.readFloat();
        this.total = in.readInt();
    }

    public InviteRankInfo() {
    }
}
