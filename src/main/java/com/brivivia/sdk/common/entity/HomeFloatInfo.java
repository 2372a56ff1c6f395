/*
 * Models the floating entry on the home screen: an icon, a first-use guide image, a JumpInfo tap
 * target and a raw JsonObject of tracking data. Gson fills all four through fromJson. The
 * Parcelable path and toString carry only the first three.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

public class HomeFloatInfo implements Parcelable {

    // 图片
    @SerializedName("icon")
    private String icon;
    // 新手引导图
    @SerializedName("guide_img")
    private String guideImg;
    // 跳转信息
    @SerializedName("actobj")
    private JumpInfo jumpData;
    // 统计追踪信息, passed to analytics as it came; not parcelled
    @SerializedName("trace_info")
    private JsonObject traceInfo;

    /**
     * Leaves traceInfo out. JumpInfo declares no toString, so the jumpData part prints only the
     * class name and hash code.
     */
    @Override
    public String toString() {
        return "HomeFloatInfo{" +
                "icon='" + icon + '\'' +
                ", guideImg='" + guideImg + '\'' +
                ", jumpData=" + jumpData +
                '}';
    }

    public HomeFloatInfo() {

    }

    public String getGuideImg() {
        return guideImg;
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpData() {
        return jumpData;
    }

    /**
     * Returns the field itself, the JsonObject Gson built, so any change a caller makes to it is
     * seen by this object as well.
     */
    public JsonObject getTraceInfo() {
        return traceInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes icon, guide image and jump target in that order, and the constructor reads them
        // back the same way. On the rebuilt object, getTraceInfo returns null.
        dest.writeString(this.icon);
        dest.writeString(this.guideImg);
        dest.writeParcelable(this.jumpData, flags);
    }

    public HomeFloatInfo(Parcel in) {
        this.icon = in.readString();
        this.guideImg = in.readString();
        this.jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeFloatInfo> CREATOR = new Parcelable.Creator<HomeFloatInfo>() {
        @Override
        public HomeFloatInfo createFromParcel(Parcel source) {
            return new HomeFloatInfo(source);
        }

        @Override
        public HomeFloatInfo[] newArray(int size) {
            return new HomeFloatInfo[size];
        }
    };

    public static HomeFloatInfo fromJson(String json) {
        return new Gson().fromJson(json, HomeFloatInfo.class);
    }
}
