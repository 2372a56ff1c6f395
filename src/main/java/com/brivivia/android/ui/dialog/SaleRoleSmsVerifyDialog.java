package com.brivivia.android.ui.dialog;

import android.content.Context;

import dialog.RecycleTipsDialog;

/**
 * SMS check before a role is listed for sale: the recycle dialog's code form (bound phone,
 * countdown, code input) with the listing's tip, handing the entered code to the callback.
 */
public class SaleRoleSmsVerifyDialog extends RecycleTipsDialog {

    public interface SmsVerifyCallback {
        void onCodeVerified(String code);
    }

    public SaleRoleSmsVerifyDialog(Context context, String tipHtml, String sellTip) {
        super(context, tipHtml, sellTip);
    }

    public void setVerifyCallback(SmsVerifyCallback callback) {
        setConfirmListener(callback::onCodeVerified);
    }
}
