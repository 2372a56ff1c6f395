/*
 * Holds the userId and token that Gson reads from JSON; the no-arg constructor lets Gson build it,
 * and only getters expose the values.
 */
package com.brivivia.android.ui2.cloud.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 云手机 SDK 初始化信息
 */
public class CloudAppInitInfo {
    @SerializedName("userId")
    private String userId;
    @SerializedName("token")
    private String token;

    public CloudAppInitInfo() {
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
