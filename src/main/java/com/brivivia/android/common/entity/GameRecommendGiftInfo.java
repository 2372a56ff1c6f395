/*
 * Holds one gift entry (id, name, description) parsed from JSON. It is parceled as an element of
 * GameRecommendInfo's giftList. The Parcel constructor delegates to readFromParcel, which must
 * read in the same sequence writeToParcel writes: id, name, desc.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GameRecommendGiftInfo implements Parcelable {
    public static final Creator<GameRecommendGiftInfo> CREATOR = new Creator<GameRecommendGiftInfo>() {
        @Override
        public GameRecommendGiftInfo createFromParcel(Parcel in) {
            return new GameRecommendGiftInfo(in);
        }

        @Override
        public GameRecommendGiftInfo[] newArray(int size) {
            return new GameRecommendGiftInfo[size];
        }
    };

    /**
     * Parceled as an int, but there is no getter for it here.
     */
    @SerializedName("id")
    private int id;

    // 名称
    @SerializedName("giftname")
    private String name;

    // 描述
    @SerializedName("giftcontent")
    private String desc;

    public GameRecommendGiftInfo() {

    }

    /**
     * Overwrites every field of this instance from the Parcel, reading in the same sequence
     * writeToParcel writes them.
     */
    public void readFromParcel(Parcel p) {
        this.id = p.readInt();
        this.name = p.readString();
        this.desc = p.readString();
    }

    public GameRecommendGiftInfo(Parcel in) {
        readFromParcel(in);
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(desc);
    }
}
