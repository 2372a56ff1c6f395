/*
 * Holds one category's label, id and type and passes it between components as a Parcelable; only
 * label and id have getters.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/*
* 应用分类信息
* */
public class AppRankInfo implements Parcelable {

    private String label;
    private int id;
    private int type;

    public AppRankInfo() {
    }

    /**
     * Reads label, id and type in the order writeToParcel writes them; a mismatch would put values
     * into the wrong fields.
     */
    public AppRankInfo(Parcel in) {
        label = in.readString();
        id = in.readInt();
        type = in.readInt();
    }

    public static final Creator<AppRankInfo> CREATOR = new Creator<AppRankInfo>() {
        @Override
        public AppRankInfo createFromParcel(Parcel in) {
            return new AppRankInfo(in);
        }

        @Override
        public AppRankInfo[] newArray(int size) {
            return new AppRankInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeInt(id);
        dest.writeInt(type);
    }
}
