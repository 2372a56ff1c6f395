/*
 * An empty Parcelable: it has no fields, so writeToParcel writes nothing and the Parcel
 * constructor reads nothing. Unparceling therefore yields a fresh empty instance.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新人福利里的游戏礼包
 */
public class AppGiftInfo implements Parcelable {

    public AppGiftInfo() {
    }

    protected AppGiftInfo(Parcel in) {
    }

    /**
     * Any field added here must also be read in the Parcel constructor in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppGiftInfo> CREATOR = new Creator<AppGiftInfo>() {
        @Override
        public AppGiftInfo createFromParcel(Parcel in) {
            return new AppGiftInfo(in);
        }

        @Override
        public AppGiftInfo[] newArray(int size) {
            return new AppGiftInfo[size];
        }
    };
}
