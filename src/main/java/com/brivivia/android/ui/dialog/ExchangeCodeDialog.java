package com.brivivia.android.ui.dialog;

import android.app.Activity;

import java.util.List;

import app.ui.dialog.TipDialog;
import exchange.ExchangeCodeItem;

/**
 * What a redeemed exchange code gave (J54): one line per item with its count.
 */
public class ExchangeCodeDialog extends TipDialog {

    public ExchangeCodeDialog(Activity activity, String text) {
        super(activity, text);
        setTitle("兑换成功");
    }

    public static ExchangeCodeDialog create(Activity activity, List<ExchangeCodeItem> items) {
        StringBuilder text = new StringBuilder();
        for (ExchangeCodeItem item : items) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(item.getName()).append(" x").append(item.getCount());
        }
        return new ExchangeCodeDialog(activity, text.toString());
    }
}
