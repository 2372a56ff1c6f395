/*
 * Describes a coupon with its amounts, texts, sharing data, linked app and receive counters,
 * filled from a JSON array by parseList or rebuilt from a Parcel. The amounts are stored as ints
 * and turned into display text through SdkUtils.fenToYuan in getValueText and getLimitText.
 * Several int fields start at -1, which stays in place when the JSON lacks the key, so a missing
 * value differs from a real 0. The setters let callers change the receive state, the use-time text
 * and the linked app after parsing.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.price.SdkUtils;

/**
 * 优惠券信息
 */
public class CouponInfo implements Parcelable {

    @SerializedName("coupon")
    private String couponId;

    @SerializedName("ruleid")
    private String ruleId;

    /**
     * A nested Parcelable, written and read with its class loader in the middle of the parcel
     * stream, right after range.
     */
    @SerializedName("shareinfo")
    private ShareInfo shareInfo;

    @SerializedName("sharetag")
    private String shareTag;

    @SerializedName("quota")
    private int value;

    @SerializedName("quotalevel")
    private int limitValue;

    @SerializedName("use_cond")
    private String useCond;

    @SerializedName("content")
    private String content;

    @SerializedName("timestring")
    private String time;

    @SerializedName("utime_str")
    private String useTimeStr;

    @SerializedName("range")
    private String range;

    @SerializedName("type")
    private String type;

    /**
     * The default -1 survives Gson parsing when is_received is absent, because the no-argument
     * constructor runs the field initializers. The same holds for remainCount, isCardCoupon,
     * isBbuyCard and receiveNum.
     */
    @SerializedName("is_received")
    private int isReceived = -1;

    @SerializedName("coupontitle")
    private String couponTitle;

    @SerializedName("issued_count")
    private int count;

    @SerializedName("surplus_count")
    private int remainCount = -1;

    @SerializedName("couponicon")
    private String couponIcon;

    @SerializedName("end_receive")
    private String endReceive;

    @SerializedName("app")
    private AppInfo appInfo;

    @SerializedName("is_card_coupon")
    private int isCardCoupon = -1;

    @SerializedName("is_buy_card")
    private int isBbuyCard = -1;

    @SerializedName("receive_num")
    private int receiveNum = -1; //领取券的个数

    public CouponInfo() {
    }

    /**
     * The TypeToken keeps the element type, so Gson builds CouponInfo objects, including the
     * nested ShareInfo and AppInfo, instead of maps; null input returns null.
     */
    public static List<CouponInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<CouponInfo>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    /**
     * The parcel order differs from the declaration order: couponId, value and limitValue come
     * first, then the texts and shareInfo, and so on down to receiveNum. It must stay identical to
     * writeToParcel because each read takes the next value by position; a -1 that was written
     * comes back as -1.
     */
    public CouponInfo(Parcel in) {
        couponId = in.readString();
        value = in.readInt();
        limitValue = in.readInt();
        useCond = in.readString();
        content = in.readString();
        time = in.readString();
        useTimeStr = in.readString();
        range = in.readString();
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        shareTag = in.readString();
        couponTitle = in.readString();
        couponIcon = in.readString();
        type = in.readString();
        isReceived = in.readInt();
        // AppInfo's class loader is needed to recreate the nested object; a null appInfo written
        // by writeParcelable reads back as null.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        endReceive = in.readString();
        ruleId = in.readString();
        count = in.readInt();
        remainCount = in.readInt();
        isCardCoupon = in.readInt();
        isBbuyCard = in.readInt();
        receiveNum = in.readInt();
    }

    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel in) {
            return new CouponInfo(in);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getEndReceive() {
        return endReceive;
    }

    public int getIsBbuyCard() {
        return isBbuyCard;
    }

    public int getIsCardCoupon() {
        return isCardCoupon;
    }

    public int getIsReceived() {
        return isReceived;
    }

    /**
     * Formats limitValue through fenToYuan; the stored int has no getter of its own.
     */
    public String getLimitText() {
        return SdkUtils.fenToYuan(limitValue);
    }

    public String getRange() {
        return range;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public String getRuleId() {
        return ruleId;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getShareTag() {
        return shareTag;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUseCond() {
        return useCond;
    }

    public String getUseTimeStr() {
        return useTimeStr;
    }

    public int getValue() {
        return value;
    }

    /**
     * Applies the same conversion to value, while getValue returns the raw int.
     */
    public String getValueText() {
        return SdkUtils.fenToYuan(value);
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /**
     * Lets callers update the received state after parsing; the new value is parceled the same way
     * as a parsed one.
     */
    public void setIsReceived(int isReceived) {
        this.isReceived = isReceived;
    }

    public void setUseTimeStr(String useTimeStr) {
        this.useTimeStr = useTimeStr;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponId);
        dest.writeInt(value);
        dest.writeInt(limitValue);
        dest.writeString(useCond);
        dest.writeString(content);
        dest.writeString(time);
        dest.writeString(useTimeStr);
        dest.writeString(range);
        dest.writeParcelable(shareInfo, flags);
        dest.writeString(shareTag);
        dest.writeString(couponTitle);
        dest.writeString(couponIcon);
        dest.writeString(type);
        dest.writeInt(isReceived);
        dest.writeParcelable(appInfo, flags);
        dest.writeString(endReceive);
        dest.writeString(ruleId);
        dest.writeInt(count);
        dest.writeInt(remainCount);
        dest.writeInt(isCardCoupon);
        dest.writeInt(isBbuyCard);
        dest.writeInt(receiveNum);
    }

    // Price of a coupon that is not a card coupon; no JSON key is known for it and it is not parceled.
    private String exchangePrice;

    public String getExchangePrice() {
        return exchangePrice;
    }
}
