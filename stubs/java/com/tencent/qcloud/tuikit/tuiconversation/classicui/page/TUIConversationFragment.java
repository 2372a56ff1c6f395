/*
 * Stand-in for com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment (IM
 * UI kit): a plain fragment with the (empty) conversation list. Subclasses fill the long-press menu
 * and handle clicks on entries.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

import java.util.ArrayList;
import java.util.List;

/** Base of the conversation list pages. */
public class TUIConversationFragment extends Fragment {
    public ConversationLayout mConversationLayout;
    /** Entries of the long-press menu of a conversation. */
    public final List<PopMenuAction> mConversationPopActions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mConversationLayout = new ConversationLayout(inflater.getContext());
        return mConversationLayout;
    }

    /** Builds the long-press menu for the conversation. */
    public void initPopMenuAction(ConversationInfo conversationInfo) {
        mConversationPopActions.clear();
        addMarkUnreadPopMenuAction(false);
        addDeletePopMenuAction();
    }

    public void addDeletePopMenuAction() {
    }

    public void addMarkUnreadPopMenuAction(boolean markUnread) {
    }

    public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
    }

    /** Rebuilds the menu for the pressed conversation (the kit would then show it). */
    public void onItemLongClick(View view, ConversationInfo conversationInfo) {
        initPopMenuAction(conversationInfo);
    }

    /** Removes a group's conversation from the list; the list holds none here. */
    public void deleteGroupConversion(String groupId) {
    }
}
