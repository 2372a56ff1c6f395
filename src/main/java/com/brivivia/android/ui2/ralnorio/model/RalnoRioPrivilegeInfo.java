/*
 * Holds one privilege entry with description, title and icon, filled by Gson from the
 * ralnorio_privilege_list array. It is Parcelable so a list of these travels inside RalnoRioResp,
 * which rebuilds the list through CREATOR. The three strings are written and read in the same
 * order, desc then title then icon.
 */
package com.brivivia.android.ui2.ralnorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RalnoRioPrivilegeInfo implements Parcelable {

    @SerializedName("desc")
    private String desc;
    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;

    /**
     * Gson uses this constructor; keys missing from the JSON leave the fields null.
     */
    public RalnoRioPrivilegeInfo() {
    }

    public static final Creator<RalnoRioPrivilegeInfo> CREATOR = new Creator<RalnoRioPrivilegeInfo>() {
        @Override
        public RalnoRioPrivilegeInfo createFromParcel(Parcel in) {
            return new RalnoRioPrivilegeInfo(in);
        }

        @Override
        public RalnoRioPrivilegeInfo[] newArray(int size) {
            return new RalnoRioPrivilegeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(desc);
        parcel.writeString(title);
        parcel.writeString(icon);
    }

    public RalnoRioPrivilegeInfo(Parcel parcel) {
        desc = parcel.readString();
        title = parcel.readString();
        icon = parcel.readString();
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

}
