package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.QaInfo;

/** Players' questions on a game's page: the question, who asked, and how many answers it has. */
public class GameDetailQuestionAdapter extends TextRowAdapter<QaInfo> {

    /** Redraws the list after its items changed. */
    public void i() {
        notifyDataSetChanged();
    }

    @Override
    public void bindRow(Holder holder, QaInfo item, int position) {
        holder.set(holder.title, item.getContent());
        holder.set(holder.desc, item.getUserInfo() != null ? item.getUserInfo().getNickName() : null);
        holder.set(holder.extra, item.getReplyNum() > 0 ? item.getReplyNum() + "个回答" : "去回答");
    }
}
