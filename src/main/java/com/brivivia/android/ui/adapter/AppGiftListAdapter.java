package com.brivivia.android.ui.adapter;

import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.List;

/** Gift packs (all of a game's, or the user's): name, content and code once received. */
public class AppGiftListAdapter extends TextRowAdapter<GiftInfo> {

    /** The list's presenter, which receives gifts; null for the user's own gifts. */
    public final Object presenter;

    public AppGiftListAdapter() {
        this(null);
    }

    public AppGiftListAdapter(Object presenter) {
        this.presenter = presenter;
    }

    /** Replaces the gifts with a fresh list. */
    public void updateGiftList(List<GiftInfo> gifts) {
        setItems(gifts);
    }

    @Override
    public String getItemKey(GiftInfo item) {
        return item.getAppId();
    }

    @Override
    public void bindRow(Holder holder, GiftInfo item, int position) {
        holder.set(holder.title, item.getName());
        holder.set(holder.desc, item.getContent());
        holder.set(holder.extra, item.getCode());
    }
}
