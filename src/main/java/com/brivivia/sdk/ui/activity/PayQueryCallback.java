/*
 * Receives the results of a payment query for one order and shows them in the VipActivity that
 * started it, using that activity's progress dialog, its selected option and its reload. On a
 * timeout it offers a dialog whose confirm button asks the activity's payQueryTask to query the
 * same orderId again.
 */
package com.brivivia.sdk.ui.activity;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;

import app.member.OrderQueryPresenter;

import app.ui.dialog.MessageDialog;
import app.ui.dialog.TipDialog;

public class PayQueryCallback implements OrderQueryPresenter.OrderQueryListener {
    public final VipActivity activity;
    public final String orderId;

    public PayQueryCallback(VipActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onPayQueryStart() {
        this.activity.progressDialog.setMessage("正在查询支付结果...");
        this.activity.progressDialog.show();
    }

    @Override
    public void onPaySuccess(int code, int messageCode, String message, String extra, DownloadAppTipInfo downloadTip) {
        this.activity.progressDialog.dismiss();
        // The success toast names the option still selected in the grid. With no selection the
        // toast is skipped, but the page is still reloaded.
        VipOptionInfo optionInfo = this.activity.optionsAdapter.getSelectedItem();
        if (optionInfo != null) {
            VipActivity.toastPaySuccess(this.activity, "已成功购买" + optionInfo.getName() + "," + optionInfo.getGiftText() + ",已赠送到您的账户中");
        }
        this.activity.resetView();
    }

    @Override
    public void onPayQueryFailed(String message) {
        // The toast appears before the dialog is dismissed, and unlike a timeout, no retry is
        // offered.
        VipActivity.toastQueryFailed(this.activity, "查询结果失败，请五分钟后在首页->我的界面下拉刷新");
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onPayQueryTimeout() {
        this.activity.progressDialog.dismiss();
        MessageDialog messageDialog = new TipDialog(this.activity, "查询支付结果超时，是否重新查询？");
        messageDialog.setNegativeButton("取消", new CancelListener(this));
        messageDialog.setPositiveButton("确定", new QueryRetryListener(this));
        messageDialog.show();
    }
}
