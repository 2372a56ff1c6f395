/*
 * Hosts the rebate application screen by placing HomeRebateFragment into the layout frame on first
 * creation. The title bar offers shortcuts to the rebate history and the service center, and no
 * presenter is created.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import stats.Analytics;
import mvp.BasePresenter;
import app.price.AppResources;
import app.util2.ActivityNavigator;

import com.brivivia.android.ui.fragment.HomeRebateFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

/**
 * 申请返利界面
 */

public class AppRebateListActivity extends BaseTitleActivity {
    @Override
    public int getLayoutId() {
        return AppResources.LayoutRes.activityRebateList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rebate fragment is added to the frame on first create. commitAllowingStateLoss does not
        // throw if state was already saved.
        if (savedInstanceState == null) {
            // Skipping this when state is restored prevents a second fragment from being stacked
            // on the one the fragment manager brings back.
            getSupportFragmentManager().beginTransaction().add(AppResources.IdRes.layoutFrame, HomeRebateFragment.newInstance()).commitAllowingStateLoss();
        }
        setTitle2("申请返利");

        setViewClickListener(AppResources.IdRes.titleRebateHistory, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openRebateHistory2();
            }
        });

        setViewClickListener(AppResources.IdRes.titleService, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An analytics event is logged before the service center is opened, unlike the
                // other screens that open it.
                Analytics.onEvent("ACTION_CLICK_HOME_SERVICE_CENTER");
                ActivityNavigator.openServiceCenter2();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // The screen has no presenter of its own; the embedded fragment does the work.
        return null;
    }


}
