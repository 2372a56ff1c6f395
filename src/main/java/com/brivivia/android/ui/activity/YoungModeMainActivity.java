/*
 * Home screen for young mode: it shows HTML tips from RemoteConfig.youngstersTips and whether the
 * logged-in user has young mode on. The state image, label and visible buttons come from
 * refreshState. refreshState runs once after the WebView is set up, and again whenever the
 * presenter reports onUserInfoChanged. Opening young mode requires a login, while the
 * change-password and close buttons simply start their screens.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.common.RemoteConfig;
import app.presenter.LoginStatePresenter;
import app.util2.ActivityNavigator;
import account.UserSession;

public class YoungModeMainActivity extends BaseTitleActivity<LoginStatePresenter> implements
        LoginStatePresenter.LoginStateView {

    @BindView(R.id.view_webview)
    public WebView mViewWebview;
    @BindView(R.id.iv_state)
    public ImageView mIvState;
    @BindView(R.id.tv_state)
    public TextView mTvState;
    @BindView(R.id.btn_open)
    public AlphaButton mBtnOpen;
    @BindView(R.id.btn_change_pwd)
    public AlphaButton mBtnChangePwd;
    @BindView(R.id.btn_close)
    public AlphaButton mBtnClose;

    @Override
    public int getLayoutResId() {
        return R.layout.app_activity_young_mode_main;
    }

    @Override
    public LoginStatePresenter createPresenter() {
        return new LoginStatePresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("青少年模式");

        initView();
    }

    public final void initView() {
        initWebView();
        // A null or empty tips string leaves the WebView blank, but the state panel still renders.
        if (!TextUtils.isEmpty(RemoteConfig.youngstersTips)) {
            mViewWebview.loadData(RemoteConfig.youngstersTips, "text/html; charset=UTF-8", null);
        }

        refreshState();
    }

    /**
     * Reads the cached user each time it runs. No user, or state 0, counts as off, and only the
     * open button is shown. Any other state value counts as on and shows change-password and close
     * instead, so exactly one of the two button sets is visible.
     */
    public final void refreshState() {
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo == null || userInfo.getYoungModState() == 0) {
            mIvState.setImageResource(R.drawable.app_ic_young_mode_close);
            mTvState.setText("青少年模式未开启");
            mBtnOpen.setVisibility(View.VISIBLE);
            mBtnChangePwd.setVisibility(View.GONE);
            mBtnClose.setVisibility(View.GONE);
        } else {
            mIvState.setImageResource(R.drawable.app_ic_young_mode_open);
            mTvState.setText("青少年模式已开启");
            mBtnOpen.setVisibility(View.GONE);
            mBtnChangePwd.setVisibility(View.VISIBLE);
            mBtnClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化WebView
     */
    public final void initWebView() {
        mViewWebview.setHorizontalScrollBarEnabled(false); //滚动条隐藏
        WebSettings settings = mViewWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
    }

    /**
     * Re-renders from the cached user whenever the presenter reports a change to the user.
     */
    @Override
    public void onUserInfoChanged() {
        refreshState();
    }

    @OnClick({R.id.btn_open, R.id.btn_change_pwd, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                // Without a session, the login screen opens and a toast asks the user to log in
                // first; the young-mode open screen is not started.
                if (!UserSession.isLoggedIn()) {
                    ActivityNavigator.openLogin();
                    showToast("请先登录");
                    return;
                }
                ActivityNavigator.openYoungModeOpen();
                break;
            case R.id.btn_change_pwd:
                ActivityNavigator.openYoungModeChangePwd();
                break;
            case R.id.btn_close:
                ActivityNavigator.openYoungModeClose();
                break;
        }
    }
}
