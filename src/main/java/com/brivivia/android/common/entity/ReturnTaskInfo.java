/*
 * Holds a description and an end time for a task, created from a JSON object by parseTask or
 * rebuilt from a Parcel. The Parcel constructor reads desc and then endTime, the order
 * writeToParcel uses.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class ReturnTaskInfo implements Parcelable {

    @SerializedName("desc")
    private String desc;
    /**
     * Kept as a long exactly as it arrives under end_time. Its unit is not fixed here, and a
     * missing key gives 0.
     */
    @SerializedName("end_time")
    private long endTime;

    public ReturnTaskInfo() {
    }

    public ReturnTaskInfo(Parcel in) {
        desc = in.readString();
        endTime = in.readLong();
    }

    public static final Creator<ReturnTaskInfo> CREATOR = new Creator<ReturnTaskInfo>() {
        @Override
        public ReturnTaskInfo createFromParcel(Parcel in) {
            return new ReturnTaskInfo(in);
        }

        @Override
        public ReturnTaskInfo[] newArray(int size) {
            return new ReturnTaskInfo[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(desc);
        dest.writeLong(endTime);
    }

    public static ReturnTaskInfo parseTask(String data) {
        Gson gson = new Gson();
        return gson.fromJson(data, ReturnTaskInfo.class);
    }

    /**
     * Produces a debug string such as ReturnTaskInfo{desc='x', endTime=1000}. A null desc prints
     * as desc='null'.
     */
    @Override
    public String toString() {
        return "ReturnTaskInfo{" +
                "desc='" + desc + '\'' +
                ", endTime=" + endTime +
                '}';
    }
}
