package com.brivivia.android.ui.adapter;

/** The guide list of the simple home page, with the guide list's rows. */
public class Mock1ListAdapter extends StrategyListAdapter {
}
