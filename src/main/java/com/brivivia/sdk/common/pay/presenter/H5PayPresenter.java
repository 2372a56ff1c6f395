/*
 * Runs a payment through an in-app web page. startPay reports the pay start, then posts message
 * 16, which handleMessage turns into a launch of H5CloudGamePayActivity carrying the order id and
 * pay data. The page's answer comes back through onActivityResult under request code 1134, where a
 * result code of 1 means paid.
 */
package com.brivivia.sdk.common.pay.presenter;

import app.price.DeviceUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.brivivia.sdk.ui.activity.H5CloudGamePayActivity;

import toast.ToastUtils;

import api.remote.OrderCreate;

public class H5PayPresenter extends BasePayPresenter<BasePayPresenter.PayView> {
    /**
     * Kept distinct from the scan-QR presenter's 1133, so each presenter picks out only its own
     * activity results.
     */
    public static int requestCode = 1134;

    public Activity activity2;
    public OrderCreate payParams2;

    public H5PayPresenter(PayView view, Activity activity, OrderCreate params) {
        super(view, activity, params);
        this.activity2 = activity;
        this.payParams2 = params;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Reached through sendMessage, which the base class routes to the UI handler, so the
            // activity start happens there.
            case 16:
                Intent intent = new Intent(activity2, H5CloudGamePayActivity.class);
                intent.putExtra("orderId", payParams2.getOrderId());
                intent.putExtra("payData", payParams2.getPayData());
                activity2.startActivityForResult(intent, requestCode);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode2, int resultCode, Intent data) {
        super.onActivityResult(requestCode2, resultCode, data);
        if (requestCode2 == requestCode) {
            if (data == null) {
                view.showError("未完成支付");
                return;
            }
            // A missing result code defaults to -1, so it falls to the error branch with whatever
            // message came back.
            int code = data.getIntExtra(H5CloudGamePayActivity.EXTRA_RESULT_CODE, -1);
            String msg = data.getStringExtra(H5CloudGamePayActivity.EXTRA_RESULT_MSG);
            if (code == 1) {
                view.onPaySuccess();
                ToastUtils.show("支付成功");
            } else {
                view.showError(msg);
            }
        }
    }

    @Override
    public void startPay() {
        int payType = payParams.getPayType();
        String payData = payParams.getPayData();
        DeviceUtil.reportPayStart(payType, payData);
        sendMessage(16);
    }
}
