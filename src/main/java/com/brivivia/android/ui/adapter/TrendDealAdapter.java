package com.brivivia.android.ui.adapter;

/** Recent deals of the market, shown as the market's rows. */
public class TrendDealAdapter extends FleaMarketListAdapter {

    public TrendDealAdapter() {
        super(0);
    }
}
