/*
 * Describes one purchasable card option as Gson reads it from the ralnorio_list array: ids,
 * duration, coin amounts, numeric prices and their display texts, a tag and a default-selected
 * flag. RalnoRioGoodsAdapter shows the text fields and the selected flag, not the numeric prices.
 * Instances are Parcelable so the list can travel inside RalnoRioResp, and the selected flag is
 * the only field that can change after parsing.
 */
package com.brivivia.android.ui2.ralnorio.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RalnoRioItemInfo implements Parcelable {

    /**
     * 会员卡ID
     */
    @SerializedName("id")
    private int id;
    /**
     * 时长
     */
    @SerializedName("days")
    private int days;
    /**
     * 名称
     */
    @SerializedName("name")
    private String title;
    /**
     * 日赠送人民币券数量
     */
    @SerializedName("day_coin")
    private int dayCoin;
    /**
     * 赠送总人民币券数量
     */
    @SerializedName("give_coin")
    private int giveCoin;
    /**
     * 直接优惠多少现金买断会员卡（元，展示为整数）
     */
    @SerializedName("price")
    private int realPrice;
    /**
     * price展示文本
     */
    @SerializedName("price_text")
    private String realPriceText;
    /**
     * 正常价格（元，展示为整数）
     */
    @SerializedName("selling_price")
    private int price;
    /**
     * sellingprice展示文本
     */
    @SerializedName("selling_price_text")
    private String priceText;
    /**
     * 赠送人民币券展示文本
     */
    @SerializedName("give_coin_text")
    private String giveCoinText;

    /**
     * Shown by RalnoRioGoodsAdapter above the card when non-empty and hidden otherwise.
     */
    @SerializedName("tag")
    private String topTag;
    /**
     * 是否默认选中
     */
    @SerializedName("check")
    private boolean isSelected;

    /**
     * Gson builds instances with this constructor, so absent keys give 0, null or false.
     */
    public RalnoRioItemInfo() {
    }

    public static final Creator<RalnoRioItemInfo> CREATOR = new Creator<RalnoRioItemInfo>() {
        @Override
        public RalnoRioItemInfo createFromParcel(Parcel in) {
            return new RalnoRioItemInfo(in);
        }

        @Override
        public RalnoRioItemInfo[] newArray(int size) {
            return new RalnoRioItemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order differs from the field declarations; the Parcel constructor reads in
        // exactly this order, so a new field must be added at the same position in both.
        parcel.writeInt(id);
        parcel.writeString(title);
        parcel.writeInt(realPrice);
        parcel.writeString(realPriceText);
        parcel.writeInt(price);
        parcel.writeString(priceText);
        parcel.writeInt(giveCoin);
        parcel.writeString(giveCoinText);
        parcel.writeInt(dayCoin);
        parcel.writeString(topTag);
        // The flag is stored as one byte, 1 for true and 0 for false, and read back as true for
        // any non-zero byte.
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeInt(days);
    }

    public RalnoRioItemInfo(Parcel parcel) {
        id = parcel.readInt();
        title = parcel.readString();
        realPrice = parcel.readInt();
        realPriceText = parcel.readString();
        price = parcel.readInt();
        priceText = parcel.readString();
        giveCoin = parcel.readInt();
        giveCoinText = parcel.readString();
        dayCoin = parcel.readInt();
        topTag = parcel.readString();
        isSelected = parcel.readByte() != 0;
        days = parcel.readInt();
    }

    public int getDayCoin() {
        return dayCoin;
    }

    public int getDays() {
        return days;
    }

    public int getGiveCoin() {
        return giveCoin;
    }

    public String getGiveCoinText() {
        return giveCoinText;
    }

    public int getId() {
        return id;
    }

    public String getPriceText() {
        return priceText;
    }

    public int getRealPrice() {
        return realPrice;
    }

    public String getRealPriceText() {
        return realPriceText;
    }

    public String getTitle() {
        return title;
    }

    public String getTopTag() {
        return topTag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changing this on an item in the list the adapter holds takes effect on that row's next bind.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
