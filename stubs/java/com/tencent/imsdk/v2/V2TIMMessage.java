/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMMessage (instant-messaging SDK, a vendor service). No IM
 * service runs here, so no message ever arrives; the type exists for the group-chat screens.
 */
package com.tencent.imsdk.v2;

/** One IM message. */
public class V2TIMMessage {
    private String sender;
    private String nickName;

    /** Sender's user id. */
    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }
}
