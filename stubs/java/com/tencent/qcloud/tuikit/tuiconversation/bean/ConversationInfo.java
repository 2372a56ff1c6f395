/*
 * Stand-in for com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo (IM UI kit).
 */
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

/** One entry of the conversation list. */
public class ConversationInfo {
    private String id;
    private String title;
    private boolean top;
    private V2TIMConversation conversation;

    public String getId() {
        return id;
    }

    /** The name shown for the conversation (a group's name). */
    public String getTitle() {
        return title;
    }

    /** True when the conversation is pinned to the top. */
    public boolean isTop() {
        return top;
    }

    public V2TIMConversation getConversation() {
        return conversation;
    }
}
