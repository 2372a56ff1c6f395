/*
 * Carries one goods id that Gson reads from the key goodsId; it stays 0 when the key is absent.
 */
package com.brivivia.android.ui2.cloud.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 云手机商品
 */
public class CloudDeviceGoodsItemInfo {
    @SerializedName("goodsId")
    private int goodsId;

    public CloudDeviceGoodsItemInfo() {
    }

    public int getGoodsId() {
        return goodsId;
    }
}
