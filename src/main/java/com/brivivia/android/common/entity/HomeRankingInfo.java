/*
 * A Parcelable with no fields yet: writing stores nothing and reading consumes nothing, so a round
 * trip through a Parcel returns a new empty instance.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页排行信息
 */
public class HomeRankingInfo implements Parcelable {

    public HomeRankingInfo() {
    }

    protected HomeRankingInfo(Parcel in) {
    }

    /**
     * Keep this and the Parcel constructor in step, field by field, if data is added.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeRankingInfo> CREATOR = new Creator<HomeRankingInfo>() {
        @Override
        public HomeRankingInfo createFromParcel(Parcel in) {
            return new HomeRankingInfo(in);
        }

        @Override
        public HomeRankingInfo[] newArray(int size) {
            return new HomeRankingInfo[size];
        }
    };
}
