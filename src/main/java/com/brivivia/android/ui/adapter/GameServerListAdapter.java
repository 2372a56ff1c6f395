package com.brivivia.android.ui.adapter;

/** Games opening new servers. Rows are the common game row. */
public class GameServerListAdapter extends CommonAppRebateAdapter {
}
