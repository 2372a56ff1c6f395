/*
 * Mutable holder for one tab label of the gift page, pairing its title text with whether that tab
 * is selected; both stay null and false until set.
 */
package com.brivivia.sdk.common.entity;

/**
 * SDK 礼包页的标签项
 */
public class SdkIndicatorInfo {
    private String title;
    private boolean selected;

    public SdkIndicatorInfo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
