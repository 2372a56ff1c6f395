/*
 * Gson-filled record of a type, a count, a showFlag and a versionCode that arrives as a string.
 * Ints missing from the JSON default to 0, which is not the showing value 1.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 红点信息（命令 10602）
 */
public class RedDotInfo {
    @SerializedName("type")
    private int type;
    @SerializedName("count")
    private int count;
    // 1 显示
    @SerializedName("showFlag")
    private int showFlag;
    @SerializedName("versionCode")
    private String versionCode;

    public RedDotInfo() {
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public int getShowFlag() {
        return showFlag;
    }

    public String getVersionCode() {
        return versionCode;
    }
}
