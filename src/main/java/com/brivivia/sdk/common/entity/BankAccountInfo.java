/*
 * Represents a bank account entry, parsed from a JSON array by parseList and passed between
 * components as a Parcelable. The parcel format is three strings in the order id, name, photos,
 * shared by the Parcel constructor and writeToParcel.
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

/**
 * 银行账户信息
 */

public class BankAccountInfo implements Parcelable {
    @SerializedName("settleaccountid")
    private String accountId;

    @SerializedName("accountinfo")
    private String accountName;

    @SerializedName("idcard_photos")
    private String idcardPhotos;

    public BankAccountInfo() {
    }

    public BankAccountInfo(Parcel in) {
        accountId = in.readString();
        accountName = in.readString();
        idcardPhotos = in.readString();
    }

    public static final Creator<BankAccountInfo> CREATOR = new Creator<BankAccountInfo>() {
        @Override
        public BankAccountInfo createFromParcel(Parcel in) {
            return new BankAccountInfo(in);
        }

        @Override
        public BankAccountInfo[] newArray(int size) {
            return new BankAccountInfo[size];
        }
    };

    public String getAccountName() {
        return accountName;
    }

    public String getIdcardPhotos() {
        return idcardPhotos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(accountName);
        dest.writeString(idcardPhotos);
    }

    public static List<BankAccountInfo> parseList(String json) {
        // The anonymous TypeToken subclass keeps the generic ArrayList<BankAccountInfo> type at
        // runtime. Gson needs it to build the list elements as BankAccountInfo rather than generic
        // maps.
        Type type = new TypeToken<ArrayList<BankAccountInfo>>() {}.getType();
        Gson gson = new Gson();
        // Null input returns null, and an empty JSON array gives an empty list.
        return gson.fromJson(json, type);
    }
}
