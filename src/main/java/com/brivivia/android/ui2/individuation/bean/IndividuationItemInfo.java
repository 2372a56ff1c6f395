/*
 * Holds one personalization item (id, icon address, name, expiry, status, description), filled
 * from JSON through the Gson field names and passed between components as a Parcelable. Static
 * helpers isInUse and formatExpireTime accept null, so callers can pass an item that may be
 * missing.
 */
package com.brivivia.android.ui2.individuation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IndividuationItemInfo implements Parcelable {
    public static final int TYPE_CMD_USER_TITLE_REQUEST = 1;
    public static final int TYPE_CMD_HEAD_FRAME_REQUEST = 2;

    /**
     * Shared formatter with minute precision, used only by formatExpireTime.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @SerializedName("id")
    private int id;
    @SerializedName("icon")
    private String url;           ///图标地址
    @SerializedName("name")
    private String name;          ///名称
    @SerializedName("expire_time")
    private long expireTime;     ///过期时间
    /**
     * Status value from the server. isUsed treats only 2 as in use.
     */
    @SerializedName("status")
    private int isUse;        ///是否使用，2为使用中
    @SerializedName("desc")
    private String desc;   ///描述

    public IndividuationItemInfo() {
    }


    /**
     * Null counts as not in use, so callers can test an item without a null check.
     */
    public static boolean isInUse(IndividuationItemInfo info) {
        if (info == null) {
            return false;
        }
        return info.isUsed();
    }

    public static String formatExpireTime(IndividuationItemInfo info) {
        if (info == null) {
            return "";
        }
        // Expiry is stored in seconds and converted to milliseconds for Date. For example, 86400
        // becomes 86400000.
        long et = info.getExpireTime() * 1000L;
        // Zero means no expiry and returns the permanent label. Any other value is formatted with
        // the pattern and followed by the expiry suffix.
        if (et == 0) {
            return "永久有效";
        } else {
            return sdf.format(new Date(et)) + "失效";
        }
    }


    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here, with desc written before isUse, must match the order read in the Parcel
     * constructor. Otherwise values would be read into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.url);
        dest.writeString(this.name);
        dest.writeLong(this.expireTime);
        dest.writeString(this.desc);
        dest.writeInt(this.isUse);
    }

    public IndividuationItemInfo(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
        this.name = in.readString();
        this.expireTime = in.readLong();
        this.desc = in.readString();
        this.isUse = in.readInt();
    }

    public static final Creator<IndividuationItemInfo> CREATOR = new Creator<IndividuationItemInfo>() {
        @Override
        public IndividuationItemInfo createFromParcel(Parcel source) {
            return new IndividuationItemInfo(source);
        }

        @Override
        public IndividuationItemInfo[] newArray(int size) {
            return new IndividuationItemInfo[size];
        }
    };

    public long getExpireTime() {
        return expireTime;
    }

    public int getId() {
        return id;
    }

    /**
     * Only status 2 returns true; 0, 1 or any other value returns false.
     */
    public boolean isUsed() {
        return isUse == 2;
    }

    public int getIsUse() {
        return isUse;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setIsUse(int isUsed) {
        isUse = isUsed;
    }
}
