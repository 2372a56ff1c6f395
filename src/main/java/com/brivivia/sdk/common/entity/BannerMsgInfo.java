/*
 * Holds one banner image entry as Gson parses it: an icon string, two int scale values and a jump
 * target, with getters only.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 活动弹窗图片
 */
public class BannerMsgInfo {
    @SerializedName("icon")
    private String icon;
    /**
     * Both scale values are 0 when their keys are absent.
     */
    @SerializedName("widthScale")
    private int widthScale;
    @SerializedName("heightScale")
    private int heightScale;
    @SerializedName("jumpInfo")
    private JumpInfo jumpInfo;

    public BannerMsgInfo() {
    }

    public String getIcon() {
        return icon;
    }

    public int getWidthScale() {
        return widthScale;
    }

    public int getHeightScale() {
        return heightScale;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
