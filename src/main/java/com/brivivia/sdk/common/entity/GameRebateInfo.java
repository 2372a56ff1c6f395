/*
 * Holds a game's rebate time, rebate text and apply-method code, mapped from the "fanlitime",
 * "fanlitxt" and "applymethod" JSON keys, and moves them between components as a Parcelable. It
 * has no JSON helper of its own, so a caller's Gson fills it through those annotations.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏返利信息
 */
public class GameRebateInfo implements Parcelable {

    // 返利时间
    @SerializedName("fanlitime")
    private String rebateTime;
    // 返利文字
    @SerializedName("fanlitxt")
    private String rebateText;
    // 申请方式
    @SerializedName("applymethod")
    private int applyMethod;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the two strings and then the int, the same order the Parcel constructor reads
        // back. The rebate time stays the raw string the JSON gave.
        dest.writeString(this.rebateTime);
        dest.writeString(this.rebateText);
        dest.writeInt(this.applyMethod);
    }

    public GameRebateInfo() {
    }

    public GameRebateInfo(Parcel in) {
        this.rebateTime = in.readString();
        this.rebateText = in.readString();
        this.applyMethod = in.readInt();
    }

    public static final Creator<GameRebateInfo> CREATOR = new Creator<GameRebateInfo>() {
        @Override
        public GameRebateInfo createFromParcel(Parcel source) {
            return new GameRebateInfo(source);
        }

        @Override
        public GameRebateInfo[] newArray(int size) {
            return new GameRebateInfo[size];
        }
    };

    public int getApplyMethod() {
        return applyMethod;
    }

    public String getRebateText() {
        return rebateText;
    }

    public String getRebateTime() {
        return rebateTime;
    }
}
