/*
 * Describes one entry point: an icon, a title, a description, a visibility flag and a JumpInfo
 * action. Gson fills it from JSON and it is passed between components as a Parcelable. Only icon
 * and title have getters, while isShow, desc and actobj are parceled but not exposed here.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;

import com.google.gson.annotations.SerializedName;

public class EntranceInfo implements Parcelable {
    public static final Creator<EntranceInfo> CREATOR = new Creator<EntranceInfo>() {
        @Override
        public EntranceInfo createFromParcel(Parcel in) {
            return new EntranceInfo(in);
        }

        @Override
        public EntranceInfo[] newArray(int size) {
            return new EntranceInfo[size];
        }
    };

    //图标
    @SerializedName("icon")
    private String icon;
    //标题
    @SerializedName("title")
    private String title;

    /**
     * Int flag taken directly from the "isshow" key; it stays 0 when the key is missing.
     */
    @SerializedName("isshow")
    private int isShow;

    @SerializedName("desc")
    private String desc;

    @SerializedName("actobj")
    private JumpInfo actobj;

    public EntranceInfo() {

    }

    /**
     * Field sequence must match writeToParcel: icon, title, isShow, desc, then the JumpInfo
     * action.
     */
    public EntranceInfo(Parcel in) {
        icon = in.readString();
        title = in.readString();
        isShow = in.readInt();
        desc = in.readString();
        // Returns null when writeParcelable was given a null actobj.
        actobj = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public String getIcon() {
        return icon;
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
        dest.writeInt(isShow);
        dest.writeString(desc);
        dest.writeParcelable(actobj, flags);
    }
}
