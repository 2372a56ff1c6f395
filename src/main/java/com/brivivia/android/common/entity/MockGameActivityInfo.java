/*
 * Carries one activity entry that combines a tag, a title, a jump target and an app. Gson parses
 * it, and it passes between components as a Parcelable. Three of its fields are themselves
 * Parcelables, each written with writeParcelable and read back with its own class loader, in the
 * same order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.TagInfo;

import com.google.gson.annotations.SerializedName;

public class MockGameActivityInfo implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("label")
    private TagInfo tagInfo;
    @SerializedName("title")
    private String title;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;
    @SerializedName("app")
    private AppInfo app;

    public MockGameActivityInfo() {
    }

    /**
     * Reads id, tagInfo, title, jumpInfo and app in the order writeToParcel writes them. Each
     * nested object that was null when written is read back as null.
     */
    public MockGameActivityInfo(Parcel in) {
        id = in.readInt();
        tagInfo = in.readParcelable(TagInfo.class.getClassLoader());
        title = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        app = in.readParcelable(AppInfo.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances. newArray only
     * allocates an empty array of the given size.
     */
    public static final Creator<MockGameActivityInfo> CREATOR = new Creator<MockGameActivityInfo>() {
        @Override
        public MockGameActivityInfo createFromParcel(Parcel in) {
            return new MockGameActivityInfo(in);
        }

        @Override
        public MockGameActivityInfo[] newArray(int size) {
            return new MockGameActivityInfo[size];
        }
    };

    public AppInfo getApp() {
        return app;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeParcelable(tagInfo, flags);
        dest.writeString(title);
        dest.writeParcelable(jumpInfo, flags);
        dest.writeParcelable(app, flags);
    }
}
