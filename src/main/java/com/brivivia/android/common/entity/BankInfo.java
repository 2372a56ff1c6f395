/*
 * Holds a bank id and name that Gson reads from "bankid" and "bankname", and can be passed as a
 * Parcelable. parseList maps a JSON array to a list of these, and the parcel code writes and reads
 * the id before the name.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 *   银行卡
 */
public class BankInfo implements Parcelable {

    @SerializedName("bankid")
    private String bankId;
    @SerializedName("bankname")
    private String bankName;

    /**
     * The TypeToken captures ArrayList<BankInfo> so that Gson creates BankInfo elements rather
     * than generic maps. Null input returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static List<BankInfo> parseList(String remarkExtraStr) {
        Type type = new TypeToken<ArrayList<BankInfo>>() {
        }.getType();
        return new Gson().fromJson(remarkExtraStr, type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankId);
        dest.writeString(this.bankName);
    }

    public BankInfo() {
    }

    /**
     * Reads the id and then the name, matching writeToParcel; changing the order on only one side
     * would swap the two values.
     */
    public BankInfo(Parcel in) {
        this.bankId = in.readString();
        this.bankName = in.readString();
    }

    public static final Parcelable.Creator<BankInfo> CREATOR = new Parcelable.Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel source) {
            return new BankInfo(source);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
