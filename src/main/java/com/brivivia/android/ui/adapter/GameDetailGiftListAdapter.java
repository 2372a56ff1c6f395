package com.brivivia.android.ui.adapter;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

/** A game's gift packs on its detail page: name, content and code once received. */
public class GameDetailGiftListAdapter extends TextRowAdapter<GiftInfo> {

    public final AppInfo appInfo;
    public final Object presenter;

    public GameDetailGiftListAdapter(AppInfo appInfo, Object presenter) {
        this.appInfo = appInfo;
        this.presenter = presenter;
    }

    @Override
    public String getItemKey(GiftInfo item) {
        return item.getGiftId();
    }

    /** Puts the changed gift (e.g. just received) at its place and redraws that row. */
    public void updateItem(int position, GiftInfo gift) {
        if (position >= 0 && position < items.size()) {
            items.set(position, gift);
            notifyItemChanged(position);
        }
    }

    @Override
    public void bindRow(Holder holder, GiftInfo item, int position) {
        holder.set(holder.title, item.getName());
        holder.set(holder.desc, item.getContent());
        holder.set(holder.extra, item.getCode());
    }
}
