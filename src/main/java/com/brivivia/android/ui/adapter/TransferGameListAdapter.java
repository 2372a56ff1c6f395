package com.brivivia.android.ui.adapter;

/** Games that accept transfers from other games. Rows are the common game row. */
public class TransferGameListAdapter extends CommonAppRebateAdapter {
}
