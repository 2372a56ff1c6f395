/*
 * Holds one issue entry filled by Gson: a title, a description and a JumpInfo object from the
 * actobj key. It travels as a Parcelable in that same order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 问题
 */
public class IssueInfo implements Parcelable {

    public static final Creator<IssueInfo> CREATOR = new Creator<IssueInfo>() {
        @Override
        public IssueInfo createFromParcel(Parcel in) {
            return new IssueInfo(in);
        }

        @Override
        public IssueInfo[] newArray(int size) {
            return new IssueInfo[size];
        }
    };

    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 描述
     */
    @SerializedName("description")
    private String description;

    /**
     * 跳转对象
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        // A null jumpInfo is written as a null marker and read back as null. The flags argument is
        // passed down to JumpInfo's own write.
        dest.writeParcelable(this.jumpInfo, flags);
    }

    public IssueInfo(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        // JumpInfo's class loader lets the Parcel locate that class's Creator.
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public IssueInfo() {
    }
}
