package com.brivivia.android.ui2.medal.adapter;

import com.brivivia.android.ui.adapter.TextRowAdapter;
import com.brivivia.sdk.common.entity.MedalInfo;

/** A user's medals: the medal's picture, name, what it is for, and whether it is worn (status 2; 1 is got, not worn). */
public class MedalWallAdapter extends TextRowAdapter<MedalInfo> {

    @Override
    public void bindRow(Holder holder, MedalInfo item, int position) {
        holder.icon(item.getIcon());
        holder.set(holder.title, item.getTitle());
        holder.set(holder.desc, item.getDesc());
        holder.set(holder.extra, item.getWearStatus() == 2 ? "佩戴中" : null);
    }
}
