/*
 * Holds one message entry: a string id, its text and an int operation type. These are read from
 * the annotated JSON keys, and the entry is passed between components as a Parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 我的-消息内容
 */
public class MineMsgInfo implements Parcelable {

    // 消息ID
    @SerializedName("id")
    private String id;
    // 内容
    @SerializedName("content")
    private String content;
    // 操作类型
    @SerializedName("optype")
    private int optype;

    public MineMsgInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, content and optype in this order, and the constructor reads them the same
        // way. The id is a string here, so it is written with writeString, not writeInt.
        dest.writeString(this.id);
        dest.writeString(this.content);
        dest.writeInt(this.optype);
    }

    public MineMsgInfo(Parcel in) {
        this.id = in.readString();
        this.content = in.readString();
        this.optype = in.readInt();
    }

    public static final Creator<MineMsgInfo> CREATOR = new Creator<MineMsgInfo>() {
        @Override
        public MineMsgInfo createFromParcel(Parcel source) {
            return new MineMsgInfo(source);
        }

        @Override
        public MineMsgInfo[] newArray(int size) {
            return new MineMsgInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public int getOptype() {
        return optype;
    }
}
