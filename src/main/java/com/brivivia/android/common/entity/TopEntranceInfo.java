/*
 * Holds a title, icon and JumpInfo for one entry parsed by Gson from the keys name, icon and
 * actobj. parseList turns a JSON array into a list of such entries, and the Parcel methods move a
 * single entry between components in the order title, icon, jumpInfo.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 顶部菜单信息
 */
public class TopEntranceInfo implements Parcelable {

    @SerializedName("name")
    private String title;

    @SerializedName("icon")
    private String icon;

    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public TopEntranceInfo() {
    }

    /**
     * The anonymous TypeToken subclass keeps the generic type ArrayList<TopEntranceInfo> past
     * erasure; with a plain List.class Gson would build maps instead of TopEntranceInfo objects.
     * The JSON must be an array: [{"name":"A","icon":"a.png"}] yields a list of one entry titled A
     * with icon a.png and a null jumpInfo.
     */
    public static List<TopEntranceInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<TopEntranceInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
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
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeParcelable(this.jumpInfo, flags);
    }

    public TopEntranceInfo(Parcel in) {
        this.title = in.readString();
        this.icon = in.readString();
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<TopEntranceInfo> CREATOR = new Parcelable.Creator<TopEntranceInfo>() {
        @Override
        public TopEntranceInfo createFromParcel(Parcel source) {
            return new TopEntranceInfo(source);
        }

        @Override
        public TopEntranceInfo[] newArray(int size) {
            return new TopEntranceInfo[size];
        }
    };
}
