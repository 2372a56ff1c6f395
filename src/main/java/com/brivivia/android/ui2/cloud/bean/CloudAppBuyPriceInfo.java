/*
 * Holds a price quote that Gson fills from the JSON keys price, priceDesc and errorTip; it has
 * only a no-arg constructor and getters, so its values come from parsing alone.
 */
package com.brivivia.android.ui2.cloud.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 云手机购买价格
 */
public class CloudAppBuyPriceInfo {
    // 价格（分）
    @SerializedName("price")
    private int price;
    @SerializedName("priceDesc")
    private String priceDesc;
    @SerializedName("errorTip")
    private String errorTip;

    public CloudAppBuyPriceInfo() {
    }

    public int getPrice() {
        return price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public String getErrorTip() {
        return errorTip;
    }
}
