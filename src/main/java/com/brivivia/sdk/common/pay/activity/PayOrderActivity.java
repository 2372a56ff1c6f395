/*
 * Runs one payment as a transparent, fullscreen activity and returns the outcome to its caller as
 * a result Intent. onCreate reads the pending order from PayLauncher and hands it to
 * OrderPayPresenter or PayChannelPresenter, whose outcomes arrive through the view methods here.
 * onOrderCreated then picks a BasePayPresenter by platform and pay type and starts it, sometimes
 * after a delay. Each outcome, whether success, failure, cancel or a handoff, ends in
 * finishWithResult, which reports statistics, fills the result Intent and finishes the page.
 * PayLauncher is the shared state read throughout, and onOrderCreated also writes the money and
 * pay type back to it.
 */
package com.brivivia.sdk.common.pay.activity;

import app.price.DeviceUtil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.pay.presenter.BasePayPresenter;
import com.brivivia.sdk.common.pay.presenter.ExternalPayPresenter;
import com.brivivia.sdk.common.pay.presenter.H5PayPresenter;
import com.brivivia.sdk.common.pay.presenter.IpaynowPayPresenter;
import com.brivivia.sdk.common.pay.presenter.OrderPayPresenter;
import com.brivivia.sdk.common.pay.presenter.PayTaskPresenter;
import com.brivivia.sdk.common.pay.presenter.ScanQRPayPresenter;
import com.brivivia.sdk.common.pay.presenter.WeiXinPluginPresenter;
import com.brivivia.sdk.ui.activity.OnlineControlActivity;

import channel.PayChannelPresenter;

import pay.PayLauncher;

import app.stats.PayReporter;

import app.price.ActivityUtils;

import app.price.AppSettings;

import api.remote.OrderCreate;

import log.Logger;

import model.FcmInfo;

/**
 * 支付订单
 */
public class PayOrderActivity extends BaseActivity implements PayChannelPresenter.PayChannelView, OrderPayPresenter.OrderPayView {
    public static boolean active = false;
    public PayChannelPresenter payChannelPresenter;
    public OrderPayPresenter quickPayPresenter;
    /**
     * Time of the last Back press seen by the loading dialog, in milliseconds. It starts at 0, so
     * the first press is only recorded.
     */
    public long lastBackPressTime = 0;

    // 当前订单 - 免单的情况下总是未null
    public BasePayPresenter currentPresenter;
    /**
     * Created in onCreate as non-cancelable, so Back on it is handled only by its key listener.
     */
    public ProgressDialog loadingDialog;
    // Holds the delayed payment start; finishWithResult drops it, so an ended page starts no payment.
    public final Handler payDelayHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 不显示title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature and flags are set before super.onCreate because requestWindowFeature
        // must run before any content is added.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // Without a pending PayInfo no order can be built. onPayFailed sends -1 through
        // showErrorWithCode to its default branch, which finishes with result 2 and the message
        // 下单失败.
        if (PayLauncher.getPayInfo() == null) {
            onPayFailed(-1, "下单失败");
            return;
        }

        // The transparent background and disabled finish-on-outside-touch keep a stray tap from
        // closing the page mid-payment.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setFinishOnTouchOutside(false);

        initLoadingDialog();
        payChannelPresenter = new PayChannelPresenter(PayOrderActivity.this);
        quickPayPresenter = new OrderPayPresenter(PayOrderActivity.this, this);

