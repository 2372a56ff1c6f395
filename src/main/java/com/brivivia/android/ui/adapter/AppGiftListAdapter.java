package com.brivivia.android.ui.adapter;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.List;

/** Gift packs by game (all games' gifts, or the user's): a row per game with its icon, name and gift names. */
public class AppGiftListAdapter extends TextRowAdapter<AppInfo> {

    /** The list's presenter, which receives gifts; null for the user's own gifts. */
    public final Object presenter;

    public AppGiftListAdapter() {
        this(null);
    }

    public AppGiftListAdapter(Object presenter) {
        this.presenter = presenter;
    }

    /** Shows a game's gifts again after they were replaced in its list. */
    public void updateGiftList(List<GiftInfo> gifts) {
        notifyDataSetChanged();
    }

    @Override
    public String getItemKey(AppInfo item) {
        return item.getAppId();
    }

    @Override
    public void bindRow(Holder holder, AppInfo item, int position) {
        holder.icon(item.getIcon());
        holder.set(holder.title, item.getAppName());
        StringBuilder names = new StringBuilder();
        if (item.getGiftInfos() != null) {
            for (GiftInfo gift : item.getGiftInfos()) {
                names.append(names.length() > 0 ? "、" : "").append(gift.getName());
            }
        }
        holder.set(holder.desc, names);
    }
}
