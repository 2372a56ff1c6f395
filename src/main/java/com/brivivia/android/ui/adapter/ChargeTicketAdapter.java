package com.brivivia.android.ui.adapter;

import com.brivivia.sdk.common.entity.ChargeTicketInfo;

/** Charge tickets: name, the condition and expiry, and the value. */
public class ChargeTicketAdapter extends TextRowAdapter<ChargeTicketInfo> {

    @Override
    public void bindRow(Holder holder, ChargeTicketInfo item, int position) {
        holder.set(holder.title, item.getName());
        holder.set(holder.desc, item.getDesc() + "  " + item.getExpireText());
        holder.set(holder.extra, item.getMoney() + "元");
    }
}
