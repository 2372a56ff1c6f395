/*
 * Runs a payment through ScanQRCodeActivity. startPay starts it for result with the order id and
 * pay data. onActivityResult, under request code 1133, turns its result code into success or an
 * error. The order is read from payParams3, since the base class is given null params.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.sdk.ui.activity.ScanQRCodeActivity;

import toast.ToastUtils;

import api.remote.OrderCreate;

public class ScanQRPayPresenter extends BasePayPresenter<BasePayPresenter.PayView> {

    public static int requestCode = 1133;

    public Activity activity3;
    public OrderCreate payParams3;

    public ScanQRPayPresenter(PayView view, Activity activity, OrderCreate params) {
        super(view, activity, null);
        this.activity3 = activity;
        this.payParams3 = params;
    }

    @Override
    public void startPay() {
        Intent intent = new Intent(activity3, ScanQRCodeActivity.class);
        intent.putExtra("orderId", payParams3.getOrderId());
        intent.putExtra("payData", payParams3.getPayData());
        activity3.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode2, int resultCode, Intent data) {
        super.onActivityResult(requestCode2, resultCode, data);
        if (requestCode2 == requestCode) {
            // No result intent means the scan screen returned without an answer, which is reported
            // as unfinished payment.
            if (data == null) {
                view.showError("支付未完成");
                return;
            }
            // A missing code reads as -1 and so counts as failure; only 1 is success.
            int code = data.getIntExtra(ScanQRCodeActivity.EXTRA_RESULT_CODE, -1);
            String msg = data.getStringExtra(ScanQRCodeActivity.EXTRA_RESULT_MSG);
            if (code == 1) {
                view.onPaySuccess();
                ToastUtils.show("支付成功");
            } else {
                view.showError(msg);
            }
        }
    }


}
