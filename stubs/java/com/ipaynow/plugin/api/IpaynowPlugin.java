/*
 * Stand-in for com.ipaynow.plugin.api.IpaynowPlugin (a payment aggregator's SDK). No payment can be
 * made here: every payment answers "cancelled by the user" (respCode 02), never "paid" (00).
 */
package com.ipaynow.plugin.api;

import android.app.Activity;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

import loading.DefaultLoading;

/** Payment plugin; always unpaid. */
public class IpaynowPlugin {
    private static final IpaynowPlugin INSTANCE = new IpaynowPlugin();

    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    public IpaynowPlugin init(Activity activity) {
        return this;
    }

    public DefaultLoading getDefaultLoading() {
        return new DefaultLoading();
    }

    public IpaynowPlugin setCustomLoading(DefaultLoading loading) {
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    /** Answers the receiver at once with a cancelled payment. */
    public void pay(String payData) {
        if (receiver != null) {
            ResponseParams params = new ResponseParams();
            params.respCode = "02";
            params.respMsg = "支付未完成";
            receiver.onIpaynowTransResult(params);
        }
    }

    public void onActivityDestroy() {
        receiver = null;
    }
}
