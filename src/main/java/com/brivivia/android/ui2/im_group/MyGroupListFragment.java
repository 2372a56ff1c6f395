/*
 * Customises the conversation list fragment for group chats. The pop menu built in
 * initPopMenuAction holds only a pin toggle and a mute toggle, and the delete and mark-unread
 * hooks are overridden to do nothing. Menu actions call static handlers that flip the current
 * state through ConversationHelper, and tapping a row records the conversation in
 * ConversationCache before opening the group chat.
 */
package com.brivivia.android.ui2.im_group;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment;

import chat.ChatEntryInfo;

import app.util2.ActivityNavigator;

import cache.ConversationCache;

public class MyGroupListFragment extends TUIConversationFragment {

    @Override
    public void initPopMenuAction(ConversationInfo conversationInfo) {
        // Clearing first keeps actions from piling up when the menu is built again for another
        // conversation.
        mConversationPopActions.clear();

        PopMenuAction top = new PopMenuAction();
        top.setActionName(conversationInfo.isTop() ? "取消置顶" : "设为置顶");
        top.setWeight(400);
        top.setActionClickListener((position, o) -> {
            MyGroupListFragment.onTopActionClick(conversationInfo, position, o);
        });
        mConversationPopActions.add(top);

        PopMenuAction mark = new PopMenuAction();
        // 2: 接收消息但不提醒
        boolean isMute = conversationInfo.getConversation().getRecvOpt() == 2;
        mark.setActionName(isMute ? "取消免打扰" : "消息免打扰");
        mark.setWeight(400);
        mark.setActionClickListener((position, o) -> {
            MyGroupListFragment.onMuteActionClick(conversationInfo, isMute, position, o);
        });
        mConversationPopActions.add(mark);
    }

    @Override
    public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
        ConversationCache.getInstance().put(conversationInfo.getId(), "");
        ChatEntryInfo event = new ChatEntryInfo();
        event.setConversationInfo(conversationInfo);
        ActivityNavigator.openGroupChat(event);
    }

    @Override
    public void addDeletePopMenuAction() {
    }

    @Override
    public void addMarkUnreadPopMenuAction(boolean unreadCount) {
    }

    /**
     * Redraws the existing rows without fetching anything; a null list or adapter throws inside
     * the try and is printed.
     */
    public void refreshList() {
        if (mConversationLayout == null) {
            return;
        }
        try {
            mConversationLayout.getConversationList()
                    .getAdapter()
                    .notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the inverse of the pin state recorded in conversationInfo, so a pinned conversation
     * becomes unpinned.
     */
    public static void onTopActionClick(ConversationInfo conversationInfo, int position, Object popAction) {
        conversation.ConversationHelper.setTop(conversationInfo.getId(), !conversationInfo.isTop());

    }


    /**
     * Requests the inverse of the isMute snapshot taken when the menu was built.
     */
    public static void onMuteActionClick(ConversationInfo conversationInfo, boolean isMute, int position, Object popAction) {
        conversation.ConversationHelper.setMute(conversationInfo.getId(), !isMute);
    }

    @Override
    public void onItemLongClick(View view, ConversationInfo conversationInfo) {
        super.onItemLongClick(view, conversationInfo);
    }
}
