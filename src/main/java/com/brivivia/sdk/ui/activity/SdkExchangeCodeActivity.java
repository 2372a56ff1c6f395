/*
 * Redeems an exchange code typed by the user through ExchangeCodePresenter, using the shared
 * DialogManager dialog as the loading indicator. showLoading turns auto-dismiss off and shows that
 * dialog; success, error and stopping the activity each dismiss it. A successful exchange that
 * returns items opens a dialog listing them, and one without items only plays a message.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.context.DialogManager;
import app.member.ExchangeCodePresenter;
import app.price.AppResources;
import app.ui.dialog.ExchangeSuccessDialog;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import java.util.List;

import exchange.ExchangeCodeItem;

public class SdkExchangeCodeActivity extends BaseSideTitleActivity<ExchangeCodePresenter> implements ExchangeCodePresenter.ExchangeCodeView, View.OnClickListener {
    public EditText codeInput;
    public AlphaButton exchangeButton;
    public TextView hintText;

    public final void showExchangeResult(List<ExchangeCodeItem> list) {
        // The dialog is created over this activity and shown at once with the returned items.
        ExchangeSuccessDialog.create(this, list).show();
    }

    @Override
    public void onExchangeSuccess(List<ExchangeCodeItem> list) {
        DialogManager.getInstance().dismiss();
        // A null list means there are no items to show, so only the short success message plays;
        // an empty list still opens the result dialog.
        if (list == null) {
            playSound("兑换成功");
        } else {
            showExchangeResult(list);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == exchangeButton) {
            // The code text is passed as typed, with no trimming or empty check in this class.
            presenter.exchangeCode(codeInput.getText().toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("兑换码");
        codeInput = findViewById(AppResources.IdRes.et_exchange_code);
        exchangeButton = findViewById(AppResources.IdRes.btn_exchange);
        hintText = findViewById(AppResources.IdRes.tv_exchange_tip);
        exchangeButton.setOnClickListener(this);
        // The hint under the input comes from the global SDK config.
        hintText.setText(SdkGlobalConfig.getInstance().getSdkExchangeCodeTip());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The shared loading dialog goes whenever it stops (requests here cannot be cancelled;
        // the exchange result still comes back through the presenter).
        DialogManager.getInstance().dismiss();
    }

    @Override
    public ExchangeCodePresenter createPresenter() {
        return new ExchangeCodePresenter(this);
    }

    @Override
    public void showLoading() {
        // Auto-dismiss is turned off so the dialog stays up until a result callback or onStop
        // dismisses it.
        DialogManager.getInstance().setAutoDismiss(false);
        DialogManager.getInstance().showCurrent();
    }

    @Override
    public void onExchangeError(String message) {
        DialogManager.getInstance().dismiss();
    }

    @Override
    public int getSideLayoutId() {
        return AppResources.LayoutRes.activity_exchange_code;
    }
}
