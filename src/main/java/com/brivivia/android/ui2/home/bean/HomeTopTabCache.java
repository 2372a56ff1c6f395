/*
 * Holds the home top tab list as one Parcelable so it can be cached and restored as a unit. Each
 * HomeTabInfo is written by its own writeToParcel and rebuilt through HomeTabInfo.CREATOR in list
 * order, including its selected and white flags. A null list is restored as null.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * desc   : 缓存首页顶部tab数据，HomeTabInfos
 */
public class HomeTopTabCache implements Parcelable {
    public HomeTopTabCache() {
    }
    private ArrayList<HomeTabInfo> homeTabInfos;

    public HomeTopTabCache(Parcel in) {
        homeTabInfos = in.createTypedArrayList(HomeTabInfo.CREATOR);
    }

    public static final Creator<HomeTopTabCache> CREATOR = new Creator<HomeTopTabCache>() {
        @Override
        public HomeTopTabCache createFromParcel(Parcel in) {
            return new HomeTopTabCache(in);
        }

        @Override
        public HomeTopTabCache[] newArray(int size) {
            return new HomeTopTabCache[size];
        }
    };

    public ArrayList<HomeTabInfo> getHomeTabInfos() {
        return homeTabInfos;
    }

    public void setHomeTabInfos(ArrayList<HomeTabInfo> homeTabInfos) {
        this.homeTabInfos = homeTabInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the count and then each tab, and the Parcel constructor reads them
        // back with the same creator.
        dest.writeTypedList(homeTabInfos);
    }
}
