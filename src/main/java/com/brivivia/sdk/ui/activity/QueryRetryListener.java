/*
 * Confirm button of the query timeout dialog, which reruns the activity's existing payQueryTask
 * for the callback's orderId.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;

public class QueryRetryListener implements View.OnClickListener {
    public final PayQueryCallback callback;

    public QueryRetryListener(PayQueryCallback payQueryCallback) {
        this.callback = payQueryCallback;
    }

    @Override
    public void onClick(View v) {
        this.callback.activity.payQueryTask.queryPayResult(this.callback.orderId);
    }
}
