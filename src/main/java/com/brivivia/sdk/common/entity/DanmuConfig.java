/*
 * Holds three int settings that Gson reads from the state, pageSize and maxPage keys, and passes
 * them between Android components as a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 弹幕配置
 */
public class DanmuConfig implements Parcelable {
    // 1 开启
    @SerializedName("state")
    private int state;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("maxPage")
    private int maxPage;

    public DanmuConfig() {
    }

    /**
     * Reads state, pageSize and maxPage in the order writeToParcel writes them; all three are
     * plain ints, so a key missing from the JSON arrives here as 0.
     */
    protected DanmuConfig(Parcel in) {
        state = in.readInt();
        pageSize = in.readInt();
        maxPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(state);
        dest.writeInt(pageSize);
        dest.writeInt(maxPage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<DanmuConfig> CREATOR = new Creator<DanmuConfig>() {
        @Override
        public DanmuConfig createFromParcel(Parcel in) {
            return new DanmuConfig(in);
        }

        @Override
        public DanmuConfig[] newArray(int size) {
            return new DanmuConfig[size];
        }
    };

    public int getState() {
        return state;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getMaxPage() {
        return maxPage;
    }
}
