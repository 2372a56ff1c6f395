package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.user.UserInfo;

/** Rounds drawn before: the round, its winner's avatar and name, the winning code and when it was drawn. */
public class TreasureTradeOldListAdapter extends TextRowAdapter<SeizeTreasureBaseInfo> {

    @Override
    public void bindRow(Holder holder, SeizeTreasureBaseInfo item, int position) {
        UserInfo winner = item.getUser();
        holder.icon(winner == null ? null : winner.getUserHeadUrl());
        holder.set(holder.title, "第" + item.getOpenIssue() + "期  " + (winner == null ? "" : winner.getNickName()));
        holder.set(holder.desc, "中奖码：" + item.getWinningCode());
        holder.set(holder.extra, item.getOpenTime());
    }
}
