/*
 * Describes one rewards task with a type, a speed text, a title, a description and a status,
 * usually parsed as a list by parseRewardsList and passed around as a Parcelable. Gson fills the
 * fields from their SerializedName keys. The Parcel constructor reads them in the order
 * writeToParcel writes them, starting and ending with the two ints.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RewardsTaskInfo implements Parcelable {

    /**
     * Codes 0 and 1 kept beside status. status is stored as received, so values outside these two
     * are kept as well.
     */
    public static final int STATE_UN_FINISH = 0;
    public static final int STATE_FINISH = 1;

    @SerializedName("type")
    private int type;
    @SerializedName("speed")
    private String speed;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("status")
    private int status;

    public RewardsTaskInfo() {
    }

    /**
     * The anonymous TypeToken keeps the ArrayList element type, so Gson builds RewardsTaskInfo
     * objects. The input must be a JSON array, and a null string returns null.
     */
    public static List<RewardsTaskInfo> parseRewardsList(String data){
        Type type = new TypeToken<ArrayList<RewardsTaskInfo>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(data, type);
    }

    public RewardsTaskInfo(Parcel in) {
        type = in.readInt();
        speed = in.readString();
        title = in.readString();
        desc = in.readString();
        status = in.readInt();
    }

    public static final Creator<RewardsTaskInfo> CREATOR = new Creator<RewardsTaskInfo>() {
        @Override
        public RewardsTaskInfo createFromParcel(Parcel in) {
            return new RewardsTaskInfo(in);
        }

        @Override
        public RewardsTaskInfo[] newArray(int size) {
            return new RewardsTaskInfo[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public String getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(speed);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeInt(status);
    }
}
