package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.os.Message;

import api.remote.OrderCreate;

import mvp.BasePresenter;

public abstract class BasePayPresenter<V> extends BasePresenter<V> {
    public Activity activity;
    public OrderCreate payParams;

    public BasePayPresenter(V view, Activity activity, OrderCreate params) {
        super(view);
        this.activity = activity;
        this.payParams = params;
    }

    public abstract void startPay();

    /**
     * A pay presenter's handleMessage is its screen half: the messages sendMessage(int) and
     * obtainMessage() make reach it on the main thread. startPay's delayed message goes to the
     * worker, where handleBackground takes it.
     */
    @Override
    public Message obtainMessage() {
        return obtainUiMessage();
    }

    @Override
    public void sendMessage(int what) {
        sendEmptyUiMessage(what);
    }

    @Override
    public void handleUiMessage(Message msg) {
        handleMessage(msg);
    }

    public interface PayView {

        void onPaySuccess();

        void onPayCancelled();

        void showError(String errMsg);

        void showLoading();

        void hideLoading();

        void onPluginReady();
    }
}
