/*
 * Pays through the Alipay PayTask. startPay posts MSG_START_PAY. handleBackground takes it and
 * calls payV2 with the order's pay data between show- and hide-loading messages, then sends the
 * returned map as MSG_PAY_RESULT. handleMessage, reached through the base class's UI routing,
 * wraps that map in PayResult and maps its resultStatus to a view call.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import result.PayResult;

import java.util.Map;

import api.remote.OrderCreate;

public class PayTaskPresenter extends BasePayPresenter<BasePayPresenter.PayView> {

    public final int MSG_START_PAY = 16;

    public final int MSG_SHOW_LOADING = 32;
    public final int MSG_HIDE_LOADING = 34;
    public final int MSG_PAY_RESULT = 35;
    public final int MSG_PAY_ERROR = 36;

    public PayTaskPresenter(PayView view, Activity activity, OrderCreate params) {
        super(view, activity, params);
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_SHOW_LOADING:
                view.showLoading();
                break;
            case MSG_HIDE_LOADING:
                view.hideLoading();
                break;
            case MSG_PAY_RESULT:
                // A null or non-map obj, for example when payV2 returns null, is reported as a
                // plain payment failure.
                if (msg.obj != null && msg.obj instanceof Map<?, ?>) {

                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.parseResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        view.onPaySuccess();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表交易还在处理中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            view.showError("正在处理交易，请稍候");
                        } else {//失败
                            // 6001 is treated as a cancel rather than an error, 6002 gives a
                            // network error text, and any other status is a generic failure.
                            if (TextUtils.equals(resultStatus, "6001")) {
                                view.onPayCancelled();
                            } else if (TextUtils.equals(resultStatus, "6002")) {
                                view.showError("网络连接错误");
                            } else {
                                view.showError("支付失败");
                            }
                        }

                    }
                } else {
                    view.showError("支付失败");
                }
                break;
            case MSG_PAY_ERROR:
                String errMsg = "支付失败";
                // Only a String obj replaces the default failure text.
                if (msg.obj != null && msg.obj instanceof String) {
                    errMsg = (String) msg.obj;
                }
                view.showError(errMsg);
                break;
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void handleBackground(Message msg) {
        super.handleBackground(msg);
        switch (msg.what) {
            case MSG_START_PAY:
                String payData = payParams.getPayData();
                sendMessage(MSG_SHOW_LOADING);
                // payV2 returns only when the Alipay flow ends, so this call holds the handler
                // running handleBackground for the whole payment.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payData, true);
                // Hide-loading is queued before the result message, so the view hides loading
                // before it sees the outcome.
                sendMessage(MSG_HIDE_LOADING);
                Message payResultMsg = obtainMessage();
                payResultMsg.what = MSG_PAY_RESULT;
                payResultMsg.obj = result;
                payResultMsg.sendToTarget();
                break;
        }
    }

    @Override
    public void startPay() {
        //延迟300毫秒
        sendMessageDelayed(MSG_START_PAY, 300);
    }
}
