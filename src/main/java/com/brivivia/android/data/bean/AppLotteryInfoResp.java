/*
 * Holds a lottery response: a list of lottery items, the user's score and the lottery's score with
 * its tip text. The two nested score classes get their values from JSON through Gson's
 * SerializedName keys and can also travel through a Parcel. The outer class does not implement
 * Parcelable, so only the nested parts can be parcelled; its three public fields may also be set
 * directly or through the setters.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.LotteryItemInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppLotteryInfoResp {
    public List<LotteryItemInfo> lotteryItems;

    public UserScoreInfo userScoreInfo;

    public LotteryScoreInfo lotteryScoreInfo;

    public List<LotteryItemInfo> getLotteryItems() {
        return lotteryItems;
    }

    public LotteryScoreInfo getLotteryScoreInfo() {
        return lotteryScoreInfo;
    }

    public UserScoreInfo getUserScoreInfo() {
        return userScoreInfo;
    }

    public void setLotteryItems(List<LotteryItemInfo> lotteryItems) {
        this.lotteryItems = lotteryItems;
    }

    public void setLotteryScoreInfo(LotteryScoreInfo lotteryScoreInfo) {
        this.lotteryScoreInfo = lotteryScoreInfo;
    }

    public void setUserScoreInfo(UserScoreInfo userScoreInfo) {
        this.userScoreInfo = userScoreInfo;
    }

    /**
     * Carries one int taken from the JSON key "score"; its parcel form is that single int.
     */
    public static class UserScoreInfo implements Parcelable {
        @SerializedName("score")
        private int score;

        /**
         * Used when building from JSON; score stays 0 until it is filled in.
         */
        public UserScoreInfo() {
        }

        public int getScore() {
            return score;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(score);
        }

        /**
         * Parcelable needs this static CREATOR; it hands each Parcel to the Parcel constructor
         * below.
         */
        public static final Creator<UserScoreInfo> CREATOR = new Creator<UserScoreInfo>() {
            public UserScoreInfo createFromParcel(Parcel source) {
                return new UserScoreInfo(source);
            }

            public UserScoreInfo[] newArray(int size) {
                return new UserScoreInfo[size];
            }
        };

        /**
         * Reads the one int written by writeToParcel, so the two must change together.
         */
        public UserScoreInfo(Parcel parcel) {
            score = parcel.readInt();
        }
    }

    public static class LotteryScoreInfo implements Parcelable {

        /**
         * The JSON key "score" here lands in lotteryScore, and "tip" lands in lotteryRule, so
         * field names differ from the keys.
         */
        @SerializedName("score")
        private int lotteryScore;

        @SerializedName("tip")
        private String lotteryRule;

        public LotteryScoreInfo() {
        }

        public String getLotteryRule() {
            return lotteryRule;
        }

        public int getLotteryScore() {
            return lotteryScore;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The string goes first and the int second; the Parcel constructor reads in that
            // order, and swapping only one side would misread both values.
            dest.writeString(lotteryRule);
            dest.writeInt(lotteryScore);
        }

        /**
         * Delegates to the Parcel constructor, just as UserScoreInfo's CREATOR does.
         */
        public static final Creator<LotteryScoreInfo> CREATOR = new Creator<LotteryScoreInfo>() {
            public LotteryScoreInfo createFromParcel(Parcel source) {
                return new LotteryScoreInfo(source);
            }

            public LotteryScoreInfo[] newArray(int size) {
                return new LotteryScoreInfo[size];
            }
        };

        public LotteryScoreInfo(Parcel parcel) {
            // A null lotteryRule written with writeString reads back as null here.
            lotteryRule = parcel.readString();
            lotteryScore = parcel.readInt();
        }
    }
}
