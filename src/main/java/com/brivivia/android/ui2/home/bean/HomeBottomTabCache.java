/*
 * Holds the bottom navigation tab list as one Parcelable so it can be cached and restored as a
 * unit. Each HomeBottomBarInfo is written by its own writeToParcel and rebuilt through
 * HomeBottomBarInfo.CREATOR in list order, so the restored list keeps the tab order. A null list
 * stays null after the round trip.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * desc   : 缓存首页底部导航数据，HomeBottomBarInfos
 */
public class HomeBottomTabCache implements Parcelable {
    public HomeBottomTabCache() {
    }
    private ArrayList<HomeBottomBarInfo> homeBottomBarInfos;

    public HomeBottomTabCache(Parcel in) {
        // createTypedArrayList returns an ArrayList, matching the field type, or null when a null
        // list was written.
        homeBottomBarInfos = in.createTypedArrayList(HomeBottomBarInfo.CREATOR);
    }

    public static final Creator<HomeBottomTabCache> CREATOR = new Creator<HomeBottomTabCache>() {
        @Override
        public HomeBottomTabCache createFromParcel(Parcel in) {
            return new HomeBottomTabCache(in);
        }

        @Override
        public HomeBottomTabCache[] newArray(int size) {
            return new HomeBottomTabCache[size];
        }
    };

    public ArrayList<HomeBottomBarInfo> getHomeBottomBarInfos() {
        return homeBottomBarInfos;
    }

    public void setHomeBottomBarInfos(ArrayList<HomeBottomBarInfo> homeBottomBarInfos) {
        this.homeBottomBarInfos = homeBottomBarInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(homeBottomBarInfos);
    }
}
