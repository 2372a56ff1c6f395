package com.brivivia.android.ui.adapter;

/** The user's games. Rows are the common game row. */
public class MyGamesListAdapter extends CommonAppRebateAdapter {
}
