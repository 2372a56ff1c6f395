package com.brivivia.android.ui2.medal.bean;

import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

/** A user's medal wall: how many medals, how many users that beats, the user and a share link. */
public class UserMedalWallInfo {

    @SerializedName("medalcount")
    private int medalCount;
    @SerializedName("beatpercent")
    private String beatPercent;
    @SerializedName("beattext")
    private String beatText;
    @SerializedName("shareinfo")
    private ShareInfo shareInfo;
    @SerializedName("userinfo")
    private UserInfo userInfo;

    public int getMedalCount() {
        return medalCount;
    }

    /** The share of users beaten, without the "%". */
    public String getBeatPercent() {
        return beatPercent;
    }

    public String getBeatText() {
        return beatText;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
