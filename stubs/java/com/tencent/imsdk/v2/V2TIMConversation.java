/*
 * Stand-in for com.tencent.imsdk.v2.V2TIMConversation (instant-messaging SDK): a user's conversation
 * of a group, as the in-process IM service (V2TIMManager) keeps it.
 */
package com.tencent.imsdk.v2;

/** One IM conversation. */
public class V2TIMConversation {
    private final String groupID;
    private final String showName;
    /** Receive option: 0 receive and notify, 1 don't receive, 2 receive without notice. */
    int recvOpt;
    boolean pinned;

    V2TIMConversation(String groupID, String showName) {
        this.groupID = groupID;
        this.showName = showName;
    }

    public String getGroupID() {
        return groupID;
    }

    /** The name shown for the conversation (the group's name). */
    public String getShowName() {
        return showName;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public boolean isPinned() {
        return pinned;
    }
}
