/*
 * Holds player avatar URLs, a player count string and a description read from JSON. Android
 * Parcels carry it as a string list followed by two strings, in the same order for writing and
 * reading.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 玩家头像和描述信息
 *
 */
public class PlayObj implements Parcelable {

    // 玩家头像列表
    @SerializedName("headurls")
    private List<String> iconList;
    // 玩家数量
    @SerializedName("playernum")
    private String playerNum;
    // 玩家描述
    @SerializedName("desc")
    private String desc;

    public PlayObj() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList stores the size and then each string. A null list is written as -1, and
        // createStringArrayList reads that back as null.
        dest.writeStringList(iconList);
        dest.writeString(playerNum);
        dest.writeString(desc);
    }

    public PlayObj(Parcel in) {
        iconList = in.createStringArrayList();
        playerNum = in.readString();
        desc = in.readString();
    }

    public static final Creator<PlayObj> CREATOR = new Creator<PlayObj>() {
        @Override
        public PlayObj createFromParcel(Parcel in) {
            return new PlayObj(in);
        }

        @Override
        public PlayObj[] newArray(int size) {
            return new PlayObj[size];
        }
    };
}
