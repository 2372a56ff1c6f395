/*
 * Stand-in for com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout (IM UI
 * kit): holds the conversation list, which TUIConversationFragment fills.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The conversation list page body. */
public class ConversationLayout extends FrameLayout {
    private final RecyclerView conversationList;

    public ConversationLayout(Context context) {
        super(context);
        conversationList = new RecyclerView(context);
        conversationList.setLayoutManager(new LinearLayoutManager(context));
        addView(conversationList);
    }

    public RecyclerView getConversationList() {
        return conversationList;
    }
}
