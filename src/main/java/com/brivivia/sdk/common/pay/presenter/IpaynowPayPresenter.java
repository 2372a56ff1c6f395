/*
 * Hands a payment to the Ipaynow plugin and turns its callback into view calls. The constructor
 * initialises the plugin with the activity and keeps its default loading dialog. startPay sets
 * that dialog, registers this presenter as the result receiver and pays with the order's pay data.
 * onIpaynowTransResult then maps the response code to success, cancel or an error text.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

import api.remote.OrderCreate;

import log.Logger;

import loading.DefaultLoading;

public class IpaynowPayPresenter extends BasePayPresenter<BasePayPresenter.PayView> implements ReceivePayResult {

    public final DefaultLoading loadingDialog;

    public IpaynowPayPresenter(PayView view, Activity activity, OrderCreate params) {
        super(view, activity, params);
        //初始化支付插件
        IpaynowPlugin.getInstance().init(activity);
        loadingDialog = IpaynowPlugin.getInstance().getDefaultLoading();
    }

    @Override
    public void startPay() {
        String payData = payParams.getPayData();
        IpaynowPlugin.getInstance().setCustomLoading(loadingDialog).setCallResultReceiver(this).pay(payData);
    }

    @Override
    public void onIpaynowTransResult(ResponseParams responseParams) {
        // A null response is reported as unpaid and returns before the plugin's onActivityDestroy
        // call below.
        if (responseParams == null) {
            view.showError("未支付");
            return;
        }

        String respCode = responseParams.respCode;
        String respMsg = responseParams.respMsg;
        String errorCode = responseParams.errorCode;

        Logger.log("Ipaynow", "Ipaynow，respCode:" + respCode + ",errorCode=" + errorCode + ",respMsg=" + respMsg);
        if ("00".equals(respCode)) {
            // 交易成功
            view.onPaySuccess();
        } else if ("02".equals(respCode)) {
            // 用户取消交易
            view.onPayCancelled();
        } else {
            StringBuilder msg = new StringBuilder();
            // For example, respCode 01 with errorCode E1 and respMsg x gives a failed-status line,
            // then the error code and reason on the next line. 03 gives an unknown-status line and
            // the reason.
            if ("01".equals(respCode)) {
                msg.append("交易状态:失败").append("\n");
                msg.append("错误码:").append(errorCode).append("原因:").append(respMsg);
            } else if ("03".equals(respCode)) {
                msg.append("交易状态:未知").append("\n");
                msg.append("原因:").append(respMsg);
            } else {
                msg.append("支付失败");
            }
            view.showError(msg.toString());
        }

        IpaynowPlugin.getInstance().onActivityDestroy();
    }

    @Override
    public void onPluginError(Throwable throwable) {
        String msg;
        // A null throwable returns without telling the view anything.
        if (throwable == null) {
            return;
        }
        msg = throwable.getMessage();
        Logger.log("Ipaynow", "onPluginError，原因:" + msg);

        view.showError("支付失败，原因:" + msg);
    }
}
