/*
 * Holds two text blocks for the rebate apply screen: the apply instructions and the history
 * description. fromJson builds it from JSON, and Android Parcels carry it as two strings, apply
 * first and then history.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 返利申请-申请说明
 *
 */
public class RebateIntroInfo implements Parcelable {

    // 申请说明
    @SerializedName("apply")
    private String apply;
    // 申请历史表说明
    @SerializedName("history")
    private String history;

    public RebateIntroInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apply);
        dest.writeString(history);
    }

    /**
     * Reads apply before history, matching writeToParcel. Swapping the two would not fail but
     * would silently exchange the texts.
     */
    public RebateIntroInfo(Parcel in) {
        apply = in.readString();
        history = in.readString();
    }

    public static final Creator<RebateIntroInfo> CREATOR = new Creator<RebateIntroInfo>() {
        @Override
        public RebateIntroInfo createFromParcel(Parcel in) {
            return new RebateIntroInfo(in);
        }

        @Override
        public RebateIntroInfo[] newArray(int size) {
            return new RebateIntroInfo[size];
        }
    };

    /**
     * Creates a new Gson on every call. A missing apply or history key leaves that getter
     * returning null, and malformed JSON throws JsonSyntaxException.
     */
    public static RebateIntroInfo fromJson(String json) {
        return new Gson().fromJson(json, RebateIntroInfo.class);
    }

    public String getApply() {
        return apply;
    }

    public String getHistory() {
        return history;
    }
}
