/*
 * Holds launch settings for a cloud-run game: a maximum play time, whether to start in portrait,
 * whether to hide the toolbar or show the floating menu, and a game code. It is built from JSON
 * through fromJson, whose keys match the field names exactly, and passed on as a Parcelable. It
 * exposes no getters.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏云配置参数
 */
public class GameCloudConfigInfo implements Parcelable {
    // 最大时长
    @SerializedName("maxPlayTime")
    private int maxPlayTime;
    // 竖屏启动
    @SerializedName("isPortrait")
    private boolean isPortrait;
    // 隐藏工具条
    @SerializedName("isHideToolBar")
    private boolean isHideToolBar;
    // 显示浮窗
    @SerializedName("isShowFloatingMenu")
    private boolean isShowFloatingMenu;
    // 游戏code
    @SerializedName("gameCode")
    private String gameCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.maxPlayTime);
        // Each flag is written as one byte, 1 for true and 0 for false. The constructor turns any
        // nonzero byte back into true, so the three reads must stay in this same order.
        dest.writeByte(this.isPortrait ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHideToolBar ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowFloatingMenu ? (byte) 1 : (byte) 0);
        dest.writeString(this.gameCode);
    }

    public GameCloudConfigInfo() {
    }

    public GameCloudConfigInfo(Parcel in) {
        this.maxPlayTime = in.readInt();
        this.isPortrait = in.readByte() != 0;
        this.isHideToolBar = in.readByte() != 0;
        this.isShowFloatingMenu = in.readByte() != 0;
        this.gameCode = in.readString();
    }

    public static final Parcelable.Creator<GameCloudConfigInfo> CREATOR = new Parcelable.Creator<GameCloudConfigInfo>() {
        @Override
        public GameCloudConfigInfo createFromParcel(Parcel source) {
            return new GameCloudConfigInfo(source);
        }

        @Override
        public GameCloudConfigInfo[] newArray(int size) {
            return new GameCloudConfigInfo[size];
        }
    };

    /**
     * Keys absent from the JSON keep Java defaults: maxPlayTime 0, every flag false and gameCode
     * null.
     */
    public static GameCloudConfigInfo fromJson(String text) {
        return new Gson().fromJson(text, GameCloudConfigInfo.class);
    }
}
