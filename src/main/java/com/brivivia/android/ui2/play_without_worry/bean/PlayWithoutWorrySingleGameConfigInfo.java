/*
 * Holds one game's worry-free trial state as Gson parses it: a status code that matches the STATUS
 * constants, the trial's start and end, the recharge total and each sub-account's recharge, the
 * refund amount and time, and a reminder title with its list. Amounts and times stay strings
 * exactly as the server sends them, so any formatting or parsing happens where they are used.
 * Every field is read through its getter only.
 */
package com.brivivia.android.ui2.play_without_worry.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 无忧试玩单个游戏的状态: the trial period, what was recharged and what is or was refunded.
 */
public class PlayWithoutWorrySingleGameConfigInfo {
    /**
     * These are the values of status; any other number, including 0 when the key is absent,
     * matches none of them.
     */
    public static final int STATUS_IN_TRIAL = 1;
    public static final int STATUS_REFUNDABLE = 2;
    public static final int STATUS_REFUNDED = 3;
    public static final int STATUS_ENDED = 4;

    // 状态: 1 试玩中, 2 可退还, 3 已退还, 4 已结束
    @SerializedName("status")
    private int status;
    // 状态提示
    @SerializedName("statusTip")
    private String statusTip;
    // 试玩开始时间
    @SerializedName("startTime")
    private String startTime;
    // 试玩结束时间
    @SerializedName("endTime")
    private String endTime;
    // 充值总额
    @SerializedName("rechargeTotal")
    private String rechargeTotal;
    @SerializedName("rechargeDesc")
    private String rechargeDesc;
    // 可退/已退金额, 如 "6.00"
    @SerializedName("refundAmount")
    private String refundAmount;
    @SerializedName("refundTime")
    private String refundTime;
    @SerializedName("reminderTitle")
    private String reminderTitle;
    // 温馨提示
    @SerializedName("reminderList")
    private List<String> reminderList;
    // 各小号的充值
    @SerializedName("subAccountList")
    private List<RechargeSubAccountInfo> subAccountList;

    public int getStatus() {
        return status;
    }

    public String getStatusTip() {
        return statusTip;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getRechargeTotal() {
        return rechargeTotal;
    }

    public String getRechargeDesc() {
        return rechargeDesc;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getReminderTitle() {
        return reminderTitle;
    }

    /**
     * Null, not empty, when the JSON has no reminderList key; the same holds for subAccountList.
     */
    public List<String> getReminderList() {
        return reminderList;
    }

    public List<RechargeSubAccountInfo> getSubAccountList() {
        return subAccountList;
    }

    /**
     * 小号充值信息
     */
    public static class RechargeSubAccountInfo {
        /**
         * One sub-account's name and its recharge amount; the amount is kept as a string like the
         * other amounts.
         */
        @SerializedName("subAccountName")
        private String subAccountName;
        @SerializedName("rechargeAmount")
        private String rechargeAmount;

        public String getSubAccountName() {
            return subAccountName;
        }

        public String getRechargeAmount() {
            return rechargeAmount;
        }
    }
}
