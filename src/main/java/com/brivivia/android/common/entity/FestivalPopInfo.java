/*
 * Holds a festival popup's icon and its JumpInfo action. fromJson builds it from JSON, and it is
 * passed between components as a Parcelable. The parcel format is two entries, the icon string and
 * then the nested JumpInfo, read back in the same sequence.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class FestivalPopInfo implements Parcelable {
    public static final Creator<FestivalPopInfo> CREATOR = new Creator<FestivalPopInfo>() {
        @Override
        public FestivalPopInfo createFromParcel(Parcel in) {
            return new FestivalPopInfo(in);
        }

        @Override
        public FestivalPopInfo[] newArray(int size) {
            return new FestivalPopInfo[size];
        }
    };

    @SerializedName("icon")
    private String icon;

    /**
     * Filled from the "actobj" key, which the other classes here map to jumpInfo or actobj.
     */
    @SerializedName("actobj")
    private JumpInfo jumpData;

    public FestivalPopInfo() {

    }

    public FestivalPopInfo(Parcel in) {
        icon = in.readString();
        jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    /**
     * Builds a new Gson on each call. A null input returns null, and missing keys leave the fields
     * null.
     */
    public static FestivalPopInfo fromJson(String data) {
        return new Gson().fromJson(data, FestivalPopInfo.class);
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpData() {
        return jumpData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes icon first and jumpData second; the Parcel constructor reads them in that sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeParcelable(jumpData, flags);
    }

}
