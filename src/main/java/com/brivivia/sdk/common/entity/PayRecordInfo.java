/*
 * Holds one recharge record: order id, float amount, payment and target descriptions, a tip, a
 * timestamp and its display string, plus an isExpand flag for UI state. Gson fills it through the
 * no-argument constructor, and formatMoney renders the amount as text. The Parcel methods carry
 * every field, isExpand included, in one fixed order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 充值记录
 */
public class PayRecordInfo implements Parcelable {

    /**
     * Maps to the JSON key isExpand like any other field, so server data can set the initial
     * expand state. Without that key the flag starts false.
     */
    @SerializedName("isExpand")
    private boolean isExpand;
    // 交易订单号
    @SerializedName("orderid")
    private String orderId;
    // 支付金额
    @SerializedName("money")
    private float money;
    //交易方式
    @SerializedName("paytypedesc")
    private String payTypeDesc;
    // 充值对象
    @SerializedName("targetdesc")
    private String targetDesc;
    // 备注说明
    @SerializedName("tip")
    private String tip;
    // 充值时间
    @SerializedName("time")
    private long time;
    // 充值时间描述
    @SerializedName("timestring")
    private String timeStr;

    public PayRecordInfo() {

    }

    /**
     * Drops the decimal part when the float is whole. For example, 12.0f gives "12" because 12.0
     * minus 12 is 0, while 12.5f leaves a remainder of 0.5 and goes through String.valueOf to give
     * "12.5".
     */
    public String formatMoney() {
        if ((money - (int) money) == 0) {
            return String.valueOf((int) money);
        }
        return String.valueOf(money);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeFloat(money);
        dest.writeString(payTypeDesc);
        dest.writeString(targetDesc);
        dest.writeString(tip);
        dest.writeLong(time);
        dest.writeString(timeStr);
        // A boolean is stored as one byte, 1 or 0, and the Parcel constructor turns any non-zero
        // byte back into true. This byte is last in both methods, so it must stay last or be moved
        // in both.
        dest.writeByte(isExpand ? (byte) 1 : (byte) 0);
    }

    public PayRecordInfo(Parcel in) {
        orderId = in.readString();
        money = in.readFloat();
        payTypeDesc = in.readString();
        targetDesc = in.readString();
        tip = in.readString();
        time = in.readLong();
        timeStr = in.readString();
        isExpand = in.readByte() != 0;
    }

    public static final Creator<PayRecordInfo> CREATOR = new Creator<PayRecordInfo>() {
        @Override
        public PayRecordInfo createFromParcel(Parcel in) {
            return new PayRecordInfo(in);
        }

        @Override
        public PayRecordInfo[] newArray(int size) {
            return new PayRecordInfo[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public String getPayTypeDesc() {
        return payTypeDesc;
    }

    public String getTargetDesc() {
        return targetDesc;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTip() {
        return tip;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
