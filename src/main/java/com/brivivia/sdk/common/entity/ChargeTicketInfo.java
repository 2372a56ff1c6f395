package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 充值券: one of the user's charge tickets, as the charge ticket pages list them.
 */
public class ChargeTicketInfo {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /** 面值（元） */
    @SerializedName("money")
    private int money;
    /** 使用条件 */
    @SerializedName("desc")
    private String desc;
    /** 到期说明 */
    @SerializedName("expiretext")
    private String expireText;

    public String getName() {
        return name;
    }

    public int getMoney() {
        return money;
    }

    public String getDesc() {
        return desc;
    }

    public String getExpireText() {
        return expireText;
    }
}
