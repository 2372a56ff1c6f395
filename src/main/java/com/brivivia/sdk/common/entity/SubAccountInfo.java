/*
 * Secondary account of a user, holding its id, name, last login time and sale status. It can be
 * built from a JSON string through fromJson, or passed between Android components as a Parcelable.
 * Only getters are exposed, so values come solely from JSON or a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 小号信息
 */
public class SubAccountInfo implements Parcelable {
    // 小号ID
    @SerializedName("subAccountId")
    private String subAccountId;
    // 小号名称
    @SerializedName("name")
    private String name;
    // 最近登录时间
    @SerializedName("lastLoginTime")
    private long lastLoginTime;
    // 1 出售中
    @SerializedName("saleStatus")
    private int saleStatus;

    public SubAccountInfo() {
    }

    /**
     * Reads two strings, a long and an int in writeToParcel's order; the two methods must change
     * together.
     */
    protected SubAccountInfo(Parcel in) {
        subAccountId = in.readString();
        name = in.readString();
        lastLoginTime = in.readLong();
        saleStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subAccountId);
        dest.writeString(name);
        dest.writeLong(lastLoginTime);
        dest.writeInt(saleStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubAccountInfo> CREATOR = new Creator<SubAccountInfo>() {
        @Override
        public SubAccountInfo createFromParcel(Parcel in) {
            return new SubAccountInfo(in);
        }

        @Override
        public SubAccountInfo[] newArray(int size) {
            return new SubAccountInfo[size];
        }
    };

    /**
     * Builds a new Gson per call; Gson returns null for empty input, throws JsonSyntaxException on
     * malformed JSON, and leaves fields whose keys are missing at 0 or null.
     */
    public static SubAccountInfo fromJson(String json) {
        return new Gson().fromJson(json, SubAccountInfo.class);
    }

    public String getSubAccountId() {
        return subAccountId;
    }

    public String getName() {
        return name;
    }

    /**
     * Raw long from the source; no unit or conversion is applied here.
     */
    public long getLastLoginTime() {
        return lastLoginTime;
    }

    /**
     * Sale status as a plain int; the class assigns no meaning to values other than the noted 1.
     */
    public int getSaleStatus() {
        return saleStatus;
    }
}
