/*
 * Holds the worry-free trial's global settings as Gson reads them from JSON: a service URL and an
 * integer tip state, both read through getters only.
 */
package com.brivivia.android.ui2.play_without_worry.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 无忧试玩全局配置
 */
public class PlayWithoutWorryGlobalConfigInfo {
    @SerializedName("serviceUrl")
    private String serviceUrl;
    @SerializedName("tipState")
    private int tipState;

    public PlayWithoutWorryGlobalConfigInfo() {
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public int getTipState() {
        return tipState;
    }
}
