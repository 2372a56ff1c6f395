/*
 * Holds the app details and the jump data attached to a system message. Gson fills them from the
 * appinfo and actobj keys, and the class travels between Android components as a Parcelable. The
 * Parcel constructor reads the two nested objects in the same order that writeToParcel writes
 * them.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 系统消息-关联的APP信息
 *
 */
public class MsgAppInfo implements Parcelable {

    // 关联的APP信息
    @SerializedName("appinfo")
    private AppInfo appInfo;
    // 跳转信息
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * Reads appInfo before jumpInfo to match writeToParcel. Each nested class's loader lets
     * Android load the type named in the parcel, and a null that writeParcelable wrote comes back
     * as null.
     */
    public MsgAppInfo(Parcel in) {
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
        dest.writeParcelable(jumpInfo, flags);
    }

    public static final Creator<MsgAppInfo> CREATOR = new Creator<MsgAppInfo>() {
        @Override
        public MsgAppInfo createFromParcel(Parcel in) {
            return new MsgAppInfo(in);
        }

        @Override
        public MsgAppInfo[] newArray(int size) {
            return new MsgAppInfo[size];
        }
    };

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
