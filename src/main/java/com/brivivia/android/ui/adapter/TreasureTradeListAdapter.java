/*
 * Fills one text row per purchase. A null buyer leaves both the icon and the title empty, and
 * therefore hidden. The bought codes are joined with "、" into the line below, and the count goes
 * at the end.
 */
package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.user.UserInfo;

/** This round's buys: the buyer's avatar and name, the codes bought, and how many. */
public class TreasureTradeListAdapter extends TextRowAdapter<SeizeTreasureBaseInfo> {

    @Override
    public void bindRow(Holder holder, SeizeTreasureBaseInfo item, int position) {
        UserInfo buyer = item.getUser();
        holder.icon(buyer == null ? null : buyer.getUserHeadUrl());
        holder.set(holder.title, buyer == null ? null : buyer.getNickName());
        StringBuilder codes = new StringBuilder();
        // A null code array counts as empty, which leaves desc empty and hidden; codes 101 and 102
        // give "101、102".
        for (int code : item.getBuyCodes() == null ? new int[0] : item.getBuyCodes()) {
            codes.append(codes.length() == 0 ? "" : "、").append(code);
        }
        holder.set(holder.desc, codes);
        holder.set(holder.extra, "已购" + item.getBuyCount() + "份");
    }
}
