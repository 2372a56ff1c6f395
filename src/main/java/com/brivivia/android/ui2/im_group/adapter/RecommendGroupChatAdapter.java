package com.brivivia.android.ui2.im_group.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.adapter.TextRowAdapter;
import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;

/** Group chats recommended to the user, each its name with a 加入 button that asks the listener to join. */
public class RecommendGroupChatAdapter extends TextRowAdapter<RecommendGroupChatInfo> {

    /** Asked to join the group of a row. */
    public interface OnJoinClickListener {
        void onJoinClick(RecommendGroupChatInfo info);
    }

    private OnJoinClickListener joinListener;

    public RecommendGroupChatAdapter(RecyclerView recyclerView, OnJoinClickListener joinListener) {
        this.joinListener = joinListener;
    }

    /** Redraws the rows, so join states changed elsewhere show. */
    public void refreshState() {
        notifyDataSetChanged();
    }

    /** Lets go of the listener when the screen goes away. */
    public void release() {
        joinListener = null;
    }

    @Override
    public void bindRow(Holder holder, RecommendGroupChatInfo item, int position) {
        holder.set(holder.title, item.getGroupName());
        holder.set(holder.extra, "加入");
        holder.extra.setOnClickListener(v -> {
            if (joinListener != null) {
                joinListener.onJoinClick(item);
            }
        });
    }
}
