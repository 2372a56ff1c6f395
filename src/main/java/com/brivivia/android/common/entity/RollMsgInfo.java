/*
 * Holds one rolling message item, made of an icon, a title and a JumpInfo target, parsed by Gson
 * and moved through a Parcel.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;

import com.google.gson.annotations.SerializedName;

public class RollMsgInfo implements Parcelable {

    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    /**
     * Named jumpData in Java but filled from the JSON key actobj, the same key the other entities
     * here map to jumpInfo.
     */
    @SerializedName("actobj")
    private JumpInfo jumpData;

    public RollMsgInfo() {
    }

    /**
     * Reads icon, title and then the JumpInfo, matching writeToParcel. A JumpInfo that was null
     * when written comes back as null.
     */
    public RollMsgInfo(Parcel in) {
        icon = in.readString();
        title = in.readString();
        jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    /**
     * CREATOR rebuilds an item from a Parcel, and newArray only allocates an empty array of the
     * given size.
     */
    public static final Creator<RollMsgInfo> CREATOR = new Creator<RollMsgInfo>() {
        @Override
        public RollMsgInfo createFromParcel(Parcel in) {
            return new RollMsgInfo(in);
        }

        @Override
        public RollMsgInfo[] newArray(int size) {
            return new RollMsgInfo[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpData() {
        return jumpData;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeParcelable(jumpData, flags);
    }
}
