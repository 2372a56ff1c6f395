/*
 * An id and name pair, filled by Gson from JSON and passed between components as a Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 转游方案（命令 18104）
 */
public class TransferSchemeInfo implements Parcelable {
    /**
     * Kept as a string, not a number.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public TransferSchemeInfo() {
    }

    /**
     * Reads id then name, the same order writeToParcel writes them. Swapping either side would
     * swap the two values after a round trip, with no error raised since both are strings.
     */
    protected TransferSchemeInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TransferSchemeInfo> CREATOR = new Creator<TransferSchemeInfo>() {
        @Override
        public TransferSchemeInfo createFromParcel(Parcel in) {
            return new TransferSchemeInfo(in);
        }

        @Override
        public TransferSchemeInfo[] newArray(int size) {
            return new TransferSchemeInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
