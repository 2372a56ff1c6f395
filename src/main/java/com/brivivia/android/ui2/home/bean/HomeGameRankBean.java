/*
 * Models one ranking on the home page: a title, the ranked apps and whether the ranking is
 * currently chosen. parseList builds the list from JSON through Gson. The Parcelable methods copy
 * the title, the app list and the flag in that order.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页排行榜数据bean
 */
public class HomeGameRankBean implements Parcelable {

    /**
     * 分类标题
     */
    @SerializedName("title")
    private String className;

    /** 列表 */
    @SerializedName("rank_data")
    private List<AppInfo> appList;

    /**
     * UI selection state with no SerializedName key. It is still parceled, so the chosen ranking survives a
     * round trip.
     */
    private boolean isSelected;

    public HomeGameRankBean() {
    }

    public HomeGameRankBean(Parcel in) {
        className = in.readString();
        // AppInfo objects are rebuilt through AppInfo.CREATOR, so AppInfo's own parcel layout
        // decides what survives; a null list comes back null.
        appList = in.createTypedArrayList(AppInfo.CREATOR);
        // The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads as
        // true.
        isSelected = in.readByte() != 0;
    }

    public static final Creator<HomeGameRankBean> CREATOR = new Creator<HomeGameRankBean>() {
        @Override
        public HomeGameRankBean createFromParcel(Parcel in) {
            return new HomeGameRankBean(in);
        }

        @Override
        public HomeGameRankBean[] newArray(int size) {
            return new HomeGameRankBean[size];
        }
    };

    public List<AppInfo> getAppList() {
        return appList;
    }

    public String getClassName() {
        return className;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 转换Json格式的排行榜列表
     */
    public static List<HomeGameRankBean> parseList(String json) {
        // The anonymous subclass keeps the generic element type at runtime, so Gson creates
        // HomeGameRankBean objects rather than maps.
        Type type = new TypeToken<ArrayList<HomeGameRankBean>>() {
        }.getType();
        // isSelected is not set from JSON unless a key named isSelected appears, so parsed
        // rankings start unselected; null or empty input returns null.
        return new Gson().fromJson(json, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeTypedList(appList);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
