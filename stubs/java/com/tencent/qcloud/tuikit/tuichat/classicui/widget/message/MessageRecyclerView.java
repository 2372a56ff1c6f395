/*
 * Stand-in for com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView (IM UI
 * kit): the message list, which stays empty because no messages arrive.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener;

/** List of a chat's messages. */
public class MessageRecyclerView extends RecyclerView {
    private OnItemClickListener onItemClickListener;
    private int selectedPosition = -1;

    public MessageRecyclerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Marks the message whose text is selected. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /** The long-press menu of a message; there are no messages to show one for. */
    public void showItemPopMenu(int index, TUIMessageBean message, View anchor) {
    }
}
