/*
 * Models the save-money-card page response: a card list, several display strings, an int card
 * status and a nested recommended-purchase block, all mapped from JSON keys. The outer class is
 * not Parcelable and exposes getters. cardStatus is the only field with a setter, so a caller can
 * change the status after parsing. SaveMoneyRecInfo is Parcelable and writes its card, two int
 * amounts and main text in a fixed order.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.SaveMoneyCardInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveMoneyCardPageResp {

    @SerializedName("list")
    private List<SaveMoneyCardInfo> saveMoneyCardList;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("remaining_text")
    private String remainingText;

    @SerializedName("minor_desc")
    private String minorDesc;

    @SerializedName("content")
    private String content;

    /**
     * Raw int from card_status; it stays 0 if the key is absent.
     */
    @SerializedName("card_status")
    private int cardStatus;

    @SerializedName("recommend_buy_info")
    private SaveMoneyRecInfo recommendBuyInfo;

    public static class SaveMoneyRecInfo implements Parcelable {

        /**
         * 推荐卡信息
         */
        @SerializedName("card_info")
        private SaveMoneyCardInfo mRecSaveMoneyCardInfo;

        /**
         * 推荐省了多少钱
         */
        @SerializedName("money")
        private int mRecMoney;

        /**
         * 推荐省下的限制
         */
        @SerializedName("limit_money")
        private int mRecLimitMoney;

        /**
         * 主要信息
         */
        @SerializedName("main_text")
        private String mRecMainText;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The card is nested with writeParcelable, which writes its class name first; this
            // relies on SaveMoneyCardInfo being Parcelable.
            dest.writeParcelable(this.mRecSaveMoneyCardInfo, flags);
            // Both amounts are ints, so the constructor must keep reading money before limit
            // money; a swap would not fail, it would just exchange the two values.
            dest.writeInt(this.mRecMoney);
            dest.writeInt(this.mRecLimitMoney);
            dest.writeString(this.mRecMainText);
        }

        public SaveMoneyRecInfo() {}

        public SaveMoneyRecInfo(Parcel in) {
            // Reads mirror writeToParcel in order: card, money, limit money, main text.
            this.mRecSaveMoneyCardInfo = in.readParcelable(SaveMoneyCardInfo.class.getClassLoader());
            this.mRecMoney = in.readInt();
            this.mRecLimitMoney = in.readInt();
            this.mRecMainText = in.readString();
        }

        public static final Parcelable.Creator<SaveMoneyRecInfo> CREATOR = new Parcelable.Creator<SaveMoneyRecInfo>() {
            @Override
            public SaveMoneyRecInfo createFromParcel(Parcel source) {
                return new SaveMoneyRecInfo(source);
            }

            @Override
            public SaveMoneyRecInfo[] newArray(int size) {
                return new SaveMoneyRecInfo[size];
            }
        };

    }

    public String getContent() {
        return content;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public String getDesc() {
        return desc;
    }

    public String getMinorDesc() {
        return minorDesc;
    }

    public List<SaveMoneyCardInfo> getSaveMoneyCardList() {
        return saveMoneyCardList;
    }

    public String getRemainingText() {
        return remainingText;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only mutator in the class; lets the status change without parsing the response again.
     */
    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

}
