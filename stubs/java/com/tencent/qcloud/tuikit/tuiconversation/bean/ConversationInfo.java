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

    /** The list entry of a group conversation, as the IM service has it now. */
    public ConversationInfo(V2TIMConversation conversation) {
        this.id = conversation.getGroupID();
        this.title = conversation.getShowName();
        this.top = conversation.isPinned();
        this.conversation = conversation;
    }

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
