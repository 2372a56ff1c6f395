/*
 * Holds one recommended game (id, name, icon, score) parsed from JSON. It is parceled as an
 * element of GameRecommendInfo's appList. The Parcel constructor hands off to readFromParcel, so
 * the reading sequence lives in one method that must mirror writeToParcel: id, name, icon, score.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GameRecommendAppInfo implements Parcelable {
    public static final Creator<GameRecommendAppInfo> CREATOR = new Creator<GameRecommendAppInfo>() {
        @Override
        public GameRecommendAppInfo createFromParcel(Parcel in) {
            return new GameRecommendAppInfo(in);
        }

        @Override
        public GameRecommendAppInfo[] newArray(int size) {
            return new GameRecommendAppInfo[size];
        }
    };

    // 游戏ID
    @SerializedName("appid")
    private int id;

    // 游戏名称
    @SerializedName("appname")
    private String name;

    // 游戏图标
    @SerializedName("icon")
    private String icon;

    // 游戏评分
    @SerializedName("score")
    private String score;

    public GameRecommendAppInfo() {

    }

    /**
     * Public, so an existing instance can also be refilled from a Parcel. It overwrites all four
     * fields, reading them in the sequence writeToParcel writes them.
     */
    public void readFromParcel(Parcel p) {
        this.id = p.readInt();
        this.name = p.readString();
        this.icon = p.readString();
        this.score = p.readString();
    }

    public GameRecommendAppInfo(Parcel in) {
        readFromParcel(in);
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(score);
    }
}
