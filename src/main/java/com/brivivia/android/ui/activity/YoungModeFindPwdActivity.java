/*
 * Explains how to recover the young-mode password by rendering HTML from
 * RemoteConfig.updatePwdTips in a WebView, and offers a button that opens the customer-service
 * chat. It has no presenter: createPresenter returns null.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.common.RemoteConfig;
import app.presenter.YoungModeSettingPresenter;
import app.util2.ActivityNavigator;

public class YoungModeFindPwdActivity extends BaseTitleActivity {
    @BindView(R.id.view_webview)
    public WebView mViewWebview;

    @Override
    public int getLayoutResId() {
        return R.layout.app_activity_young_mode_find_pwd;
    }

    @Override
    public YoungModeSettingPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("找回青少年模式密码");

        initView();
    }

    public final void initView() {
        initWebView();
        // When no tips text is configured, nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(RemoteConfig.updatePwdTips)) {
            // The charset is given in the MIME type, so the encoding argument is null.
            mViewWebview.loadData(RemoteConfig.updatePwdTips, "text/html; charset=UTF-8", null);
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
        // SINGLE_COLUMN fits the content to the view width, in line with the hidden horizontal
        // scroll bar.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
    }

    @OnClick(R.id.btn_service)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_service:
                ActivityNavigator.openServiceChat();
                break;
        }
    }
}
