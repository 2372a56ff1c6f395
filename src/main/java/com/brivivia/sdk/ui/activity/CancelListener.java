package com.brivivia.sdk.ui.activity;

import android.view.View;

/** "取消" in the query-timeout dialog: closes the VIP screen. */
public class CancelListener implements View.OnClickListener {
    public final PayQueryCallback callback;

    public CancelListener(PayQueryCallback payQueryCallback) {
        this.callback = payQueryCallback;
    }

    @Override
    public void onClick(View v) {
        this.callback.activity.finish();
    }
}
