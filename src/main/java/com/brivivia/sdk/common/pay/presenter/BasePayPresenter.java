package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;

import api.remote.OrderCreate;

import mvp.BasePresenter2;

public abstract class BasePayPresenter<V> extends BasePresenter2<V> {
    public Activity activity;
    public OrderCreate payParams;

    public BasePayPresenter(V view, Activity activity, OrderCreate params) {
        super(view);
        this.activity = activity;
        this.payParams = params;
    }

    public abstract void startPay();

    public interface PayView {

        void onPaySuccess();

        void onPayCancelled();

        void showError(String errMsg);

        void showLoading();

        void hideLoading();

        void onPluginReady();
    }
}
