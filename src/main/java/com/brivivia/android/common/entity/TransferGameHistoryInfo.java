/*
 * Holds one application record parsed by Gson, with an id, a nested AppInfo, a reason text, plan
 * text, a numeric check status and a creation time kept as a string. writeToParcel and the Parcel
 * constructor carry the six values between Android components in the same order, with the AppInfo
 * second.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;

import com.google.gson.annotations.SerializedName;

/**
 * 申请转游历史信息
 */
public class TransferGameHistoryInfo implements Parcelable {

    /**
     * These constants name the check_status values 0, 1 and 2; status is not limited to them,
     * since Gson stores whatever int arrives.
     */
    public static final int STATUS_ONGOING = 0;     //审核中
    public static final int STATUS_PASSED = 1;      //审核通过
    public static final int STATUS_FAILED = 2;      //审核未通过

    @SerializedName("id")
    private String id;

    @SerializedName("appinfo")
    private AppInfo appInfo;    //目标游戏信息

    @SerializedName("reason")
    private String reason;      //审核未通过原因

    @SerializedName("transfer_plan_text")
    private String transferPlanText;    //转游方案

    @SerializedName("check_status")
    private int status;         //审核状态

    /**
     * Kept as the string the JSON sent, with no parsing into a date here, so its format is
     * whatever the source supplies.
     */
    @SerializedName("create_time")
    private String createTime;  //申请时间

    public TransferGameHistoryInfo() {
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getStatus() {
        return status;
    }

    public String getTransferPlanText() {
        return transferPlanText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.appInfo, flags);
        dest.writeString(this.reason);
        dest.writeString(this.transferPlanText);
        dest.writeInt(this.status);
        dest.writeString(this.createTime);
    }

    public TransferGameHistoryInfo(Parcel in) {
        this.id = in.readString();
        // AppInfo's class loader is needed to rebuild the nested Parcelable; a null appInfo
        // written by writeToParcel comes back as null.
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.reason = in.readString();
        this.transferPlanText = in.readString();
        this.status = in.readInt();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<TransferGameHistoryInfo> CREATOR = new Parcelable.Creator<TransferGameHistoryInfo>() {
        @Override
        public TransferGameHistoryInfo createFromParcel(Parcel source) {
            return new TransferGameHistoryInfo(source);
        }

        @Override
        public TransferGameHistoryInfo[] newArray(int size) {
            return new TransferGameHistoryInfo[size];
        }
    };
}
