package com.brivivia.android.ui.adapter;

/** Games released in the past week. Rows are the common game row. */
public class NewGameOnewWeekListAdapter extends CommonAppRebateAdapter {
}
