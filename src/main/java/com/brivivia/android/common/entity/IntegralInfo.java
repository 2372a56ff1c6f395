package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 积分收支记录（命令 11104）: what the points were for, when, and the signed amount.
 */
public class IntegralInfo {

    @SerializedName("title")
    public String title;

    /** When, in seconds, as createtime is elsewhere. */
    @SerializedName("createtime")
    public long time;

    @SerializedName("score")
    public String integral;

    public IntegralInfo() {
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public String getIntegral() {
        return integral;
    }
}
