/*
 * A Gson-mapped, Serializable record of one payment: each field reads its value from the JSON key
 * in its @SerializedName. Several fields (order id and number, product name, count, extra data and
 * the game, role, server, notify and channel values) have getters but no setters. The rest can
 * also be changed by the pay flow once the object exists.
 */
package com.brivivia.sdk.api;

import com.google.gson.annotations.SerializedName;

/**
 * Payment parameters handed to the pay screens (order, goods, amount, coupon).
 */
public class PayInfo implements java.io.Serializable {
    /**
     * The order carries two identifiers, an int id and a String number, and nothing here keeps
     * them consistent.
     */
    @SerializedName("orderId")
    private int orderId;
    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("goodsId")
    private String goodsId;
    @SerializedName("productId")
    private String productId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("couponId")
    private String couponId;
    /**
     * Kept as an opaque int; nothing in this class reads or checks it.
     */
    @SerializedName("activityMode")
    private int activityMode;
    // 金额
    @SerializedName("amount")
    private int amount;
    // 金额（分）
    @SerializedName("money")
    private int money;
    // 价格（分）
    @SerializedName("price")
    private int price;
    @SerializedName("count")
    private int count;
    @SerializedName("extra")
    private String extra;
    @SerializedName("extraData")
    private String extraData;
    @SerializedName("gameId")
    private String gameId;
    @SerializedName("roleId")
    private String roleId;
    @SerializedName("serverId")
    private String serverId;
    @SerializedName("notifyUrl")
    private String notifyUrl;
    @SerializedName("channelId")
    private String channelId;

    /**
     * The public no-arg constructor lets Gson build the object through it, so a key missing from
     * the JSON leaves its field at the Java default: for example, JSON with only "orderNo" gives
     * orderId 0 and couponId null.
     */
    public PayInfo() {
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getActivityMode() {
        return activityMode;
    }

    public void setActivityMode(int activityMode) {
        this.activityMode = activityMode;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getGameId() {
        return gameId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getServerId() {
        return serverId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getChannelId() {
        return channelId;
    }
}
