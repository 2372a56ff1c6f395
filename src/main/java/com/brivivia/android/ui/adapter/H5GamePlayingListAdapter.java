package com.brivivia.android.ui.adapter;

/** H5 games the user played lately. Rows are the common game row. */
public class H5GamePlayingListAdapter extends CommonAppRebateAdapter {
}
