/*
 * Pays through a separate plugin app. startPay reads the plugin package, download URL and version
 * code from the pay data JSON. If the plugin is installed at that version, it launches the
 * plugin's PayActivity; otherwise it downloads the plugin, starts the install and tells the view
 * the plugin is ready. The plugin reports back by broadcast, which ResultReceiver hands to the
 * static instance. Once a result of either kind is handled, instance is cleared, and later
 * broadcasts are ignored until a new presenter is built.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import api.remote.OrderCreate;

import app.popup.InstallHelper;

import app.price.ActivityUtils;
import app.price.PathConfig;
import app.price.SdkUtils;

import java.io.File;

import log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.DownloadStatusListener;
import app.download.DownloadTask;

import utils.FileUtils;

import app.download.DownloadManager;

public class WeiXinPluginPresenter extends BasePayPresenter<BasePayPresenter.PayView> {
    /**
     * Set by each constructor and read by ResultReceiver, so only the latest presenter receives
     * broadcast results.
     */
    public static WeiXinPluginPresenter instance;

    public WeiXinPluginPresenter(PayView view, Activity activity, OrderCreate params) {
        super(view, activity, params);
        instance = this;
    }

    public static class WeiXinPayKeys {
        public static String payInfoKey = "payinfo";

        public static String wxPayAction = "paytype.wx";
        public static String miniProgramPayAction = "paytype.wx.ipaynow.miniprogram";
    }

    @Override
    public void startPay() {
        view.showLoading();
        String payData = payParams.getPayData();
        payParams.getOrderId();
        int payType = payParams.getPayType();
        Logger.log("weixin plugin pay payData=" + payData);
        try {
            JSONObject json = new JSONObject(payData);
            // Missing keys do not throw, because optString and optInt fall back to defaults. An
            // absent plugurl is caught by the isEmpty check below, and only unparsable payData
            // reaches the catch.
            final String plugPackage = json.optString("plugpackage");
            final String plugUrl = json.optString("plugurl");
            final int plugCode = json.optInt("plugcode");


            // The plugin is launched only when SdkUtils reports it installed for plugcode;
            // otherwise it must be downloaded first.
            if (SdkUtils.isInstalledWithVersion(plugPackage, plugCode)) {
                //已安装就调用插件
                launchPlugin(plugPackage, payType, payData);
            } else {
                if (TextUtils.isEmpty(plugUrl)) {
                    view.hideLoading();
                    view.showError("支付失败");
                    return;
                }
                // The download path and the install path are built from the same directory and
                // file name taken from the URL, so the two must stay in step.
                final String fileName = FileUtils.getFileName(plugUrl);
                //下载插件
                DownloadManager.download(plugUrl, PathConfig.pluginDir + File.separator
                        + fileName, new DownloadStatusListener() {
                    @Override
                    public void onStatusChanged(DownloadTask task, int currentState) {
                        // 5 表示下载完成
                        if (currentState == 5) {
                            view.hideLoading();
                            //下载成功并安装
                            InstallHelper.getInstance().install(PathConfig.pluginDir
                                    + File.separator + fileName);
                            // The view is told the plugin is ready right after the install starts;
                            // the payment itself is not launched on this path.
                            view.onPluginReady();

                        }
                    }

                    @Override
                    public void onDownloadFailed(DownloadTask task, int currentState) {
                        view.showError("下载支付插件失败");
                    }
                });
            }


        } catch (JSONException e) {
            e.printStackTrace();
            view.showError("支付失败(error:001)");
        }


    }


    public final void launchPlugin(String plugPackage, int payType, String payData) {
        if (activity == null) {
            return;
        }
        // Pay type 16 selects wxPayAction; every other type uses miniProgramPayAction.
        String action = WeiXinPayKeys.miniProgramPayAction;
        if (payType == 16) {
            action = WeiXinPayKeys.wxPayAction;
        }
        // The target is the plugin's PayActivity: package a.b gives a.b.PayActivity. setComponent
        // makes the intent explicit.
        ComponentName clipCompName = new ComponentName(plugPackage, plugPackage + ".PayActivity");
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(WeiXinPayKeys.payInfoKey, payData);
        intent.setPackage(activity.getPackageName());
        intent.setComponent(clipCompName);
        activity.startActivity(intent);
        Logger.log("weixin plugin pay called plugin");
    }


    public static class ResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // When no presenter is set, or a result already cleared it, the broadcast is ignored.
            if (instance == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.equals(action, "pay.weixin.plugin.payresult")) {
                //普通支付
                int resultCode = intent.getIntExtra("resultCode", -3);
                String resultMsg = intent.getStringExtra("resultMsg");
                Logger.log("weixin plugin pay onReceive resultCode=" + resultCode + " resultMsg=" + resultMsg);
                if (resultCode == 0) {
                    //成功
                    instance.view.onPaySuccess();
                } else if (resultCode == -2) {
                    //取消
                    instance.view.onPayCancelled();
                } else {
                    instance.view.showError("支付失败");
                }
                instance = null;

            } else if (TextUtils.equals(action, "pay.weixin.ipaynow.miniprogram.plugin.payresult")) {
                //小程序支付
                final String respCode = intent.getStringExtra("respCode");
                String errorCode = intent.getStringExtra("errorCode");
                String errorMsg = intent.getStringExtra("errorMsg");

                Logger.log("weixin miniprogram pay onReceive respCode=" + respCode
                        + " errorCode=" + errorCode + " errorMsg=" + errorMsg);

                // The mini-program result finishes the presenter's activity first, then delivers
                // the outcome 500 ms later through a Handler created here, on the thread running
                // onReceive.
                ActivityUtils.finishActivity(instance.activity);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(respCode, "00")) {
                            //支付成功
                            instance.view.onPaySuccess();
                        } else if (TextUtils.equals(respCode, "02")) {
                            //支付取消
                            instance.view.onPayCancelled();
                        } else {
                            instance.view.showError("支付失败");
                        }
                        // Cleared only after the delayed outcome is delivered, because the
                        // runnable still reads instance during the delay.
                        instance = null;
                    }
                }, 500);

            }
        }
    }


}
