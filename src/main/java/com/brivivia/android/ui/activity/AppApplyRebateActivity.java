/*
 * Opens the app's service center for customer service. When rebate VIP info arrives, it first runs
 * a profile request on a background task, then, back on the UI thread, passes the info to the
 * parent screen and refreshes VIP data.
 */
package com.brivivia.android.ui.activity;

import app.popup.TaskRunner;

import com.brivivia.sdk.common.entity.VipInfo;
import com.brivivia.sdk.ui.activity.ApplyRebateActivity;

import app.util2.ActivityNavigator;

import payment.VipHelper;

import api.remote.UserProfile;

/**
 * app内-申请返利界面
 *
 */
public class AppApplyRebateActivity extends ApplyRebateActivity {
    @Override
    public void openCustomerService() {
        // 跳转客服
        ActivityNavigator.openServiceCenter2();
    }

    private void finishApply(VipInfo info) {
        super.onVipInfoLoaded(info);
        VipHelper.refresh();
    }

    /**
     * Runs off the UI thread. The profile request finishes its call before finishApply is queued
     * back to the UI thread.
     */
    private void applyAsync(VipInfo info) {
        UserProfile userProfile = new UserProfile();
        userProfile.request();
        runOnUiThread(() -> {
            finishApply(info);
        });
    }

    @Override
    public void onVipInfoLoaded(VipInfo vipInfo) {
        TaskRunner.postTask(() -> {
            applyAsync(vipInfo);
        });
    }
}
