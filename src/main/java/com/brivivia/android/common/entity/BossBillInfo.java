/*
 * Carries a rule string and two app lists, "online" and "subscribe", which Gson fills, and parcels
 * them in the order rule, online, subscribe.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BossBillInfo implements Parcelable {

    @SerializedName("rule")
    private String rule;
    @SerializedName("online")
    private List<AppInfo> online;
    @SerializedName("subscribe")
    private List<AppInfo> subscribe;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rule);
        dest.writeTypedList(this.online);
        dest.writeTypedList(this.subscribe);
    }

    /**
     * This is the only constructor. It reads the rule first and then rebuilds each list with
     * AppInfo.CREATOR, mirroring writeToParcel; a list written as null comes back null.
     */
    public BossBillInfo(Parcel in) {
        this.rule = in.readString();
        this.online = in.createTypedArrayList(AppInfo.CREATOR);
        this.subscribe = in.createTypedArrayList(AppInfo.CREATOR);
    }

    /**
     * Android uses this creator to unparcel instances and to allocate arrays of them.
     */
    public static final Creator<BossBillInfo> CREATOR = new Creator<BossBillInfo>() {
        @Override
        public BossBillInfo createFromParcel(Parcel source) {
            return new BossBillInfo(source);
        }

        @Override
        public BossBillInfo[] newArray(int size) {
            return new BossBillInfo[size];
        }
    };

    public List<AppInfo> getOnline() {
        return online;
    }

    public String getRule() {
        return rule;
    }

    public List<AppInfo> getSubscribe() {
        return subscribe;
    }
}
