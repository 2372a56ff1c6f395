/*
 * One VIP privilege entry with a title, description and icon URL, filled by Gson and read only
 * through getters.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * VIP 特权
 */
public class VipPrivilegeInfo {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("iconUrl")
    private String iconUrl;

    public VipPrivilegeInfo() {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
