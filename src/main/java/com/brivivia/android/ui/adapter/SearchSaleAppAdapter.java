package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.SaleAppInfo;

/** Games found when choosing the game of an account to sell. */
public class SearchSaleAppAdapter extends TextRowAdapter<SaleAppInfo> {

    @Override
    public void bindRow(Holder holder, SaleAppInfo item, int position) {
        holder.set(holder.title, item.getAppName());
    }
}