        // These four pay types go straight to OrderPayPresenter; any other type first goes through
        // PayChannelPresenter.
        if (PayLauncher.getPayType() == 99999
                || PayLauncher.getPayType() == 99996
                || PayLauncher.getPayType() == 99998
                || PayLauncher.getPayType() == 99997) {
            quickPayPresenter.startPay();
        } else {
            payChannelPresenter.startPay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
        // Dismisses a visible dialog so it does not outlive the activity window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public final void initLoadingDialog() {
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("请稍候...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Two Back presses within 1000 ms cancel the payment. A press at 5000 ms only
                // records the time, and a second press at 5600 ms, 600 ms later, finishes with
                // result 2. Consuming the key-down keeps the dialog from handling Back itself.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    long curTime = System.currentTimeMillis();
                    if (curTime - lastBackPressTime > 1000) {
                        lastBackPressTime = curTime;
                    } else {
                        finishWithResult(2,
                                "支付已取消（如果已调出支付界面，请不要支付以免出现掉单的情况~）");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 显示进度对话框
     */
    @Override
    public void showLoading() {
        // Liveness is checked first because showing a dialog on a finishing activity can throw.
        if (ActivityUtils.isActivityAlive(this)) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * 隐藏进度对话框
     */
    @Override
    public void hideLoading() {
        if (ActivityUtils.isActivityAlive(this)) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public int getPayTypeCode() {
        return 0;
    }

    @Override
    public void onPayFailed(int code, String msg) {
        // showErrorWithCode turns every failure code into a finished page, and the failed order is
        // then reported with the pay money.
        showErrorWithCode(code, msg);
        PayReporter.reportOrderResult(false, PayLauncher.getPayMoney());
    }

    @Override
    public void onPayCancelled() {
        finishWithResult(3, "支付取消");
    }

    @Override
    public void onPaySuccess() {
        finishWithResult(1, "支付成功");
    }

    @Override
    public void onPluginReady() {
        // Ends the page with result 4 and no message, which finishWithResult replaces with unknown
        // msg.
        finishWithResult(4, null);
    }

    public void finishWithResult(int result, String msg) {
        int diamond = PayLauncher.getCurrencyAmount();
        int money = PayLauncher.getPayMoney();

        Logger.debug("PayOrderActivity", "=====currencyAmount=" + diamond);
        Logger.debug("PayOrderActivity", "=====resultCode=" + result);
        Logger.debug("PayOrderActivity", "=====payType=" + PayLauncher.getPayType());

        // Only on success, this records in AppSettings whether the pay type was 2, 7, 12, 101 or
        // 201. A success with any other type clears the flag again.
        if (result == 1) {
            int paymentType = PayLauncher.getPayType();
            if (paymentType == 2
                    || paymentType == 7
                    || paymentType == 12
                    || paymentType == 101
                    || paymentType == 201) {
                AppSettings.getDefault().setAppHasUsedAlipay(true);
            } else {
                AppSettings.getDefault().setAppHasUsedAlipay(false);
            }
        }
        // 支付上报
        if (result == 1) {
            // Only results 1 and 2 are reported here; results 3, 4 and 5 finish without a pay
            // report.
            PayReporter.reportPayResult(PayLauncher.getPayType(), true, diamond);
        } else if (result == 2) {
            PayReporter.reportPayResult(PayLauncher.getPayType(), false, diamond);
        }

        // A null or empty message becomes unknown msg, so the caller always receives a pay_msg
        // extra.
        if (TextUtils.isEmpty(msg)) {
            msg = "unknown msg";
        }
        Intent intent = new Intent();
        intent.putExtra("pay_result", result);
        intent.putExtra("pay_msg", msg);
        intent.putExtra("pay_outorderid", PayLauncher.getOutOrderId());

        intent.putExtra("pay_type", PayLauncher.getPayType());
        // RESULT_OK is sent for every outcome, so the caller must read pay_result to tell success,
        // which is 1, from the others.
        setResult(Activity.RESULT_OK, intent);
        payDelayHandler.removeCallbacksAndMessages(null);
        finish();
    }

    @Override
    public void showError(String errTip) {
        finishWithResult(2, errTip);
    }

    @Override
    public void showErrorWithCode(int errCode, String errMsg) {
        // 特殊处理
        switch (errCode) {
            // Codes 200017 to 200019 hand over to OnlineControlActivity. They set control type 3
            // for 200017, 2 for 200018 and 1 for 200019, and then this page closes with result 4.
            case 200017:
            case 200018:
            case 200019:
                FcmInfo fcmInfo = new FcmInfo();
                fcmInfo.setType(1);
                fcmInfo.setMessage(errMsg);
                if (errCode == 200018 || errCode == 200019) {
                    fcmInfo.setControlType(errCode == 200019 ? 1 : 2);
                } else if (errCode == 200017) {
                    fcmInfo.setControlType(3);
                }
                Intent intent = new Intent(this, OnlineControlActivity.class);
                intent.putExtra("key_fcminfo", fcmInfo);
                intent.putExtra("key_from", 1);
                startActivity(intent);
                finishWithResult(4, null);
                break;
            case 300109:
                // Code 300109 keeps the server message but finishes with result 5. Every other
                // code becomes result 2 through showError.
                finishWithResult(5, errMsg);
                break;
            default:
                showError(errMsg);
                break;
        }
    }

    @Override
    public void onOrderCreated(OrderCreate orderCreate) {
        // The server's amount overwrites the requested one on the shared PayInfo before anything
        // else reads it.
        PayInfo payInfo = PayLauncher.getPayInfo();
        if (payInfo != null) {
            payInfo.setMoney(orderCreate.getMoney());
        }
        int diamond = PayLauncher.getCurrencyAmount();
        int money = PayLauncher.getPayMoney();

        // The order is reported as created before the zero-payment check, so a free order is
        // counted here and again as a pay success in finishWithResult.
        PayReporter.reportOrderResult(true, diamond);
        // A zero payment needs no payment step. It finishes at once as a success with the server
        // message and leaves currentPresenter null.
        if (1 == orderCreate.getZeroPayment()) {
            finishWithResult(1, orderCreate.getMessage());
            return;
        }

        int paymentType = orderCreate.getPayType();
        // The server-chosen type replaces the launcher's, so finishWithResult and its reports see
        // the type actually used.
        PayLauncher.setPayType(paymentType);

        // H5 is checked first and wins for platforms 32 and 33 whenever the device supports it,
        // whatever the pay type. Otherwise the pay type picks the presenter, and an unlisted type
        // leaves it null.
        if (DeviceUtil.supportsH5Pay()
                && (PayLauncher.getPayPlatform() == 32
                || PayLauncher.getPayPlatform() == 33)) {
            currentPresenter = new H5PayPresenter(PayOrderActivity.this, this, orderCreate);
        } else if (paymentType == 2) {
            currentPresenter = new PayTaskPresenter(PayOrderActivity.this, this, orderCreate);
        } else if (paymentType == 7
                || paymentType == 3) {
            currentPresenter = new ExternalPayPresenter(PayOrderActivity.this, this, orderCreate);
        } else if (paymentType == 13
                || paymentType == 12) {
            currentPresenter = new IpaynowPayPresenter(PayOrderActivity.this, this, orderCreate);
        } else if (paymentType == 20
                || paymentType == 16) {
            currentPresenter = new WeiXinPluginPresenter(PayOrderActivity.this, this, orderCreate);
        } else if (paymentType == 90000
                || paymentType == 90001) {
            currentPresenter = new ScanQRPayPresenter(PayOrderActivity.this, this, orderCreate);
        }
        if (currentPresenter != null) {
            // The delay applies only when PayReporter asks for it and the device is not exempt. It
            // is payDelayMillis plus 1000 ms, so 2000 becomes 3000 ms, and the loading dialog
            // shows meanwhile.
            if (!ActivityUtils.shouldSkipPayDelay() && PayReporter.delayPay) {
                showLoading();
                payDelayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        currentPresenter.startPay();
                    }
                }, PayReporter.payDelayMillis + 1000);
            } else {
                currentPresenter.startPay();
            }
        } else {
            // A pay type with no matching presenter ends the page with result 2.
            finishWithResult(2, "支付失败(unknow paytype)");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from an activity that a presenter launched are forwarded to it. Before an order
        // exists, or for a free order, there is no presenter and the results are dropped.
        if (currentPresenter != null) {
            currentPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

}
