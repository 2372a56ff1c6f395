package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.UserRankingInfo;

/** A ranking of users on the personal page: place, avatar, name and score. */
public class MineUserRankingListAdapter extends TextRowAdapter<UserRankingInfo> {

    /** Which ranking (1 and up) the rows belong to. */
    public final int rankingType;

    public MineUserRankingListAdapter(int rankingType) {
        this.rankingType = rankingType;
    }

    @Override
    public void bindRow(Holder holder, UserRankingInfo item, int position) {
        holder.icon(item.getUserHeadUrl());
        holder.set(holder.title, item.getNo() + "  " + item.getUserName());
        holder.set(holder.extra, String.valueOf(item.getScore()));
    }
}
