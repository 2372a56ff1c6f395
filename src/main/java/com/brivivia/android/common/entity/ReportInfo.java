/*
 * Gson-filled record of three strings. The fields use camel-case names while the JSON keys are all
 * lower case (gamename, platformname, discount), and discount is kept as a string, not a number.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 我的举报（命令 10619）: one discount-platform report as it was sent (cmd 10618).
 */
public class ReportInfo {

    @SerializedName("gamename")
    private String gameName;
    @SerializedName("platformname")
    private String platformName;
    @SerializedName("discount")
    private String discount;

    public ReportInfo() {
    }

    public String getGameName() {
        return gameName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getDiscount() {
        return discount;
    }
}
