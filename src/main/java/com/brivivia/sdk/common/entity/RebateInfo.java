/*
 * Carries one game rebate application: game, order, recharge account, pay time, amount in fen,
 * role and server details, a needrole flag and sub-account info. fromJson fills it from a JSON
 * string, and setters let callers change the order, role, server, remark, time text, user and
 * sub-account fields. formatMoney renders the amount through SdkUtils, and the Parcel methods move
 * the whole object between Android components.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import app.price.SdkUtils;

/**
 * APP游戏返利信息
 */
public class RebateInfo implements Parcelable{

    // 游戏ID
    @SerializedName("appid")
    private String appId;
    // 游戏名称
    @SerializedName("appname")
    private String appName;
    // 游戏图标
    @SerializedName("icon")
    private String icon;
    // 订单号
    @SerializedName("orderid")
    private String orderId;
    // 充值账号
    @SerializedName("username")
    private String userName;
    // 充值时间
    @SerializedName("paytime")
    private long payTime;
    // 充值时间描述
    @SerializedName("timestring")
    private String timeStr;
    // 充值金额(单位:分)
    @SerializedName("money")
    private int money;
    // 备注
    @SerializedName("remark")
    private String remark;
    // 内容
    @SerializedName("content")
    private String content;
    // 角色名称
    @SerializedName("rolename")
    private String roleName;
    // 角色ID
    @SerializedName("role")
    private String roleId;
    // 区服
    @SerializedName("servername")
    private String serverName;
    // 是否需要填写角色
    @SerializedName("needrole")
    private int needRole;
    // 小号信息
    @SerializedName("alt")
    private SubAccountInfo subAccountInfo;

    public RebateInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the order writeToParcel writes, which starts with icon and ends with remark instead
     * of following the field declarations. The two methods must change together, since a mismatch
     * shifts every later read.
     */
    public RebateInfo(Parcel in) {
        icon = in.readString();
        orderId = in.readString();
        userName = in.readString();
        payTime = in.readLong();
        timeStr = in.readString();
        money = in.readInt();
        appId = in.readString();
        appName = in.readString();
        content = in.readString();
        roleName = in.readString();
        roleId = in.readString();
        serverName = in.readString();
        needRole = in.readInt();
        // Uses SubAccountInfo's class loader to resolve the type named in the parcel. A null
        // sub-account written by writeParcelable reads back as null.
        subAccountInfo = in.readParcelable(SubAccountInfo.class.getClassLoader());
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(orderId);
        dest.writeString(userName);
        dest.writeLong(payTime);
        dest.writeString(timeStr);
        dest.writeInt(money);
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(content);
        dest.writeString(roleName);
        dest.writeString(roleId);
        dest.writeString(serverName);
        dest.writeInt(needRole);
        dest.writeParcelable(subAccountInfo, flags);
        dest.writeString(remark);
    }

    /**
     * Android finds this field by the name CREATOR. createFromParcel simply calls the Parcel
     * constructor, so the read order lives in that constructor.
     */
    public static final Creator<RebateInfo> CREATOR = new Creator<RebateInfo>() {
        @Override
        public RebateInfo createFromParcel(Parcel in) {
            return new RebateInfo(in);
        }

        @Override
        public RebateInfo[] newArray(int size) {
            return new RebateInfo[size];
        }
    };

    public static RebateInfo fromJson(String json) {
        return new Gson().fromJson(json, RebateInfo.class);
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Passes the integer amount in fen to SdkUtils.fenToYuan and returns that method's string. The
     * raw fen value is reachable only through setMoney, since no getter returns it.
     */
    public String formatMoney() {
        return SdkUtils.fenToYuan(money);
    }

    /**
     * Returns the raw needrole int. This class does not check it against roleName or roleId, so
     * callers decide what the value requires.
     */
    public int getNeedRole() {
        return needRole;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPayTime() {
        return payTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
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

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Takes the amount in fen, the same unit as the money key, so formatMoney converts values set
     * here and values parsed from JSON alike.
     */
    public void setMoney(int money) {
        this.money = money;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setSubAccountInfo(SubAccountInfo subAccountInfo) {
        this.subAccountInfo = subAccountInfo;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
