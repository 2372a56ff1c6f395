/*
 * Wraps the list of banner entries that Gson reads from the bannerMsgInfoList key; the getter
 * returns that list itself, null when the key is absent.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 活动弹窗配置
 */
public class PromotionConfigItem {
    @SerializedName("bannerMsgInfoList")
    private List<BannerMsgInfo> bannerMsgInfoList;

    public PromotionConfigItem() {
    }

    public List<BannerMsgInfo> getBannerMsgInfoList() {
        return bannerMsgInfoList;
    }
}
