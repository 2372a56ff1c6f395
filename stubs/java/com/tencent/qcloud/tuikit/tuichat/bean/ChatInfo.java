/*
 * Stand-in for com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo (IM UI kit, an unpublished source
 * module).
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

/** The chat a chat page shows; handed to it as the "chatInfo" extra. */
public class ChatInfo implements Serializable {
    /** Chat type of a one-to-one chat. */
    public static final int TYPE_C2C = 1;
    /** Chat type of a group chat. */
    public static final int TYPE_GROUP = 2;

    private int type = TYPE_C2C;
    private String id;
    private String chatName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }
}
