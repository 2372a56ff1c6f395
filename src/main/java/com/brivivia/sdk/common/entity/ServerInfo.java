/*
 * Server-opening entry that Gson fills from the JSON keys named on each field. It can also travel
 * between components as a Parcelable, read back by the Parcel constructor. Only getters are
 * exposed, so values come solely from those two paths.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 开服信息
 */
public class ServerInfo implements Parcelable {
    // 服务器名称
    @SerializedName("serverName")
    private String serverName;
    @SerializedName("name")
    private String name;
    // 开服时间
    @SerializedName("openTime")
    private long openTime;
    /**
     * Preformatted open-time text kept beside the raw openTime number; neither is derived from the
     * other here, so the two come from the source as they are.
     */
    @SerializedName("openTimeStr")
    private String openTimeStr;
    @SerializedName("timeDesc")
    private String timeDesc;

    public ServerInfo() {
    }

    /**
     * Reads strings, a long and strings in exactly the order writeToParcel writes them; reordering
     * or adding a field in one method but not the other shifts every later value.
     */
    protected ServerInfo(Parcel in) {
        serverName = in.readString();
        name = in.readString();
        openTime = in.readLong();
        openTimeStr = in.readString();
        timeDesc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverName);
        dest.writeString(name);
        dest.writeLong(openTime);
        dest.writeString(openTimeStr);
        dest.writeString(timeDesc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
        @Override
        public ServerInfo createFromParcel(Parcel in) {
            return new ServerInfo(in);
        }

        @Override
        public ServerInfo[] newArray(int size) {
            return new ServerInfo[size];
        }
    };

    public String getServerName() {
        return serverName;
    }

    public String getName() {
        return name;
    }

    public long getOpenTime() {
        return openTime;
    }

    public String getOpenTimeStr() {
        return openTimeStr;
    }

    public String getTimeDesc() {
        return timeDesc;
    }
}
