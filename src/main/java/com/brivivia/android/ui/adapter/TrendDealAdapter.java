package com.brivivia.android.ui.adapter;

/** Recent deals of the market, shown as the market's rows. */
public class TrendDealAdapter extends FleaMarketListAdapter {

    public TrendDealAdapter() {
        super(0);
        // As the account lists show their rows: with the price; no buy button (it would open the
        // bargain market's buy page), a tap opens the listing.
        setShowPrice(true);
        setShowBuy(false);
    }
}
