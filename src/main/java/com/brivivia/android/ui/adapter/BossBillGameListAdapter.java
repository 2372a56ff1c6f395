package com.brivivia.android.ui.adapter;

/** Games of the user's yearly bill (downloaded or booked). Rows are the common game row. */
public class BossBillGameListAdapter extends CommonAppRebateAdapter {
}
