/*
 * Holds one message as Gson parses it: text fields, a time value, a jump target, and lists of
 * buttons and apps. It has no setters and is not Parcelable.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 消息信息
 */
public class MessageInfo {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    // HTML 文本
    @SerializedName("content")
    private String content;
    /**
     * A long that is 0 when the key is absent; the code fixes no unit for it.
     */
    @SerializedName("time")
    private long time;
    @SerializedName("jumpText")
    private String jumpText;
    @SerializedName("jumpInfo")
    private JumpInfo jumpInfo;
    @SerializedName("buttonList")
    private List<MsgButtonInfo> buttonList;
    @SerializedName("msgAppList")
    private List<MsgAppInfo> msgAppList;

    public MessageInfo() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public String getJumpText() {
        return jumpText;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    /**
     * Returns the parsed list itself, null when the key is absent; changes made through it change
     * this message.
     */
    public List<MsgButtonInfo> getButtonList() {
        return buttonList;
    }

    public List<MsgAppInfo> getMsgAppList() {
        return msgAppList;
    }
}
