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

    /** The state of the newest message: unread when it is newer than the time the header was last opened. */
    public SysMsgStateInfo(MessageInfo newest, long lastSeenTime) {
        title = newest.getTitle();
        content = newest.getContent();
        time = newest.getTime();
        unreadState = time > lastSeenTime ? 1 : 0;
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
