/*
 * VIP state of the user together with its purchase options and privileges. It is parsed in one
 * step by fromJson, and Gson fills the nested optionList and privilegeList as VipOptionInfo and
 * VipPrivilegeInfo elements. It is not Parcelable and exposes only getters.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * VIP 信息（命令 803）
 */
public class VipInfo {
    // 2 已过期
    @SerializedName("status")
    private int status;
    @SerializedName("vipIconUrl")
    private String vipIconUrl;
    /**
     * Extra points and extra value arrive as strings, so nothing here does arithmetic on them.
     */
    @SerializedName("extraPoints")
    private String extraPoints;
    @SerializedName("extraValue")
    private String extraValue;
    @SerializedName("levelText")
    private String levelText;
    @SerializedName("description")
    private String description;
    @SerializedName("tip")
    private String tip;
    @SerializedName("intro")
    private String intro;
    @SerializedName("detail")
    private String detail;
    @SerializedName("privilegeTitle")
    private String privilegeTitle;
    /**
     * Stays null when the key is missing from the JSON, so callers must check before iterating,
     * and the same holds for privilegeList.
     */
    @SerializedName("optionList")
    private List<VipOptionInfo> optionList;
    @SerializedName("privilegeList")
    private List<VipPrivilegeInfo> privilegeList;

    public VipInfo() {
    }

    /**
     * Builds a new Gson per call; it returns null for empty input and throws JsonSyntaxException
     * on malformed JSON.
     */
    public static VipInfo fromJson(String json) {
        return new Gson().fromJson(json, VipInfo.class);
    }

    public int getStatus() {
        return status;
    }

    public String getVipIconUrl() {
        return vipIconUrl;
    }

    public String getExtraPoints() {
        return extraPoints;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public String getLevelText() {
        return levelText;
    }

    public String getDescription() {
        return description;
    }

    public String getTip() {
        return tip;
    }

    public String getIntro() {
        return intro;
    }

    public String getDetail() {
        return detail;
    }

    public String getPrivilegeTitle() {
        return privilegeTitle;
    }

    /**
     * Returns the list instance itself, so changes made by a caller also change this object.
     */
    public List<VipOptionInfo> getOptionList() {
        return optionList;
    }

    public List<VipPrivilegeInfo> getPrivilegeList() {
        return privilegeList;
    }
}
