/*
 * Wraps a list of SplashInfo so the whole list can be stored or passed as a single Parcelable
 * value. writeToParcel and the Parcel constructor mirror each other through one typed list. A null
 * list is written as a null marker and reads back as null, not as an empty list.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.SplashInfo;

import java.util.List;

public class HomeADSplashCache implements Parcelable {
    private List<SplashInfo> mSplashInfos;

    public HomeADSplashCache() {

    }

    /**
     * Reads back exactly what writeToParcel wrote, rebuilding each element through SplashInfo's
     * own CREATOR.
     */
    public HomeADSplashCache(Parcel in) {
        mSplashInfos = in.createTypedArrayList(SplashInfo.CREATOR);
    }

    public static final Creator<HomeADSplashCache> CREATOR = new Creator<HomeADSplashCache>() {
        @Override
        public HomeADSplashCache createFromParcel(Parcel in) {
            return new HomeADSplashCache(in);
        }

        @Override
        public HomeADSplashCache[] newArray(int size) {
            return new HomeADSplashCache[size];
        }
    };

    public List<SplashInfo> getSplashInfos() {
        return mSplashInfos;
    }

    public void setSplashInfos(List<SplashInfo> splashInfos) {
        mSplashInfos = splashInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mSplashInfos);
    }
}
