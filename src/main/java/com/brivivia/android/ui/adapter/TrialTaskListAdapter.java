package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.TrialTaskListInfo;

/** Trial tasks on offer: the game's picture and name, the task, and the time left (counted down by the screen). */
public class TrialTaskListAdapter extends TextRowAdapter<TrialTaskListInfo> {

    @Override
    public void bindRow(Holder holder, TrialTaskListInfo item, int position) {
        holder.icon(item.getImgUrl());
        holder.set(holder.title, item.getGameTitle());
        holder.set(holder.desc, item.getDesc());
        holder.set(holder.extra, item.getEndTime() > 0 ? formatRemaining(item.getEndTime()) : null);
    }
}
