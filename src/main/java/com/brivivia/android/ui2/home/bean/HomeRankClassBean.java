/*
 * Models one ranking category with an id, a type, a title and a selection flag. Gson fills the
 * first three from JSON keys, while the flag is local UI state. writeToParcel and the Parcel
 * constructor move the four values in one shared order: the two ints, then the title, then the
 * flag as a byte.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 首页排行榜分类bean
 */
public class HomeRankClassBean implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("type")
    private int type;
    @SerializedName("title")
    private String title;
    /**
     * UI selection state with no SerializedName key. It is still kept across the parcel.
     */
    private boolean isSelected;

    public HomeRankClassBean() {
    }

    /**
     * Reads in the order writeToParcel writes. Because id and type are both ints, swapping them
     * would go unnoticed and mix up the two values.
     */
    public HomeRankClassBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<HomeRankClassBean> CREATOR = new Creator<HomeRankClassBean>() {
        @Override
        public HomeRankClassBean createFromParcel(Parcel in) {
            return new HomeRankClassBean(in);
        }

        @Override
        public HomeRankClassBean[] newArray(int size) {
            return new HomeRankClassBean[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        // Stored as 1 or 0; the reader treats any non-zero byte as selected.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
