/*
 * Describes a game that has alternate accounts enabled: its id, name, icon, app details and the
 * list of those accounts, read from JSON keys and carried over Android Parcels. It also keeps an
 * expandState that the UI sets and reads. Gson fills expandState only from a JSON key with exactly
 * that name, so otherwise it stays 0. Because expandState is parceled as the last int, the UI
 * state survives a Parcel round trip.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 已启用小号的游戏信息
 *
 */
public class OpAltAccountInfo implements Parcelable {

    // 游戏ID
    @SerializedName("appid")
    private String appId;
    // 游戏名称
    @SerializedName("appname")
    private String appName;
    // 游戏图标
    @SerializedName("icon")
    private String icon;
    //游戏详情信息
    @SerializedName("appinfo")
    private AppInfo appInfo;
    // 小号信息列表
    @SerializedName("altaccountlist")
    private List<AltAccountInfo> altAccountList;

    // 展开状态
    private int expandState = 0;

    public OpAltAccountInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(icon);
        dest.writeParcelable(appInfo, flags);
        // writeTypedList stores the count and then each element. A null list is written as -1,
        // which createTypedArrayList reads back as null, so getAltAccountList can return null
        // after unparceling as well as after JSON parsing.
        dest.writeTypedList(altAccountList);
        dest.writeInt(expandState);
    }

    public OpAltAccountInfo(Parcel in) {
        appId = in.readString();
        appName = in.readString();
        icon = in.readString();
        appInfo= in.readParcelable(AppInfo.class.getClassLoader());
        // Needs AltAccountInfo.CREATOR to rebuild each element, and must stay between the app info
        // and the expand state to match the write order.
        altAccountList = in.createTypedArrayList(AltAccountInfo.CREATOR);
        expandState = in.readInt();
    }

    public static final Creator<OpAltAccountInfo> CREATOR = new Creator<OpAltAccountInfo>() {
        @Override
        public OpAltAccountInfo createFromParcel(Parcel in) {
            return new OpAltAccountInfo(in);
        }

        @Override
        public OpAltAccountInfo[] newArray(int size) {
            return new OpAltAccountInfo[size];
        }
    };

    public List<AltAccountInfo> getAltAccountList() {
        return altAccountList;
    }

    public String getAppName() {
        return appName;
    }

    public int getExpandState() {
        return expandState;
    }

    public String getIcon() {
        return icon;
    }

    public void setExpandState(int expandState) {
        this.expandState = expandState;
    }
}
