package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.StrategyInfo;

/** Game guides: picture, title, summary and how many liked it. */
public class StrategyListAdapter extends TextRowAdapter<StrategyInfo> {

    @Override
    public void bindRow(Holder holder, StrategyInfo item, int position) {
        holder.icon(item.getImgUrl());
        holder.set(holder.title, item.getTitle());
        holder.set(holder.desc, item.getSimpleDesc());
        holder.set(holder.extra, item.getPraiseNum() + "赞");
    }
}
