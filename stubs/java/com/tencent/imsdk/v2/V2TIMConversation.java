/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMConversation (instant-messaging SDK, a vendor service).
 */
package com.tencent.imsdk.v2;

/** One IM conversation. */
public class V2TIMConversation {
    /** Receive option: 0 receive and notify, 1 don't receive, 2 receive without notice. */
    private int recvOpt;

    public int getRecvOpt() {
        return recvOpt;
    }
}
