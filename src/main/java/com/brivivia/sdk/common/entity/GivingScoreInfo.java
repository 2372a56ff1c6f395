/*
 * Describes two bonus-points tips, each an image paired with a JumpInfo for where tapping it
 * leads. Gson fills it through fromJson, and it is passed between components as a Parcelable. It
 * declares no getters, so its fields are set only by JSON or a parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 赠送积分消息
 */
public class GivingScoreInfo implements Parcelable {

    // 消息提示1
    @SerializedName("tip1_img")
    private String tip1Img;
    // 跳转信息1
    @SerializedName("tip1_actobj")
    private JumpInfo tip1Actobj;
    // 消息提示2
    @SerializedName("tip2_img")
    private String tip2Img;
    // 跳转信息2
    @SerializedName("tip2_actobj")
    private JumpInfo tip2Actobj;

    public GivingScoreInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each image string alternates with its jump target, tip 1 first and tip 2 second. The
        // constructor reads the same alternation, and either JumpInfo may be null.
        dest.writeString(this.tip1Img);
        dest.writeParcelable(this.tip1Actobj, flags);
        dest.writeString(this.tip2Img);
        dest.writeParcelable(this.tip2Actobj, flags);
    }

    public GivingScoreInfo(Parcel in) {
        this.tip1Img = in.readString();
        this.tip1Actobj = in.readParcelable(JumpInfo.class.getClassLoader());
        this.tip2Img = in.readString();
        this.tip2Actobj = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<GivingScoreInfo> CREATOR = new Creator<GivingScoreInfo>() {
        @Override
        public GivingScoreInfo createFromParcel(Parcel source) {
            return new GivingScoreInfo(source);
        }

        @Override
        public GivingScoreInfo[] newArray(int size) {
            return new GivingScoreInfo[size];
        }
    };

    /**
     * Any missing "tip1_*" or "tip2_*" key leaves its matching field null; a null text returns
     * null.
     */
    public static GivingScoreInfo fromJson(String text) {
        return new Gson().fromJson(text, GivingScoreInfo.class);
    }
}
