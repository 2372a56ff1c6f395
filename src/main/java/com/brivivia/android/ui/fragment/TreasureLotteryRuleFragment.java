/*
 * Shows rule content in a WebView, either as a remote page or as an HTML snippet wrapped in a
 * styled page, plus an optional image loaded with Glide. The WebView is configured once, from
 * onViewCreated. loadUrl and loadImage return silently while their view field is null or the input
 * is empty, so content passed before the views are bound is dropped. The fragment has no
 * presenter: createPresenter returns null.
 */
package com.brivivia.android.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpFragment;
import com.bumptech.glide.Glide;

import common.NetworkUtil;

import app.presenter.GoodsListPresenter;

public class TreasureLotteryRuleFragment extends BaseMvpFragment {

    @BindView(R.id.view_webview)
    public WebView mWebView;

    @BindView(R.id.iv_image)
    public ImageView mImageView;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_treasure_lottery_rule;
    }

    public static TreasureLotteryRuleFragment newInstance() {
        return new TreasureLotteryRuleFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Settings are applied once, when the view is created, so they are in place before loadUrl
        // is called on this view.
        initWebView();
    }

    public void loadUrl(String url) {
        if (mWebView == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // 以http、https开头就去加载，否则直接当做html去加载
        if (url.startsWith("http")) {
            mWebView.loadUrl(url);
        } else {
            // fromHtml(...).toString() drops tags and decodes entities, so "&lt;p&gt;x&lt;/p&gt;"
            // becomes the markup "<p>x</p>" inside the styled wrapper.
            String html = "<html><header><style type=\"text/css\"> img {width:100%;height:auto;}body {margin-right:15px;margin-left:15px;margin-top:15px;font-size:45px;}</style></header>"
                    + Html.fromHtml(url).toString() + "</body></html>";
            // With a null base URL, any relative links in the snippet have no site to resolve
            // against.
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    public void loadImage(String imgUrl) {
        if (mImageView == null) {
            return;
        }

        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }

        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is dropped
        // when the fragment is destroyed.
        Glide.with(this).load(imgUrl).into(mImageView);
    }

    /**
     * 初始化WebView设置
     */
    public final void initWebView() {
        configureWebView();

    }


    public final void configureWebView() {
        mWebView.setHorizontalScrollBarEnabled(false);
        WebSettings webSetting = mWebView.getSettings();
        // 默认为UTF-8
        webSetting.setDefaultTextEncodingName("utf-8");
        // Wide viewport together with overview mode zooms pages with wide layouts out to fit the
        // screen width.
        webSetting.setUseWideViewPort(true);
        /**当设置为true，WebView 可以使标准的Webview 显示更多的比例的内容。
         */
        webSetting.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSetting.setBlockNetworkImage(false);
        webSetting.setDomStorageEnabled(true);
        // 是否有网
        if (NetworkUtil.isNetworkAvailable()) {
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        //8.0 关闭Safe Browsing
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                webSetting.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the base result, which is false, keeps link navigation inside this
                // WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    public GoodsListPresenter createPresenter() {
        return null;
    }
}
