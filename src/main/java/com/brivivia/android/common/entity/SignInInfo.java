/*
 * Holds one day's record parsed by Gson from the JSON keys day, ismoneytag, state and sorceobtain,
 * and carries it between Android components as a Parcelable; writeToParcel and the Parcel
 * constructor handle the four values in one fixed order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 用户签到实体类
 */
public class SignInInfo implements Parcelable {

    @SerializedName("day")
    private String day;

    @SerializedName("ismoneytag")
    private int isMoneyTag;

    @SerializedName("state")
    private int state;

    /**
     * The JSON key is spelled sorceobtain, so changing the annotation to match the field name
     * would stop Gson from filling scoreObtain, which would then stay 0.
     */
    @SerializedName("sorceobtain")
    private int scoreObtain;

    public SignInInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.day);
        dest.writeInt(this.isMoneyTag);
        dest.writeInt(this.state);
        dest.writeInt(this.scoreObtain);
    }

    public static final Creator<SignInInfo> CREATOR = new Creator<SignInInfo>() {

        @Override
        public SignInInfo createFromParcel(Parcel source) {
            return new SignInInfo(source);
        }

        @Override
        public SignInInfo[] newArray(int size) {
            return new SignInInfo[size];
        }

    };

    public SignInInfo(Parcel source) {
        day = source.readString();
        isMoneyTag = source.readInt();
        state = source.readInt();
        scoreObtain = source.readInt();
    }

    public String getDay() {
        return day;
    }

    public int getScoreObtain() {
        return scoreObtain;
    }

    public int getState() {
        return state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
