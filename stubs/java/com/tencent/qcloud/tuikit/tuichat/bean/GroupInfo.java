/*
 * Stand-in for com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo (IM UI kit).
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

/** A group chat with its face and the user's settings for it. */
public class GroupInfo extends ChatInfo {
    private String faceUrl;
    private boolean messageReceiveOption;
    private boolean topChat;

    public GroupInfo() {
        setType(TYPE_GROUP);
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** True when new messages are received without a notice. */
    public boolean getMessageReceiveOption() {
        return messageReceiveOption;
    }

    public boolean isTopChat() {
        return topChat;
    }
}
