/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMMessage (instant-messaging SDK, a vendor service): a
 * message made in this process, by the chat stand-in when the user sends or by the IM stand-in
 * (V2TIMManager) as the tip of a join; it is stamped with the time it is made and given an id.
 */
package com.tencent.imsdk.v2;

/** One IM message. */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;

    private final String sender;
    private final String nickName;
    private final int elemType;
    /** When it was sent, epoch seconds. */
    private final long timestamp = System.currentTimeMillis() / 1000;
    private final String msgID = java.util.UUID.randomUUID().toString();
    private V2TIMTextElem textElem;

    public V2TIMMessage(String sender, String nickName, int elemType) {
        this.sender = sender;
        this.nickName = nickName;
        this.elemType = elemType;
    }

    /** Sender's user id. */
    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public int getElemType() {
        return elemType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMsgID() {
        return msgID;
    }

    /** A text message's text; null for other messages. */
    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public void setTextElem(V2TIMTextElem textElem) {
        this.textElem = textElem;
    }
}
