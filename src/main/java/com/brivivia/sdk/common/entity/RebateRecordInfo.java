/*
 * Describes one rebate application record: id, recharge account, game, server, role, remark,
 * amount, pay and order timestamps with their display strings, sub-account info, a status code and
 * a reason. Its @SerializedName fields let Gson fill it from JSON through the no-argument
 * constructor. Setters change the id, remark, role, role name, server and sub-account, and
 * formatMoney turns the amount into display text. writeToParcel and the Parcel constructor carry
 * the JSON fields in declaration order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.price.SdkUtils;

/**
 * APP游戏申请返利记录
 */
public class RebateRecordInfo implements Parcelable{

    // 返利记录ID
    @SerializedName("id")
    private String id;
    // 充值号
    @SerializedName("username")
    private String userName;
    // 返利游戏
    @SerializedName("appname")
    private String appName;
    // 区服
    @SerializedName("servername")
    private String server;
    // 角色ID
    @SerializedName("role")
    private String role;
    // 角色名称
    @SerializedName("rolename")
    private String roleName;
    // 备注
    @SerializedName("remark")
    private String remark;
    // 返利金额
    @SerializedName("money")
    private int money;
    // 充值时间
    @SerializedName("paytime")
    private long payTime;
    // 充值时间描述
    @SerializedName("paytimestring")
    private String payTimeStr;
    // 订单时间
    @SerializedName("time")
    private long time;
    // 订单时间描述
    @SerializedName("timestring")
    private String timeStr;
    /**
     * The sub-account attached to the record. It is written with writeParcelable, so a null value
     * round-trips as null.
     */
    @SerializedName("alt")
    private SubAccountInfo subAccountInfo;
    // 返利记录状态
    @SerializedName("status")
    private int status;
    // 原因
    @SerializedName("reason")
    private String reason;

    public RebateRecordInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userName);
        dest.writeString(appName);
        dest.writeString(server);
        dest.writeString(role);
        dest.writeString(roleName);
        dest.writeString(remark);
        dest.writeInt(money);
        dest.writeLong(payTime);
        dest.writeString(payTimeStr);
        dest.writeLong(time);
        dest.writeString(timeStr);
        dest.writeParcelable(subAccountInfo, flags);
        dest.writeInt(status);
        dest.writeString(reason);
    }

    /**
     * Reads each value in the order writeToParcel wrote it. payTime and time are longs while money
     * and status are ints, so swapping a type or position would misalign every later field.
     */
    public RebateRecordInfo(Parcel in) {
        id = in.readString();
        userName = in.readString();
        appName = in.readString();
        server = in.readString();
        role = in.readString();
        roleName = in.readString();
        remark = in.readString();
        money = in.readInt();
        payTime = in.readLong();
        payTimeStr = in.readString();
        time = in.readLong();
        timeStr = in.readString();
        subAccountInfo = in.readParcelable(SubAccountInfo.class.getClassLoader());
        status = in.readInt();
        reason = in.readString();
    }

    public static final Creator<RebateRecordInfo> CREATOR = new Creator<RebateRecordInfo>() {
        @Override
        public RebateRecordInfo createFromParcel(Parcel in) {
            return new RebateRecordInfo(in);
        }

        @Override
        public RebateRecordInfo[] newArray(int size) {
            return new RebateRecordInfo[size];
        }
    };

    public String getAppName() {
        return appName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the raw integer amount. formatMoney treats that same value as fen when it passes it
     * to SdkUtils.fenToYuan.
     */
    public int getMoney() {
        return money;
    }

    public String formatMoney() {
        return SdkUtils.fenToYuan(money);
    }

    public String getPayTimeStr() {
        return payTimeStr;
    }

    public String getReason() {
        return reason;
    }

    public String getRemark() {
        return remark;
    }

    public String getRole() {
        return role;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServer() {
        return server;
    }

    /**
     * Returns the status code as received. The class defines no constants for its values, so
     * callers compare raw ints.
     */
    public int getStatus() {
        return status;
    }

    public SubAccountInfo getSubAccountInfo() {
        return subAccountInfo;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getUserName() {
        return userName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setSubAccountInfo(SubAccountInfo subAccountInfo) {
        this.subAccountInfo = subAccountInfo;
    }

    // Rebate type text and apply type of the record's detail page; no JSON key is known, not parceled.
    private String rebateType;
    private int applyType;

    public String getRebateType() {
        return rebateType;
    }

    public int getApplyType() {
        return applyType;
    }
}
