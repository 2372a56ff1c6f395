/*
 * One VIP purchase option, filled only by Gson from the keys named on each field and read through
 * getters. It carries both desc and description as separate keys, and a price int beside an
 * original price kept as a string.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * VIP 购买选项
 */
public class VipOptionInfo {
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("description")
    private String description;
    @SerializedName("giftText")
    private String giftText;
    @SerializedName("iconUrl")
    private String iconUrl;
    /**
     * Price is an int while originPrice is a string, so any comparison between them needs a
     * conversion that this class does not do.
     */
    @SerializedName("price")
    private int price;
    // 原价
    @SerializedName("originPrice")
    private String originPrice;
    /**
     * Both booleans are false whenever their key is absent from the JSON.
     */
    @SerializedName("showBadge")
    private boolean showBadge;
    @SerializedName("showIcon")
    private boolean showIcon;

    public VipOptionInfo() {
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescription() {
        return description;
    }

    public String getGiftText() {
        return giftText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public boolean isShowIcon() {
        return showIcon;
    }
}
