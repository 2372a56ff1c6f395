/*
 * Carries one account role, mapped from JSON keys by Gson and passed between Android components as
 * a Parcelable. The Parcel constructor and writeToParcel handle the same five fields in the same
 * order, and CREATOR lets the platform rebuild instances from that stream.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 账号角色信息
 */

public class AccountRoleInfo implements Parcelable {

    @SerializedName("altid")
    private String roleId;

    @SerializedName("altnickname")
    private String roleName;

    @SerializedName("alttotalmoney")
    private float totalPayMoney;

    @SerializedName("alttotal_realmoney")
    private float totalPayMoneyReal;

    @SerializedName("transfer_desc")
    private String transferDesc;

    /**
     * Sets only the id and the name, so both pay totals stay 0 and the transfer description stays
     * null.
     */
    public AccountRoleInfo(String roleId, String roleName) {
        this.roleId = roleId;
        this.roleName = roleName;
    }

    /**
     * Reads must follow writeToParcel order exactly; swapping two reads of the same type would put
     * values into the wrong fields without any error.
     */
    public AccountRoleInfo(Parcel in) {
        roleId = in.readString();
        roleName = in.readString();
        totalPayMoney = in.readFloat();
        totalPayMoneyReal = in.readFloat();
        transferDesc = in.readString();
    }

    public static final Creator<AccountRoleInfo> CREATOR = new Creator<AccountRoleInfo>() {
        @Override
        public AccountRoleInfo createFromParcel(Parcel in) {
            return new AccountRoleInfo(in);
        }

        @Override
        public AccountRoleInfo[] newArray(int size) {
            return new AccountRoleInfo[size];
        }
    };

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public float getTotalPayMoneyReal() {
        return totalPayMoneyReal;
    }

    public String getTransferDesc() {
        return transferDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roleId);
        dest.writeString(roleName);
        dest.writeFloat(totalPayMoney);
        dest.writeFloat(totalPayMoneyReal);
        dest.writeString(transferDesc);
    }
}
