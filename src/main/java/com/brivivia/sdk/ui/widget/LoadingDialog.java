package com.brivivia.sdk.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner with a message, shown while a request runs.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * Sets the message the spinner shows once {@link #show()} is called; it does not show it (the
     * welfare tab's VIP part sets its text with it as it sets up, where its sibling parts call
     * setMessage, and shows nothing until a request).
     */
    public void show(String message) {
        setMessage(message);
    }
}
