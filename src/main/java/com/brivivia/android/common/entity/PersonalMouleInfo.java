/*
 * Holds one entry with an icon, title, description, jump target and big-icon flag, filled by Gson
 * from its SerializedName keys and copied through a Parcel. The read and write methods keep the
 * same order, with the JumpInfo in third place between title and desc.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;

import com.google.gson.annotations.SerializedName;

public class PersonalMouleInfo implements Parcelable {

    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;
    @SerializedName("desc")
    private String desc;
    /**
     * Stored as the raw int from the JSON key is_big_icon. The class does not turn it into a
     * boolean, so callers decide which values count as set, and a missing key gives 0.
     */
    @SerializedName("is_big_icon")
    private int isBigIcon;

    public PersonalMouleInfo() {
    }

    /**
     * Mirrors writeToParcel field by field.
     */
    public PersonalMouleInfo(Parcel in) {
        icon = in.readString();
        title = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        desc = in.readString();
        isBigIcon = in.readInt();
    }

    public static final Creator<PersonalMouleInfo> CREATOR = new Creator<PersonalMouleInfo>() {
        @Override
        public PersonalMouleInfo createFromParcel(Parcel in) {
            return new PersonalMouleInfo(in);
        }

        @Override
        public PersonalMouleInfo[] newArray(int size) {
            return new PersonalMouleInfo[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getIsBigIcon() {
        return isBigIcon;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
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
        dest.writeParcelable(jumpInfo, flags);
        dest.writeString(desc);
        dest.writeInt(isBigIcon);
    }
}
