/*
 * Carries one FAQ entry's title and content, filled by Gson from the "title" and "content" keys
 * and passed between components as a Parcelable; with no setters, its values come only from JSON
 * or a parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 常见问题
 */
public class FaqInfo implements Parcelable {

    // 标题
    @SerializedName("title")
    private String title;
    // 内容
    @SerializedName("content")
    private String content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title goes before content, and the Parcel constructor reads them in the same order;
        // since both are plain strings, a swap would not fail but would silently exchange the two.
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public FaqInfo() {
    }

    public FaqInfo(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Creator<FaqInfo> CREATOR = new Creator<FaqInfo>() {
        @Override
        public FaqInfo createFromParcel(Parcel source) {
            return new FaqInfo(source);
        }

        @Override
        public FaqInfo[] newArray(int size) {
            return new FaqInfo[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
