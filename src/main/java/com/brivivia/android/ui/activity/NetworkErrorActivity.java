/*
 * Shown when the network fails, with a refresh button that asks SplashPresenter to load the
 * agreement state and reset. inType, read from the intent, decides which presenter callback acts.
 * With 0, a server answer on the agreement state finishes the page with RESULT_OK. With 1, splash
 * data that has at least one tab opens the main tab screen and finishes. Otherwise a network-error
 * toast keeps the user here, and back must be pressed twice to exit.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.util2.ActivityNavigator;

import log.Logger;

import lifecycle.ActivityStack;

import toast.ToastUtils;

import app.common.AppManager;

import app.presenter.SplashPresenter;

public class NetworkErrorActivity extends BaseTitleActivity<SplashPresenter> implements SplashPresenter.SplashView {

    /**
     * 0 reacts to onAgreementStateLoaded and 1 to onSplashDataLoaded. Any other value ignores both
     * results, and only the failure toast still shows.
     */
    public int inType = 0;

    /**
     * Time of the last back press that showed the exit hint; 0 until the first press.
     */
    public long lastBackPressTime;

    public final void refresh() {
        presenter.loadAgreementState();
        presenter.resetState();
    }

    @Override
    public void onAgreementStateLoaded(boolean serverAnswered) {
        if (this.inType == 0) {
            if (serverAnswered) {
                // RESULT_OK tells the caller the network is back.
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                ToastUtils.show("网络异常，请切换网络再试");
            }
        }
    }

    @Override
    public void onSplashDataLoaded(SplashAppDataResp splashAppDataResp) {
        Logger.log("首页顶部tab ==>异常页请求成功。onLoadSplashAppDataSuccess");
        if (this.inType == 1) {
            // A null response, a null tab list and an empty list all count as failure and fall
            // through to the toast.
            if (splashAppDataResp != null && splashAppDataResp.getTabInfos() != null && splashAppDataResp.getTabInfos().size() > 0) {
                Logger.log("首页顶部tab ==>异常页请求成功。getHomeTabInfos不为空");
                ActivityNavigator.openMainTabWithBundle(1, null);
                finish();
                return;
            }
            ToastUtils.show("网络异常，请切换网络再试");
        }
    }

    @Override
    public void onSplashDataFailed() {
        // Shown whatever inType is.
        ToastUtils.show("网络异常，请切换网络再试");
    }

    @Override
    public void getIntentData() {
        if (getIntent() != null) {
            // Without the extra, or without an intent, inType stays 0.
            this.inType = getIntent().getIntExtra("NetworkErrorActivity_IN_TYPE", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_network_error;
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The title bar is hidden, leaving only the error layout.
        setTitleBarVisible(false);
        Logger.log("首页顶部tab ==>NetworkErrorActivity。onCreate");
        ((AlphaButton) findViewById(R.id.tv_refresh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkErrorActivity.this.refresh();
            }
        });
    }

    // A second back press within two seconds exits the app.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the press of back is counted, not the release.
        // Since lastBackPressTime starts at 0, the first press always shows the hint.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // For example, presses at 0 ms and 1,500 ms exit. Presses at 0 ms and 2,500 ms show
            // the hint again and restart the window.
            if (System.currentTimeMillis() - this.lastBackPressTime > 2000) {
                showToast("再按一次退出");
                this.lastBackPressTime = System.currentTimeMillis();
            } else {
                // Exit order: finish every activity in the stack, shut down the AppManager, then
                // end the process.
                ActivityStack.getInstance().finishAll();
                AppManager.getInstance().shutdown(true);
                System.exit(0);
            }
            // Consuming the event stops the default back handling from merely finishing this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }
}
