/*
 * Holds channel configuration text and icon addresses, loaded from JSON by fromJson and passed
 * between components as a Parcelable. The field names differ from the JSON keys, so the
 * SerializedName annotations decide the mapping: renaming a field does not change parsing, but
 * changing a key does.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 渠道配置信息
 */
public class ChlConfInfo implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("coinname")
    private String coinName;

    /**
     * The JSON key sdkicon is mapped to floatIcon, so getFloatIcon returns that key's value.
     */
    @SerializedName("sdkicon")
    private String floatIcon;

    @SerializedName("coin_pay_able_icon")
    private String coinPayIcon;

    @SerializedName("msg_header")
    private String msgHeaderIcon;

    public ChlConfInfo() {
    }

    /**
     * All five fields are strings read in writeToParcel order; a null value round-trips as null.
     */
    public ChlConfInfo(Parcel in) {
        title = in.readString();
        coinName = in.readString();
        floatIcon = in.readString();
        coinPayIcon = in.readString();
        msgHeaderIcon = in.readString();
    }

    public static final Creator<ChlConfInfo> CREATOR = new Creator<ChlConfInfo>() {
        @Override
        public ChlConfInfo createFromParcel(Parcel in) {
            return new ChlConfInfo(in);
        }

        @Override
        public ChlConfInfo[] newArray(int size) {
            return new ChlConfInfo[size];
        }
    };

    /**
     * Null input returns null rather than an empty config.
     */
    public static ChlConfInfo fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, ChlConfInfo.class);
    }

    public String getCoinName() {
        return coinName;
    }

    public String getCoinPayIcon() {
        return coinPayIcon;
    }

    public String getFloatIcon() {
        return floatIcon;
    }

    public String getMsgHeaderIcon() {
        return msgHeaderIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(coinName);
        dest.writeString(floatIcon);
        dest.writeString(coinPayIcon);
        dest.writeString(msgHeaderIcon);
    }

    public String getTitle() {
        return title;
    }
}
