/*
 * Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView (IM UI
 * kit): the message list, holding the chat's messages (those the group's store had, then those sent
 * here), one text a row; a long press on a row goes to the item click listener.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

import java.util.ArrayList;
import java.util.List;

/** List of a chat's messages. */
public class MessageRecyclerView extends RecyclerView {
    private OnItemClickListener onItemClickListener;
    private int selectedPosition = -1;
    private ChatView.SomeBusinessApiListener businessApiListener;
    public final List<TUIMessageBean> messages = new ArrayList<>();

    public MessageRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(messages.get(position).getExtra());
                holder.itemView.setOnLongClickListener(v -> {
                    onItemClickListener.onMessageLongClick(v, position, messages.get(position));
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    /** Shows a message at the end of the list. */
    public void addMessage(TUIMessageBean message) {
        messages.add(message);
        getAdapter().notifyItemInserted(messages.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Marks the message whose text is selected. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /** The long-press menu of a message; this stand-in has only its complaint, which it goes to at once. */
    public void showItemPopMenu(int index, TUIMessageBean message, View anchor) {
        businessApiListener.ComplaintMessage(new IMMessageInfo<>(message.getV2TIMMessage()));
    }

    public void setBusinessApiListener(ChatView.SomeBusinessApiListener listener) {
        businessApiListener = listener;
    }
}
