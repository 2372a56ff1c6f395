package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 转游记录详情（命令 18103）
 */
public class TransferHistoryDetailInfo {
    /**
     * The only number in the record; 0 when absent from the JSON, and its values are not mapped
     * here.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("reason")
    private String reason;
    /**
     * Kept as the string the JSON sends, unlike the numeric createtime fields of other records, so
     * any formatting or parsing is up to the caller.
     */
    @SerializedName("time")
    private String time;
    @SerializedName("exitGameIcon")
    private String exitGameIcon;
    @SerializedName("exitGameName")
    private String exitGameName;
    @SerializedName("exitSuffixLabel")
    private String exitSuffixLabel;
    @SerializedName("exitSubAccount")
    private String exitSubAccount;
    @SerializedName("exitServer")
    private String exitServer;
    @SerializedName("exitRoleName")
    private String exitRoleName;
    @SerializedName("inScheme")
    private String inScheme;
    @SerializedName("inGameIcon")
    private String inGameIcon;
    @SerializedName("inGameName")
    private String inGameName;
    @SerializedName("inSuffixLabel")
    private String inSuffixLabel;
    @SerializedName("inAccount")
    private String inAccount;
    @SerializedName("inServer")
    private String inServer;
    @SerializedName("inRoleName")
    private String inRoleName;
    @SerializedName("inRoleId")
    private String inRoleId;
    @SerializedName("copyrightNotice")
    private String copyrightNotice;

    public TransferHistoryDetailInfo() {
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getTime() {
        return time;
    }

    public String getExitGameIcon() {
        return exitGameIcon;
    }

    public String getExitGameName() {
        return exitGameName;
    }

    public String getExitSuffixLabel() {
        return exitSuffixLabel;
    }

    public String getExitSubAccount() {
        return exitSubAccount;
    }

    public String getExitServer() {
        return exitServer;
    }

    public String getExitRoleName() {
        return exitRoleName;
    }

    public String getInScheme() {
        return inScheme;
    }

    public String getInGameIcon() {
        return inGameIcon;
    }

    public String getInGameName() {
        return inGameName;
    }

    public String getInSuffixLabel() {
        return inSuffixLabel;
    }

    public String getInAccount() {
        return inAccount;
    }

    public String getInServer() {
        return inServer;
    }

    public String getInRoleName() {
        return inRoleName;
    }

    public String getInRoleId() {
        return inRoleId;
    }

    public String getCopyrightNotice() {
        return copyrightNotice;
    }
}
