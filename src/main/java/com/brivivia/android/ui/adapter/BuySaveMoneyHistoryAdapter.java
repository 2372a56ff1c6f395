/*
 * Fills each text row of the bought-card history from one BuySaveMoneyInfo, turning the time and
 * money values into plain strings with String.valueOf.
 */
package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.BuySaveMoneyInfo;

/** Money-saving cards bought: card, time and price. */
public class BuySaveMoneyHistoryAdapter extends TextRowAdapter<BuySaveMoneyInfo> {

    @Override
    public void bindRow(Holder holder, BuySaveMoneyInfo item, int position) {
        holder.set(holder.title, item.getCarName());
        // The time goes in as its raw value, with no date formatting.
        holder.set(holder.desc, String.valueOf(item.getTime()));
        holder.set(holder.extra, String.valueOf(item.getMoney()));
    }
}
