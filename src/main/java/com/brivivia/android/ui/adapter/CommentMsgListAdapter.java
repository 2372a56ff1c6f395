package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.CommentMsgInfo;

import app.ui.AppHelper;

/** Messages about the user's comments: who replied, the reply, and when (createtime in seconds). */
public class CommentMsgListAdapter extends TextRowAdapter<CommentMsgInfo> {

    @Override
    public void bindRow(Holder holder, CommentMsgInfo item, int position) {
        holder.icon(item.getIcon());
        holder.set(holder.title, item.getUserName());
        holder.set(holder.desc, item.getCommentInfo() == null ? null : item.getCommentInfo().getContent());
        holder.set(holder.extra, AppHelper.formatTime(item.getCreateTime() * 1000L, "MM-dd HH:mm"));
    }
}
