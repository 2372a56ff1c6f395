/*
 * Combines one game's AppInfo with a list of gifts and a list of recommended games, all from a
 * single JSON object. For parceling, it writes the AppInfo and then both typed lists. To read them
 * back, it uses the CREATOR of GameRecommendGiftInfo and of GameRecommendAppInfo, so those
 * classes' parcel formats are part of this one. Either list may be null after parsing or
 * unparceling.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameRecommendInfo implements Parcelable {
    public static final Creator<GameRecommendInfo> CREATOR = new Creator<GameRecommendInfo>() {
        @Override
        public GameRecommendInfo createFromParcel(Parcel in) {
            return new GameRecommendInfo(in);
        }

        @Override
        public GameRecommendInfo[] newArray(int size) {
            return new GameRecommendInfo[size];
        }
    };
    // 礼包信息
    @SerializedName("giftlist")
    private List<GameRecommendGiftInfo> giftList;

    // 推荐游戏
    @SerializedName("recommend_list")
    private List<GameRecommendAppInfo> appList;

    // 当前游戏
    @SerializedName("appinfo")
    private AppInfo appInfo;

    public GameRecommendInfo() {

    }

    /**
     * Reads appInfo, giftList, appList, which differs from the declaration sequence but matches
     * writeToParcel. A list written as null comes back as null, not as an empty list.
     */
    public void readFromParcel(Parcel p) {
        this.appInfo = p.readParcelable(AppInfo.class.getClassLoader());
        this.giftList = p.createTypedArrayList(GameRecommendGiftInfo.CREATOR);
        this.appList = p.createTypedArrayList(GameRecommendAppInfo.CREATOR);
    }

    public GameRecommendInfo(Parcel in) {
        readFromParcel(in);
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<GameRecommendAppInfo> getAppList() {
        return appList;
    }

    public List<GameRecommendGiftInfo> getGiftList() {
        return giftList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each typed list writes its size and then every element through that element's
        // writeToParcel.
        dest.writeParcelable(appInfo, flags);
        dest.writeTypedList(giftList);
        dest.writeTypedList(appList);
    }
}
