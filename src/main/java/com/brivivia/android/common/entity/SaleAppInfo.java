/*
 * Gson-filled pair of a numeric appId, 0 when absent from the JSON, and the app's name.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 可出售的游戏
 */
public class SaleAppInfo {
    @SerializedName("appId")
    private int appId;
    @SerializedName("appName")
    private String appName;

    public SaleAppInfo() {
    }

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }
}
