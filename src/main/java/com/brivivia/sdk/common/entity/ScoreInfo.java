/*
 * Carries a rating as Gson parses it: the overall score as text and one float per star level, from
 * five stars down to one. It is Parcelable so the values can pass between Android components.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 评分信息
 */
public class ScoreInfo implements Parcelable {
    // 评分, 如 "8.5"
    @SerializedName("score")
    private String score;
    /**
     * These floats are 0 when their keys are absent; nothing here bounds them or checks that they
     * add up to a total.
     */
    @SerializedName("fiveStarRate")
    private float fiveStarRate;
    @SerializedName("fourStarRate")
    private float fourStarRate;
    @SerializedName("threeStarRate")
    private float threeStarRate;
    @SerializedName("twoStarRate")
    private float twoStarRate;
    @SerializedName("oneStarRate")
    private float oneStarRate;

    public ScoreInfo() {
    }

    /**
     * Reads the string first, then the five floats from five stars down to one, in the order
     * writeToParcel writes them; reordering either side shifts every later value.
     */
    protected ScoreInfo(Parcel in) {
        score = in.readString();
        fiveStarRate = in.readFloat();
        fourStarRate = in.readFloat();
        threeStarRate = in.readFloat();
        twoStarRate = in.readFloat();
        oneStarRate = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(score);
        dest.writeFloat(fiveStarRate);
        dest.writeFloat(fourStarRate);
        dest.writeFloat(threeStarRate);
        dest.writeFloat(twoStarRate);
        dest.writeFloat(oneStarRate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScoreInfo> CREATOR = new Creator<ScoreInfo>() {
        @Override
        public ScoreInfo createFromParcel(Parcel in) {
            return new ScoreInfo(in);
        }

        @Override
        public ScoreInfo[] newArray(int size) {
            return new ScoreInfo[size];
        }
    };

    /**
     * Returns the raw text unparsed; a caller that needs a number must parse it and handle null.
     */
    public String getScore() {
        return score;
    }

    public float getFiveStarRate() {
        return fiveStarRate;
    }

    public float getFourStarRate() {
        return fourStarRate;
    }

    public float getThreeStarRate() {
        return threeStarRate;
    }

    public float getTwoStarRate() {
        return twoStarRate;
    }

    public float getOneStarRate() {
        return oneStarRate;
    }
}
