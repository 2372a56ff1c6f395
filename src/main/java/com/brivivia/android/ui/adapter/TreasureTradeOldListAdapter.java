package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;

/** Finished treasure draws: prize picture and name, its game, and how many shares are sold of the total. */
public class TreasureTradeOldListAdapter extends TextRowAdapter<SeizeTreasureBaseInfo> {

    @Override
    public void bindRow(Holder holder, SeizeTreasureBaseInfo item, int position) {
        holder.icon(item.getProductIcon());
        holder.set(holder.title, item.getProductName());
        holder.set(holder.desc, item.getGameTitle());
        holder.set(holder.extra, item.getSoldNum() + "/" + item.getTotal());
    }
}
