/*
 * Holds the invitation-code registration guide as Gson fills it from JSON: a picture URL, a tip, a
 * help title and body, the text shown on leaving, and a jump target. Every field is read through
 * getters only, and a key missing from the JSON leaves its field null.
 */
package com.brivivia.android.ui2.intercept_register.bean;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 邀请码注册引导
 */
public class InterceptRegisterGuideInfo {
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("tipText")
    private String tipText;
    @SerializedName("helpTitle")
    private String helpTitle;
    @SerializedName("helpContent")
    private String helpContent;
    @SerializedName("exitTip")
    private String exitTip;
    @SerializedName("jumpInfo")
    private JumpInfo jumpInfo;

    /**
     * Gson uses this no-argument constructor to build the object before it sets the fields.
     */
    public InterceptRegisterGuideInfo() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTipText() {
        return tipText;
    }

    public String getHelpTitle() {
        return helpTitle;
    }

    public String getHelpContent() {
        return helpContent;
    }

    public String getExitTip() {
        return exitTip;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
