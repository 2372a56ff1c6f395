/*
 * Holds a channel gift popup setting, parsed from JSON by parseJson and passed around as a
 * Parcelable. isPopupGiftValid decides from the flag, the app id and the poster image whether the
 * popup can be shown. The Parcel constructor reads through readFromParcel, which must match
 * writeToParcel's order of flag, image, app id.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 渠道礼包配置
 */
public class ChannelGiftConfig implements Parcelable {

    /**
     * 是否开启弹框礼包 1:开启
     */
    @SerializedName("is_popup_gift")
    private int isPopupGift;
    /**
     * 礼包海报大图
     */
    @SerializedName("gift_img")
    private String giftImg;
    /**
     * 应用id
     */
    @SerializedName("appid")
    private String appId;

    public ChannelGiftConfig() {
    }

    public ChannelGiftConfig(Parcel in) {
        readFromParcel(in);
    }

    /**
     * 礼包设置有效
     */
    public boolean isPopupGiftValid() {
        // True only when the flag is exactly 1 and both strings are non-null and non-empty. For
        // example, flag 1 with an empty giftImg gives false, and flag 2 gives false whatever the
        // strings hold.
        return isPopupGift == 1 && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(giftImg);
    }

    /**
     * Overwrites all three fields, so it can also refill an existing instance from a Parcel
     * positioned at this object's data.
     */
    public void readFromParcel(Parcel in) {
        isPopupGift = in.readInt();
        giftImg = in.readString();
        appId = in.readString();
    }

    /**
     * Creates a new Gson on each call. Null input yields null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static ChannelGiftConfig parseJson(String jsonStr) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, ChannelGiftConfig.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isPopupGift);
        dest.writeString(giftImg);
        dest.writeString(appId);
    }

    public static final Creator<ChannelGiftConfig> CREATOR = new Creator<ChannelGiftConfig>() {
        @Override
        public ChannelGiftConfig createFromParcel(Parcel in) {
            return new ChannelGiftConfig(in);
        }

        @Override
        public ChannelGiftConfig[] newArray(int size) {
            return new ChannelGiftConfig[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    @Override
    public String toString() {
        return "ChannelGiftConfig{" +
                "isPopupGift=" + isPopupGift +
                ", giftImg='" + giftImg + '\'' +
                ", appId='" + appId + '\'' +
                '}';
    }
}
