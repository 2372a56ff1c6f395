package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 系统消息状态
 */
public class SysMsgStateInfo {
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    // 1 有未读
    @SerializedName("unreadState")
    private int unreadState;
    @SerializedName("time")
    private long time;

    public SysMsgStateInfo() {
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getUnreadState() {
        return unreadState;
    }

    public long getTime() {
        return time;
    }
}
