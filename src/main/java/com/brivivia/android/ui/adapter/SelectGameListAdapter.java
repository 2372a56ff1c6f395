package com.brivivia.android.ui.adapter;

/** Games to choose from (e.g. the game of a listing); a tap goes to the item click listener. Rows are the common game row. */
public class SelectGameListAdapter extends CommonAppRebateAdapter {
}
