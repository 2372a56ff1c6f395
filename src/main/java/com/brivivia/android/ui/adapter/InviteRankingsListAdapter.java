package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.InviteRankInfo;

/** The invitation ranking: place, name, how many were invited, and the coins earned. */
public class InviteRankingsListAdapter extends TextRowAdapter<InviteRankInfo> {

    @Override
    public void bindRow(Holder holder, InviteRankInfo item, int position) {
        holder.set(holder.title, (position + 1) + "  " + item.getShowName());
        holder.set(holder.desc, "邀请" + item.getTotal() + "人");
        holder.set(holder.extra, String.valueOf(item.getCoin()));
    }
}
