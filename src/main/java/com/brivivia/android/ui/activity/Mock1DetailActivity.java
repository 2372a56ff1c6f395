/*
 * Shows one strategy article as HTML in a WebView and routes links inside it to in-app jumps.
 * getIntentData reads the strategy id, which createPresenter hands to StrategyPresenter. onCreate
 * sets up the WebView and the status helper, then calls loadStrategy. The presenter reports back
 * through onStrategyStart, onStrategyLoaded and onStrategyFailed, which drive the status helper
 * and load the HTML.
 */
package com.brivivia.android.ui.activity;

import app.popup.StatusViewHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.databinding.AppActivityC1StrategyDetailBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;

import java.net.URLDecoder;

import app.util2.ActivityNavigator;

import toast.ToastUtils;

import app.presenter.StrategyPresenter;

public class Mock1DetailActivity extends BaseTitleActivity<StrategyPresenter> implements StrategyPresenter.StrategyView {

    /**
     * Intent extra key that getIntentData reads for the strategy id.
     */
    public static String strategyIdKey = "KEY_STRATEGY_ID";

    public AppActivityC1StrategyDetailBinding detailBinding;
    public StatusViewHelper loadingHelper;
    public String strategyId;

    @Override
    public StrategyPresenter createPresenter() {
        // Passes strategyId as getIntentData left it; if that has not run yet, the presenter
        // receives null.
        return new StrategyPresenter(this, strategyId);
    }

    @Override
    public View createContentView() {
        detailBinding = AppActivityC1StrategyDetailBinding.inflate(getLayoutInflater());
        return detailBinding.getRoot();
    }

    @Override
    public void onStrategyStart() {
        loadingHelper.showEmpty();
    }

    @Override
    public void onStrategyLoaded(StrategyInfo info) {
        loadingHelper.dismiss();
        // The status view is already dismissed, so a null info leaves the screen with no content
        // and no error toast.
        if (info == null) {
            return;
        }
        // Empty HTML is not loaded, so the WebView stays blank.
        if (!TextUtils.isEmpty(info.getHtml())) {
            detailBinding.webView.loadDataWithBaseURL(null, info.getHtml(), "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onStrategyFailed() {
        loadingHelper.dismiss();
        ToastUtils.show("加载失败");
    }

    public final void initWebView() {
        detailBinding.webView.setHorizontalScrollBarEnabled(false);
        detailBinding.webView.setWebViewClient(new DetailWebViewClient());
        WebSettings webSettings = detailBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // js
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            strategyId = intent.getStringExtra(strategyIdKey);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("游戏攻略");
        initWebView();
        // loadingHelper must exist before loadStrategy, because onStrategyStart calls showEmpty on
        // it.
        loadingHelper = new StatusViewHelper(detailBinding.getRoot());
        getPresenter().loadStrategy();
    }

    /**
     * WebView 内链接的跳转
     */
    public static class DetailWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // While MockActivity.isActive is true, every link tap is swallowed with no jump.
            if(MockActivity.isActive){
                return true;
            }
            try {
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                // Acts only on URLs that contain both the host and "jumpdata="; everything after
                // those 9 characters is URL-decoded and parsed as JumpInfo JSON, e.g.
                // "…jumpdata=%7B%7D" gives "{}".
                if (url.contains("api2.app.gamehub.example")) {
                    if (url.contains("jumpdata=")) {
                        String jumpUrl = url.substring(url.indexOf("jumpdata=") + 9);
                        jumpUrl = URLDecoder.decode(jumpUrl);
                        if (!TextUtils.isEmpty(jumpUrl)) {
                            ActivityNavigator.handleJump(JumpInfo.fromJson(jumpUrl));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true on every path, so the WebView never navigates by itself; parse or jump
            // errors are printed and ignored.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }
}
