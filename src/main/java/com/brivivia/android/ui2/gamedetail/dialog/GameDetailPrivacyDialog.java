package com.brivivia.android.ui2.gamedetail.dialog;

import android.content.Context;
import android.text.TextUtils;

import app.price.ActivityUtils;
import app.ui.dialog.TipDialog;

/**
 * The game's privacy note on its detail page; "查看" opens the developer's policy in the browser.
 */
public class GameDetailPrivacyDialog extends TipDialog {

    public GameDetailPrivacyDialog(Context context, String text, final String privacyUrl) {
        super(context, text);
        setTitle("隐私政策");
        if (!TextUtils.isEmpty(privacyUrl)) {
            setPositiveButton("查看", v -> ActivityUtils.openBrowser(privacyUrl));
        }
    }
}
