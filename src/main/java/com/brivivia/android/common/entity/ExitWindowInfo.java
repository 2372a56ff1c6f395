/*
 * Describes an exit popup with an icon, a title, a button label and a JumpInfo action. parseList
 * turns a JSON array into a list of these objects, which can then be passed on as Parcelables. The
 * string fields start as empty strings, so objects parsed from JSON that lack a key still return
 * "" instead of null. That default is lost once the object is rebuilt from a Parcel that carried
 * nulls.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ExitWindowInfo implements Parcelable {
    public static final Creator<ExitWindowInfo> CREATOR = new Creator<ExitWindowInfo>() {
        @Override
        public ExitWindowInfo createFromParcel(Parcel in) {
            return new ExitWindowInfo(in);
        }

        @Override
        public ExitWindowInfo[] newArray(int size) {
            return new ExitWindowInfo[size];
        }
    };

    /**
     * Gson keeps this "" default when "icon" is absent, because it creates the object through the
     * no-argument constructor.
     */
    @SerializedName(value = "icon")
    private String icon = "";

    @SerializedName(value = "title")
    private String title = "";

    /**
     * The button label comes from the "act_label" key; the field name does not match the JSON key.
     */
    @SerializedName(value = "act_label")
    private String btnTitle = "";

    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public ExitWindowInfo() {

    }

    /**
     * Reads strings in the same sequence writeToParcel writes them. Unlike JSON parsing, a null
     * written here replaces the "" default with null.
     */
    public ExitWindowInfo(Parcel in) {
        icon = in.readString();
        title = in.readString();
        btnTitle = in.readString();
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(btnTitle);
        dest.writeParcelable(jumpInfo, flags);
    }

    /**
     * A TypeToken keeps the ArrayList element type for Gson. A null input gives null, and an empty
     * JSON array gives an empty list.
     */
    public static List<ExitWindowInfo> parseList(String data) {
        return new Gson().fromJson(data, new TypeToken<ArrayList<ExitWindowInfo>>() {
        }.getType());
    }

}
