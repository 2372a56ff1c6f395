package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.GameRecommendAppInfo;

/** Games recommended with a game: icon, name and score. */
public class GameRecommendAppAdapter extends TextRowAdapter<GameRecommendAppInfo> {

    @Override
    public void bindRow(Holder holder, GameRecommendAppInfo item, int position) {
        holder.icon(item.getIcon());
        holder.set(holder.title, item.getName());
        holder.set(holder.extra, item.getScore());
    }
}
