package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.GoodsInfo;

/** Accounts for sale (the market's rows, as in the flea market list). */
public class MarketListAdapter extends FleaMarketListAdapter {

    public MarketListAdapter() {
        super(0);
    }

    public void addItem(GoodsInfo goods) {
        add(goods);
    }
}
