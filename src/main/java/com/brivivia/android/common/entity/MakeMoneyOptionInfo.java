/*
 * Holds one option entry read from server JSON by Gson through the SerializedName keys, and moves
 * it between Android components as a Parcelable. Gson fills the fields by reflection. The Parcel
 * constructor and writeToParcel mirror each other and must handle the same fields in the same
 * order, with the nested JumpInfo carried as its own Parcelable. Only the red-dot flag can change
 * after creation.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;

import com.google.gson.annotations.SerializedName;

public class MakeMoneyOptionInfo implements Parcelable {

    @SerializedName("imgurl")
    private String icon;
    @SerializedName("tasktitle")
    private String title;
    @SerializedName("taskdesc")
    private String intro;
    @SerializedName("isred")
    private int isShowRedDot;
    @SerializedName("state")
    private int state;
    @SerializedName("statedesc")
    private String stateDesc;
    @SerializedName("banner")
    private String banner;
    @SerializedName("remaining_time")
    private long remainingTime;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;
    @SerializedName("taskkey")
    private String taskKey;

    public MakeMoneyOptionInfo() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only shifts every later read and corrupts the object.
     */
    public MakeMoneyOptionInfo(Parcel in) {
        icon = in.readString();
        title = in.readString();
        intro = in.readString();
        isShowRedDot = in.readInt();
        state = in.readInt();
        stateDesc = in.readString();
        banner = in.readString();
        remainingTime = in.readLong();
        // JumpInfo's class loader is passed so its CREATOR can be found. A jumpInfo that was null
        // when written comes back as null.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        taskKey = in.readString();
    }

    public static final Creator<MakeMoneyOptionInfo> CREATOR = new Creator<MakeMoneyOptionInfo>() {
        @Override
        public MakeMoneyOptionInfo createFromParcel(Parcel in) {
            return new MakeMoneyOptionInfo(in);
        }

        @Override
        public MakeMoneyOptionInfo[] newArray(int size) {
            return new MakeMoneyOptionInfo[size];
        }
    };

    public String getBanner() {
        return banner;
    }

    public String getIcon() {
        return icon;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsShowRedDot() {
        return isShowRedDot;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The only setter, so the red-dot flag can be changed after parsing, for example cleared to 0.
     * writeToParcel then carries the updated value.
     */
    public void setIsShowRedDot(int isShowRedDot) {
        this.isShowRedDot = isShowRedDot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(intro);
        dest.writeInt(isShowRedDot);
        dest.writeInt(state);
        dest.writeString(stateDesc);
        dest.writeString(banner);
        dest.writeLong(remainingTime);
        dest.writeParcelable(jumpInfo, flags);
        dest.writeString(taskKey);
    }
}
