/*
 * Pay presenter that shows the loading view on startPay. When an activity result arrives, it
 * reports success only if the returned extras hold a resultCode string equal to success, ignoring
 * case.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import api.remote.OrderCreate;

public class ExternalPayPresenter extends BasePayPresenter<BasePayPresenter.PayView> {


    public ExternalPayPresenter(PayView view, Activity activity, OrderCreate params) {
        super(view, activity, params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result intent, as when the launched screen returns no data, counts as not
        // paid.
        if (data == null) {
            view.showError("未支付");
            return;
        }
        String result = data.getExtras().getString("resultCode");
        if (!TextUtils.isEmpty(result) && result.equalsIgnoreCase("success")) {
            view.onPaySuccess();
        } else {
            view.showError("未支付");
        }
    }

    @Override
    public void startPay() {
        view.showLoading();

        payParams.getPayData();
        payParams.getOrderId();
        payParams.getPayType();
    }
}
