package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.CommentMsgInfo;

/** Messages about the user's comments: who, and when. */
public class CommentMsgListAdapter extends TextRowAdapter<CommentMsgInfo> {

    @Override
    public void bindRow(Holder holder, CommentMsgInfo item, int position) {
        holder.icon(item.getIcon());
        holder.set(holder.title, item.getUserName());
        holder.set(holder.desc, String.valueOf(item.getCreateTime()));
    }
}
