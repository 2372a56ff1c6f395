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

    public void show(String message) {
        setMessage(message);
        show();
    }
}
