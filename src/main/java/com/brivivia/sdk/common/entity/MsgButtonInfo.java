/*
 * Holds a system message button's title and its jump data. Gson fills it through the no-argument
 * constructor, and an Android Parcel carries it as the title string followed by the nested
 * JumpInfo.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 系统消息-按钮信息
 *
 */
public class MsgButtonInfo implements Parcelable {

    // 按钮标题
    @SerializedName("buttontxt")
    private String title;
    // 跳转信息
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public MsgButtonInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeParcelable(jumpInfo, flags);
    }

    /**
     * Reads the values in the order writeToParcel writes them, string first and then JumpInfo.
     * Reading them in another order would misalign the parcel, and a jump object written as null
     * reads back as null.
     */
    public MsgButtonInfo(Parcel in) {
        title = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<MsgButtonInfo> CREATOR = new Creator<MsgButtonInfo>() {
        @Override
        public MsgButtonInfo createFromParcel(Parcel in) {
            return new MsgButtonInfo(in);
        }

        @Override
        public MsgButtonInfo[] newArray(int size) {
            return new MsgButtonInfo[size];
        }
    };

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getTitle() {
        return title;
    }
}
