package com.brivivia.android.ui2.medal.adapter;

import com.brivivia.android.ui.adapter.TextRowAdapter;

import entity.MedalItem;

/** All of the user's medals in a grid: each cell (view type 30) shows its medal's icon and title. */
public class MyAllMedalListAdapter extends TextRowAdapter<MedalItem> {

    /** The view type of a medal cell, which the grid gives one column. */
    public static final int TYPE_MEDAL = 30;

    @Override
    public int getItemViewType(int position) {
        return TYPE_MEDAL;
    }

    @Override
    public void bindRow(Holder holder, MedalItem item, int position) {
        holder.icon(item.getIcon());
        holder.set(holder.title, item.getTitle());
    }
}
