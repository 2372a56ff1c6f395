/*
 * Gson-filled holder of a single image URL; null when the JSON lacks imgUrl.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 抽奖奖品
 */
public class LotteryItemInfo {
    @SerializedName("imgUrl")
    private String imgUrl;

    public LotteryItemInfo() {
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
