/*
 * Holds one points-shop item, filled by Gson and passed between components as a Parcelable. The
 * twelve keyed fields round-trip through the Parcel in one shared order. endTime exists only in
 * memory: it has no key, is not written to the Parcel, and is set only through setEndTime.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 积分商品信息
 */
public class IntegralGoodsInfo implements Parcelable {

    @SerializedName("id")
    private int id; // 商品ID
    @SerializedName("type")
    private int type; // 商品类型
    @SerializedName("title")
    private String title; // 商品标题
    @SerializedName("imgurl")
    private String imgurl; // 商品图
    @SerializedName("cost")
    private long cost; // 花费金额
    @SerializedName("desclist")
    private String descList; // 说明列表
    @SerializedName("remark")
    private String remark; // 备注
    @SerializedName("status")
    private int status; // 商品状态
    @SerializedName("statustxt")
    private String statusTxt; // 商品状态文字
    /**
     * Holds the remaining_time value as sent. This class does no arithmetic on it, so any
     * conversion into endTime is up to whoever calls setEndTime.
     */
    @SerializedName("remaining_time")
    private long originEndTime; // 剩余时间
    @SerializedName("money")
    private String money; //金额
    @SerializedName("limit_money")
    private String limitMoney; // 限额说明

    /**
     * Not written to the Parcel, so an instance rebuilt by CREATOR starts with endTime 0 and needs
     * setEndTime again. For example, an item set to 1000 before parceling reads 0 afterwards.
     */
    private long endTime; // 结束时间

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public long getCost() {
        return cost;
    }

    public String getDescList() {
        return descList;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public long getOriginEndTime() {
        return originEndTime;
    }

    public String getMoney() {
        return money;
    }

    public String getLimitMoney() {
        return limitMoney;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve values from id to limitMoney and skips endTime, as the Parcel constructor also
     * does.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.imgurl);
        dest.writeLong(this.cost);
        dest.writeString(this.descList);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeString(this.statusTxt);
        dest.writeLong(this.originEndTime);
        dest.writeString(this.money);
        dest.writeString(this.limitMoney);
    }

    public static final Creator<IntegralGoodsInfo> CREATOR = new Creator<IntegralGoodsInfo>() {
        @Override
        public IntegralGoodsInfo createFromParcel(Parcel in) {
            return new IntegralGoodsInfo(in);
        }

        @Override
        public IntegralGoodsInfo[] newArray(int size) {
            return new IntegralGoodsInfo[size];
        }

    };

    /**
     * Reads the same twelve values in the same order, leaving endTime at 0.
     */
    public IntegralGoodsInfo(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.imgurl = in.readString();
        this.cost = in.readLong();
        this.descList = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
        this.statusTxt = in.readString();
        this.originEndTime = in.readLong();
        this.money = in.readString();
        this.limitMoney = in.readString();
    }

    public IntegralGoodsInfo() {
    }
}
