package com.brivivia.android.ui.adapter;

import com.brivivia.android.common.entity.GoodsInfo;

/** Accounts for sale (the market's rows, as in the flea market list). */
public class MarketListAdapter extends FleaMarketListAdapter {

    public MarketListAdapter() {
        super(0);
        // As the account lists show their rows: with the price; no buy button (it would open the
        // bargain market's buy page), a tap opens the listing.
        setShowPrice(true);
        setShowBuy(false);
    }

    public void addItem(GoodsInfo goods) {
        add(goods);
    }
}
