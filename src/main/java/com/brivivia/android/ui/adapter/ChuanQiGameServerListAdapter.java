package com.brivivia.android.ui.adapter;

/** Games of the legend-style category with their servers. Rows are the common game row. */
public class ChuanQiGameServerListAdapter extends CommonAppRebateAdapter {
}
