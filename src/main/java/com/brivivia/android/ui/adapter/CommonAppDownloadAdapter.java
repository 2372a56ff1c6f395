package com.brivivia.android.ui.adapter;

/** Games the user booked, with their download rows. Rows are the common game row. */
public class CommonAppDownloadAdapter extends CommonAppRebateAdapter {
}
