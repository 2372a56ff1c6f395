package com.brivivia.android.ui.adapter;

/** Games a user played lately, on their personal page. Rows are the common game row. */
public class PersonalCenterPlayingLatelyListAdapter extends CommonAppRebateAdapter {
}
