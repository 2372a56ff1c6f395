/*
 * Stand-in for com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment (IM
 * UI kit): a plain fragment listing the login user's group conversations from the in-process IM
 * service (V2TIMManager), pinned ones first, read again each time it resumes; a row shows the
 * group's name. Subclasses fill the long-press menu and handle clicks on entries.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Base of the conversation list pages. */
public class TUIConversationFragment extends Fragment {
    public ConversationLayout mConversationLayout;
    /** Entries of the long-press menu of a conversation. */
    public final List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    /** The conversations shown. */
    public final List<ConversationInfo> conversations = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mConversationLayout = new ConversationLayout(inflater.getContext());
        mConversationLayout.getConversationList().setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ConversationInfo info = conversations.get(position);
                ((TextView) holder.itemView).setText(info.getTitle());
                holder.itemView.setOnClickListener(v -> onItemClick(v, holder.getAdapterPosition(), info));
                holder.itemView.setOnLongClickListener(v -> {
                    onItemLongClick(v, info);
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return conversations.size();
            }
        });
        return mConversationLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        conversations.clear();
        for (V2TIMConversation conversation : V2TIMManager.getInstance().getConversationList()) {
            conversations.add(new ConversationInfo(conversation));
        }
        Collections.sort(conversations, (a, b) -> Boolean.compare(b.isTop(), a.isTop()));
        mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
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

    /** Removes a group's conversation from the list. */
    public void deleteGroupConversion(String groupId) {
        for (int i = conversations.size() - 1; i >= 0; i--) {
            if (conversations.get(i).getId().equals(groupId)) {
                conversations.remove(i);
                mConversationLayout.getConversationList().getAdapter().notifyItemRemoved(i);
            }
        }
    }
}
