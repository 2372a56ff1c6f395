/*
 * Holds one popup's id, title, icon and jump target, built from a JSON string by fromJson or from
 * a Parcel. The nested JumpInfo is parceled with its own class loader so the receiving side can
 * recreate it.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 *  广告弹窗内容
 */
public class ActivityPopup implements Parcelable {
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("icon")
    private String icon;

    @SerializedName("actobj")
    private JumpInfo actObj;

    public ActivityPopup(Parcel in) {
        id = in.readString();
        title = in.readString();
        icon = in.readString();
        // JumpInfo's class loader is passed so the nested Parcelable can be resolved; it is read
        // last because writeToParcel writes it last.
        actObj = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Creator<ActivityPopup> CREATOR = new Creator<ActivityPopup>() {
        @Override
        public ActivityPopup createFromParcel(Parcel in) {
            return new ActivityPopup(in);
        }

        @Override
        public ActivityPopup[] newArray(int size) {
            return new ActivityPopup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeParcelable(actObj, flags);
    }

    /**
     * Creates a new Gson on each call; malformed JSON makes Gson throw, and null input returns
     * null.
     */
    public static ActivityPopup fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, ActivityPopup.class);
    }

    public JumpInfo getActObj() {
        return actObj;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }
}
