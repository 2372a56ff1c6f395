/*
 * Groups a category id and name with the list of apps in that category, which Gson fills from
 * "classid", "classname" and "list", and parcels the two strings followed by the typed app list.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClassAppListInfo implements Parcelable {

    @SerializedName("classid")
    private String classId;

    @SerializedName("classname")
    private String className;

    @SerializedName("list")
    private List<AppInfo> appInfos;

    public ClassAppListInfo() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classId);
        dest.writeString(this.className);
        dest.writeTypedList(this.appInfos);
    }

    /**
     * Reads the id, the name, and then the list through AppInfo.CREATOR, matching writeToParcel. A
     * null list round-trips as null, so callers of getAppInfos must handle null.
     */
    public ClassAppListInfo(Parcel in) {
        this.classId = in.readString();
        this.className = in.readString();
        this.appInfos = in.createTypedArrayList(AppInfo.CREATOR);
    }

    /**
     * Android uses this creator to unparcel instances and to allocate arrays of them.
     */
    public static final Parcelable.Creator<ClassAppListInfo> CREATOR = new Parcelable.Creator<ClassAppListInfo>() {
        @Override
        public ClassAppListInfo createFromParcel(Parcel source) {
            return new ClassAppListInfo(source);
        }

        @Override
        public ClassAppListInfo[] newArray(int size) {
            return new ClassAppListInfo[size];
        }
    };

    public List<AppInfo> getAppInfos() {
        return appInfos;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
