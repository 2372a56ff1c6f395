package com.brivivia.android.ui.adapter;

import com.brivivia.sdk.common.entity.SimpleVipInfo;

/** The VIP levels of a game: name and level. */
public class VipAdapter extends TextRowAdapter<SimpleVipInfo> {

    @Override
    public void bindRow(Holder holder, SimpleVipInfo item, int position) {
        holder.set(holder.title, item.getName());
        holder.set(holder.extra, String.valueOf(item.getLevel()));
    }
}
