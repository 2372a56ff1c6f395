/*
 * Adds login and phone-binding gates to coupon claiming and sends the claim through the coupon
 * return API. claimCoupon checks the session, then runs the request as a background job and
 * handles the result in a callback. On success it marks the item received, redraws the list, shows
 * a message, broadcasts the success with the app id and amount, and records an event. On failure
 * it logs the result and reports it. isDetailPage and openApp fill the base class hooks that are
 * used when binding rows and handling the use button.
 */
package com.brivivia.android.ui2.coupon.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui2.gamedetail.GameDetailCouponListActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;

import app.api.CouponReturnApi;
import app.analytics.EventTracker;
import app.popup.TaskRunner;
import app.util2.ActivityNavigator;
import app.util2.GameInstallHelper;

import account.UserSession;

import log.Logger;

import lifecycle.ActivityStack;

import util.LocalBroadcaster;
import toast.ToastUtils;

/**
 * 需登录领取的代金券列表适配器
 */
public class AppCouponListAdapter extends CommonCouponListAdapter {

    public AppCouponListAdapter() {
        super();
    }

    public AppCouponListAdapter(int couponType) {
        super(couponType);
    }

    @Override
    public boolean isDetailPage() {
        // Decides from the activity currently on top, so the answer depends on which screen is
        // showing when a row is bound or clicked.
        Activity act = ActivityStack.getInstance().getCurrentActivity();
        return act != null && act instanceof GameDetailCouponListActivity;
    }

    @Override
    public void openApp(String appId, String appName) {
        ActivityNavigator.openGameDetailByName(appId, appName);
    }

    @Override
    public void claimCoupon(final CouponInfo coupon) {
        if (coupon == null) {
            return;
        }


        // Login is checked before the phone, so a logged-out user is sent to login first.
        if (!UserSession.isLogin()) {
            ActivityNavigator.openLogin();
            ToastUtils.show("请先登录");
            return;
        }

        if (TextUtils.isEmpty(UserSession.getUserInfo().getBindPhoneNum())) {
            ActivityNavigator.openBindPhone();
            ToastUtils.show("请先绑定手机号");
            return;
        }



        final AppInfo appInfo = coupon.getAppInfo();
        // A coupon without app info is requested with an empty app id, and the same empty id goes
        // into the success broadcast.
        final String appId = appInfo != null ? appInfo.getAppId() : "";

        // 领取代金券
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<CouponReturnApi.CouponReturnResult>() {
            @Override
            public CouponReturnApi.CouponReturnResult call() {
                return new CouponReturnApi().requestReturnCoupon(coupon.getType(),
                        appId, coupon.getRuleId());
            }
        }, new TaskRunner.ResultCallback<CouponReturnApi.CouponReturnResult>() {
            @Override
            public void onResult(CouponReturnApi.CouponReturnResult result) {
                if (result.isSuccess()) {
                    coupon.setUseTimeStr(result.getUtime());
                    // Marking it received makes the next bind take the received branch, which
                    // shows the use button or the got stamp instead of the claim button.
                    coupon.setIsReceived(1);
                    AppCouponListAdapter.this.notifyDataSetChanged();
                    if(coupon.getAppInfo()==null){
                        ToastUtils.show("已存入我的代金券，再次进入领券专区时通用券消失");
                    }else {
                        ToastUtils.show("领取成功，请前往“我的-代金券”查看");
                    }


                    Intent intent = new Intent(Actions.GET_COUPON_SUCCESS);
                    intent.putExtra("appId", appId);
                    intent.putExtra("quota",coupon.getValue());
                    LocalBroadcaster.send(intent);
                    EventTracker.trackCouponGet();
                } else {
                    Logger.log("游戏详情。代金券接口回调，code=" + result.getCode() + ",respMsg=" + result.getMessage()+",appinfo="+appInfo);
                     // Code 300043 shows the game login tip only when the coupon has app info; any
                     // other failure shows the server message.
                     if(result.getCode() == 300043 && appInfo!=null){
                         GameInstallHelper.showGameLoginTip(appInfo);
                    }else {
                         ToastUtils.show(result.getMessage());
                     }
                }
            }
        });
    }


}
