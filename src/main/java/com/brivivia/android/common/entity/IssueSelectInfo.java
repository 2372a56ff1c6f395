/*
 * One option of a select form field, filled by Gson from the title, icon, val and recent keys.
 * IssueConfigInfo rebuilds its option list through this class's CREATOR, so each option's write
 * and read order matters to that list.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 选择类型
 */
public class IssueSelectInfo implements Parcelable {

    public static final Creator<IssueSelectInfo> CREATOR = new Creator<IssueSelectInfo>() {
        @Override
        public IssueSelectInfo createFromParcel(Parcel in) {
            return new IssueSelectInfo(in);
        }

        @Override
        public IssueSelectInfo[] newArray(int size) {
            return new IssueSelectInfo[size];
        }
    };

    /**
     * 标题
     */
    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;

    /**
     * 值
     */
    @SerializedName("val")
    private String val;


    /**
     * Filled from a JSON boolean and parceled as a single byte.
     */
    @SerializedName("recent")
    private boolean recent;

    public String getTitle() {
        return title;
    }

    public String getVal() {
        return val;
    }

    public boolean isRecent() {
        return recent;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes val first, then title, icon and recent, unlike the declaration order. The Parcel
     * constructor reads in this same sequence, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.val);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeByte(this.recent ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads val, title and icon, then one byte in which any nonzero value means true.
     */
    public IssueSelectInfo(Parcel in) {
        this.val = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.recent = in.readByte() != 0;
    }

    public IssueSelectInfo() {
    }
}
