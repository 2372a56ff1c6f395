package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.GameRecommendGiftInfo;

/** The gifts of a recommended game: name and content. */
public class GameRecommendGiftAdapter extends TextRowAdapter<GameRecommendGiftInfo> {

    /** Whether the rows stand in a horizontal strip, and the gap between them in pixels. */
    public final boolean horizontal;
    public final int spacing;

    public GameRecommendGiftAdapter(boolean horizontal, int spacing) {
        this.horizontal = horizontal;
        this.spacing = spacing;
    }

    @Override
    public void bindRow(Holder holder, GameRecommendGiftInfo item, int position) {
        holder.set(holder.title, item.getName());
        holder.set(holder.desc, item.getDesc());
    }
}
