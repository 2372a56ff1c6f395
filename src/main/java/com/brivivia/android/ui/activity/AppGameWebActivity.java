/*
 * Shows a web page in a WebView and registers a JavaScript bridge named BTGO, through which the
 * page starts and queries downloads, reads device, network and user data, and opens native
 * screens. Native events such as download progress, install, removal, login data and resume go
 * back to the page as javascript: URLs. These are posted as message 3 to a WeakActivityHandler,
 * which loads them into the WebView on the main thread. initView creates that handler before the
 * first loadUrl, because loadUrl itself posts message 1 through it. Link clicks are split by
 * shouldOverrideUrlLoading: pages on the opening host or the server's base host stay here, and
 * other links and app schemes go to outside handlers.
 */
package com.brivivia.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import account.UserSession;
import app.base.ApiRequest;
import app.price.DeviceUtil;
import config.ServerConfig;
import utils.FileUtils;
import common.NetworkUtil;
import dialog.ShareDialog;
import app.download.DownloadHelper;
import app.download.DownloadManager;
import app.ui.AppHelper;
import app.popup.InstallHelper;
import log.Logger;
import mvp.BasePresenter;
import app.util2.ActivityNavigator;
import app.presenter.AppStatePresenter;
import stats.StatisticsAgent;
import app.download.DownloadTask;
import app.price.ActivityUtils;
import app.price.SdkUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppGameWebActivity extends BaseTitleActivity implements AppStatePresenter.AppStateView {

    /**
     * Bound from the layout. onDestroy sets it to null, so methods that can run afterwards check
     * for null first; handleMessage relies on destroyed being set before this field is cleared.
     */
    @BindView(R.id.view_webview)
    public WebView mWebView;
    @BindView(R.id.progress)
    public ProgressBar mProgress;
    /**
     * Created in initView on the main thread, so its messages run there. Bridge methods arrive on
     * another thread and route UI work through it.
     */
    public Handler handler;
    /**
     * Set by onReceivedError. Once true, onPageFinished hides the bar at once with message 2
     * instead of after the 400 ms delay. Only setLoadErrorFor sets it back.
     */
    public boolean hasLoadError;
    /**
     * The last URL given to loadUrl, stored without the appended common parameters, so the share
     * fallback and getCurrentUrl return the plain address.
     */
    public String url = "";
    /** 打开页面时网址的域名；其它域名的链接不在带BTGO接口的WebView里加载 */
    public String openedHost;
    /**
     * Filled by the page through setShareData. If it is still null when the share button is
     * tapped, one is built from title and url.
     */
    public ShareInfo shareInfo;
    /**
     * Set in onDestroy; from then on the handler drops every message, because the views may
     * already be gone.
     */
    public boolean destroyed;
    /**
     * A title from the extras or from the page's setTitle wins over the document title, since
     * onReceivedTitle only fills it while it is empty.
     */
    public String title = "";
    /**
     * True after the page calls showTitle(0). showProgress then leaves the bar hidden for later
     * loads.
     */
    public boolean progressHidden;
    /** The title bar, hidden at start; the page's showTitle shows it (message 4). */
    public ViewGroup loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_web;
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 获取外部参数
        Bundle data = getIntent().getExtras();
        // Extras are read before super.onCreate so url and title are set before initView uses
        // them. A missing "web_url" leaves url null; initView then sets openedHost to null and
        // loadUrl does nothing.
        if (data != null) {
            url = data.getString("web_url");
            if (data.containsKey("title")) {
                title = data.getString("title");
            }
            Logger.debug("AppGameWebActivity", "mUrl is " + url);
        }

        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public BasePresenter createPresenter() {
        return new AppStatePresenter(this);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history and closes the screen only when there is none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // destroyed is set before the WebView is torn down and nulled, so queued handler messages
        // that arrive later are dropped instead of touching a destroyed view.
        super.onDestroy();
        destroyed = true;
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the page gets backReload on first display as
        // well as on each return. The handler already exists because initView ran in onCreate.
        sendResumeCallback();
    }

    @Override
    public void onInstallFinished(String fileHash) {
        Logger.debug("AppGameWebActivity", "deleteDownloadCallBack. hash=" + fileHash);
        Message message = new Message();
        message.what = 3;
        // The hash is placed inside single quotes as the argument of a JavaScript call and run
        // through message 3.
        message.obj = "javascript:deleteDownloadCallBack('" + fileHash + "')";
        handler.sendMessage(message);
    }

    @Override
    public void reportHomeNavigateDuration() {
        super.reportHomeNavigateDuration();
        // The extra statistics event is sent only when the screen's title is exactly this entrance
        // name; duration comes from the base class.
        if ("邀请赚钱".equals(title)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("entranceID", "2");
            hashMap.put("entranceName", "邀请赚钱");
            hashMap.put("duration", String.valueOf(duration));
            StatisticsAgent.onEvent("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", hashMap);
        }
    }

    @Override
    public void onTaskChanged(DownloadTask task) {
        // A null task is ignored and nothing is sent to the page.
        if (task == null) {
            return;
        }

        AppInfo appInfo = new AppInfo();
        appInfo.setFileHash(task.getFileHash());
        appInfo.setAppId(task.getAppId());
        appInfo.setPackageName(task.getPackageName());

        String fileHash = task.getFileHash();
        // The state is computed from the hash and package name alone, with getAppState2's priority
        // order, not read from the task.
        int state = getAppState2(appInfo);
        long fileSize = task.getTotalSize();
        long readSize = task.getReadSize();
        int speed = task.getSpeedInfo().getSpeed(); //kb/s
        int progress = DownloadHelper.getProgressPercent(task);
        // Remaining seconds are remaining bytes divided by speed times 1024. For example, 10485760
        // total, 5242880 read and 512 KB/s give 5242880 / 524288 = 10. A speed of 0 gives -1
        // instead of dividing by zero.
        long leftTime = speed == 0 ? -1 : (long)((fileSize - readSize) / (double) (speed * 1024));

        try {
            // Sizes and state are sent as JSON numbers, while progress, speed and leftTime are
            // sent as strings.
            JSONObject tempMap = new JSONObject();
            tempMap.put("fileId", task.getAppId());
            tempMap.put("fileHash", fileHash);
            tempMap.put("state", state);
            tempMap.put("fileSize", fileSize);
            tempMap.put("readSize", readSize);
            tempMap.put("progress", String.valueOf(progress));
            tempMap.put("speed", String.valueOf(speed));
            tempMap.put("leftTime", String.valueOf(leftTime));
            String jsonStr = tempMap.toString();

            Logger.debug("AppGameWebActivity", "progressChangeCallBack. jsonStr=" + jsonStr);
            Message message = new Message();
            message.what = 3;
            // The JSON text is wrapped in single quotes, so the page receives it as one string
            // argument.
            message.obj = "javascript:progressChangeCallBack('" + jsonStr + "')";
            handler.sendMessage(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAppInstalled(String packageName) {
        Logger.debug("AppGameWebActivity", "installAppCallBack");
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:installAppCallBack('" + packageName + "')";
        handler.sendMessage(message);
    }

    @Override
    public void onAppRemoved(String packageName) {
        Logger.debug("AppGameWebActivity", "uninstallAppCallBack");
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:uninstallAppCallBack('" + packageName + "')";
        handler.sendMessage(message);
    }

    @Override
    public void onUserInfoLoaded(String data) {
        Logger.debug("AppGameWebActivity", "invokeLoginCallBack");
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:invokeLoginCallBack('" + data + "')";
        handler.sendMessage(message);
    }

    @Override
    public void onPackageUpdated(String fileHash) {
        Logger.debug("AppGameWebActivity", "downloadErrorCallBack");
        Message message = new Message();
        message.what = 3;
        // The page learns of a failed download through this callback, and startDownloadApp also
        // calls it when there is no network.
        message.obj = "javascript:downloadErrorCallBack('" + fileHash + "')";
        handler.sendMessage(message);
    }

    /**
     * 初始化界面
     */
    public final void initView() {
        // The title bar starts hidden and serves as loadingView; the page can show it later
        // through showTitle.
        setTitleBarVisible(false);
        loadingView = (ViewGroup) getTitleBar();
        setTitle2("加载中");
        setBackButton(true, R.drawable.app_ic_title_close);
        // The bridge and clients are attached before anything is loaded, so the first page can
        // already call BTGO.
        setupWebView();
        // The handler must exist before loadUrl, which posts message 1 through it.
        handler = new WeakActivityHandler(this);
        openedHost = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        loadUrl(url);
    }

    /**
     * 页面恢复时通知H5
     */
    public void sendResumeCallback() {
        Logger.debug("AppGameWebActivity", "onResumeCallBack");
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:backReload()";
        handler.sendMessage(message);
    }

    /**
     * 加载url，必要时拼接通用参数
     */
    public final void loadUrl(String newUrl) {
        // An empty URL or a WebView already destroyed is ignored, and url keeps its old value.
        if (!TextUtils.isEmpty(newUrl) && mWebView != null) {
            url = newUrl;
            String urlToLoad = newUrl;
            // 组装一些参数；支持h5页面的参数获取
            if (this.url.toLowerCase().contains("gamehub.example") || this.url.toLowerCase().contains("gamebox")
                    || this.url.toLowerCase().contains("api2.app.playzone.example".toLowerCase())
                    || this.url.toLowerCase().contains("api.union.playzone.example".toLowerCase())
                    || this.url.toLowerCase().contains("203.0.113.10:7602".toLowerCase())) {
                // Common parameters are added only to the URL that is loaded. The flag passed is
                // true when the URL has no "?" yet.
                urlToLoad = this.url + ApiRequest.buildQuery(!this.url.contains("?"), ApiRequest.commonParams());
            }
            // Message 1 shows the progress bar unless the page hid the title bar.
            handler.sendEmptyMessage(1);
            mWebView.loadUrl(urlToLoad);
        }
    }

    /**
     * 是否是打开页面时的域名或自己服务器的页面
     */
    public static boolean isOwnPage(String openedHost, String pageUrl) {
        // A URL with no host, such as a relative or about: address, gives null and is never
        // treated as an own page.
        String host = Uri.parse(pageUrl).getHost();
        // equalsIgnoreCase returns false for a null openedHost, so then only the server's base
        // host matches.
        return host != null && (host.equalsIgnoreCase(openedHost)
                || host.equalsIgnoreCase(Uri.parse(ServerConfig.getBaseUrl()).getHost()));
    }

    /**
     * 初始化WebView设置
     */
    public final void setupWebView() {
        // The bridge name matches the "|BTGO/1/" marker added to the user agent below, which lets
        // pages detect this container.
        mWebView.addJavascriptInterface(new JavaWebExternal(), "BTGO");
        mWebView.setWebChromeClient(new AppWebChromeClient());
        mWebView.setWebViewClient(new AppWebViewClient());
        mWebView.setHorizontalScrollBarEnabled(false);

        // This switch is static and applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);

        WebSettings webSettings = mWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The user agent becomes the default one plus "|BTGO/1/<versionCode>/<channel>".
        webSettings.setUserAgentString(webSettings.getUserAgentString()
                + "|BTGO/1/" + SdkUtils.getVersionCode()
                + "/" + SdkUtils.getApkChannelId());
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        // 设置Webview可以存储文件
        try {
            webSettings.setAppCacheEnabled(true);
            // When no exception occurs, this path replaces the cache-directory path set just
            // above.
            webSettings.setAppCachePath(getDir("cache", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            webSettings.setDatabaseEnabled(true);
            webSettings.setDatabasePath(getDir("database", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        int version = Build.VERSION.SDK_INT;
        
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // The cache mode is chosen once, when the view is set up. Offline, cached content is used
        // even when stale; it is not updated when the connection changes later.
        if (NetworkUtil.isConnected()) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        
        // Android O 安全浏览禁止
        if (version >= Build.VERSION_CODES.O) {
            try {
                webSettings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.debug("AppGameWebActivity", "mode:" + mWebView.getSettings().getCacheMode());
    }

    public static class WeakActivityHandler extends Handler {

        /**
         * Held weakly so queued or delayed messages, such as the 400 ms hide, do not keep a closed
         * activity in memory.
         */
        public WeakReference<AppGameWebActivity> activityRef;

        public WeakActivityHandler(AppGameWebActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppGameWebActivity activity = activityRef.get();
            // Messages for a collected or destroyed activity are dropped silently.
            if (activity != null && !activity.destroyed) {
                switch (msg.what) {
                    case 0: // 关闭进度条
                        // Message 0 also turns automatic image loading back on, which message 2
                        // does not.
                        activity.hideProgress();
                        break;
                    case 1: // 打开进度条
                        activity.showProgress();
                        break;
                    case 2: // 关闭进度条
                        activity.hideProgressBar();
                        break;
                    case 3: // 调用JS方法
                        // msg.obj must be a String. Loading a javascript: URL runs that script in
                        // the current page.
                        activity.mWebView.loadUrl((String) msg.obj);
                        break;
                    case 4: // 设置Title
                        // arg1 0 hides both the progress bar and the title bar. Any other value
                        // shows the title bar only and leaves the progress bar as it is.
                        if (msg.arg1 == 0) { // 如果需要隐藏
                            activity.mProgress.setVisibility(View.GONE);
                            activity.loadingView.setVisibility(View.GONE);
                        } else {
                            activity.loadingView.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        }
    }

    public void showProgress() {
        // After showTitle(0) the bar stays hidden for every later load.
        if (!progressHidden) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    public final void hideProgressBar() {
        mProgress.setVisibility(View.GONE);
    }

    public final void hideProgress() {
        mProgress.setVisibility(View.GONE);
        // The null check covers calls that arrive after onDestroy has cleared the WebView.
        if (mWebView != null && !mWebView.getSettings().getLoadsImagesAutomatically()) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    public class AppWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String pageUrl) {
            super.onPageFinished(view, pageUrl);
            Logger.debug("AppGameWebActivity", "Loaded Url is " + view.getUrl());
            // A successful load hides the bar after 400 ms; an error or empty URL hides it at
            // once.
            if (!hasLoadError && !TextUtils.isEmpty(pageUrl)) {
                // 延迟400ms后关闭进度条
                handler.sendEmptyMessageDelayed(0, 400);
            } else {
                handler.sendEmptyMessage(2);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
            // The String overload is used, so each navigation the WebView hands over is decided
            // here.
            Logger.debug("AppGameWebActivity", "shouldOverrideUrlLoading url is " + requestUrl);
            // 自己的页面使用自己的WebView组件加载，其它网站的页面交给系统打开
            if (!TextUtils.isEmpty(requestUrl)) {
                if (requestUrl.toLowerCase().startsWith("http") || requestUrl.toLowerCase().startsWith("https")) {
                    // 微信支付页面需要带上Referer
                    if (requestUrl.contains("tenpay")) {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Referer", "https://pay.ipaynow.cn");
                        view.loadUrl(requestUrl, headers);
                        return true;
                    }
                    // Links to other hosts leave the app through DeviceUtil.openUri and are not
                    // loaded here.
                    if (!isOwnPage(openedHost, requestUrl)) {
                        DeviceUtil.openUri(Uri.parse(requestUrl));
                        return true;
                    }

                    // Own pages go through loadUrl, so they get the common parameters again when
                    // their URL matches and show the progress bar.
                    loadUrlFor(AppGameWebActivity.this, requestUrl);
                    return true;
                } else if (requestUrl.startsWith("weixin:")) { // 微信支付
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(requestUrl);
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {
                        AppGameWebActivity.showWeChatToast(AppGameWebActivity.this, "未检测到微信客户端，请安装后重试。");
                    }
                    return true;
                } else if (requestUrl.startsWith("alipays:") || requestUrl.startsWith("alipay")) { // 支付宝支付
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl)));
                    } catch (Exception e) {
                        showAlipayToast(AppGameWebActivity.this, "未检测到支付宝客户端，请安装后重试。");
                    }
                    return true;
                } else { // 处理第三方的客户端调用
                    try {
                        // Any other scheme goes to whatever app can view it; a failure is only
                        // logged, and the WebView never loads it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            } else {
                // Only an empty URL is left to the WebView; every other case returns true, after
                // being handled here.
                return false;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // This overload is called for any failing resource, not only the main page, so a
            // failed image also marks the load as failed.
            hasLoadError = true;
        }
    }

    public class AppWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.debug("AppGameWebActivity", "newProgress:" + newProgress);
            // The bar's progress follows the WebView's 0 to 100 value.
            mProgress.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String pageTitle) {
            super.onReceivedTitle(view, pageTitle);
            Logger.debug("AppGameWebActivity", "Title:" + pageTitle);
            // The page's title is used only if none was set already, and whatever title is current
            // is shown again on each callback.
            if (!TextUtils.isEmpty(pageTitle) && TextUtils.isEmpty(title)) {
                title = pageTitle;
            }
            AppGameWebActivity.setActivityTitle(AppGameWebActivity.this, title);
        }

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // The quota is doubled each time: needing 1 MB grants 2 MB.
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }
    }

    // region H5的回调接口

    /**
     * 支持H5页面回调获取一些通用的参数
     */
    public class JavaWebExternal {

        /**
         * Bridge methods run on the WebView's bridge thread, not the main thread, so they reach
         * views through runOnUiThread or the handler.
         */
        @JavascriptInterface
        public void setShareData(final String jsonData) {
            Logger.debug("AppGameWebActivity", "setShareData");
            setShareData2(jsonData);
        }

        @JavascriptInterface
        public void share(final String jsonData) {
            Logger.debug("AppGameWebActivity", "share");
            share2(jsonData);
        }

        /**
         * Returns 1 when the request was parsed and 0 when it was not.
         */
        @JavascriptInterface
        public int startDownload(final String jsonData) {
            Logger.debug("AppGameWebActivity", "startDownload");
            return startDownloadApp(jsonData);
        }

        @JavascriptInterface
        public void getAppState(String jsonData) {
            Logger.debug("AppGameWebActivity", "initAppState");
            getAppStates(jsonData);
        }

        @JavascriptInterface
        public void stopDownload(final String jsonData) {
            Logger.debug("AppGameWebActivity", "stopDownload");
            stopDownload2(jsonData);
        }

        @JavascriptInterface
        public void invokeLogin() {
            Logger.debug("AppGameWebActivity", "invokeLogin");
            invokeLogin2();
        }

        @JavascriptInterface
        public void deleteDownload(final String jsonData) {
            Logger.debug("AppGameWebActivity", "deleteDownload");
            deleteDownload2(jsonData);
        }

        @JavascriptInterface
        public String getCommonParam() {
            Logger.debug("AppGameWebActivity", "getCommonParam");
            return getCommonParam2();
        }

        @JavascriptInterface
        public String getDeviceInfo() {
            Logger.debug("AppGameWebActivity", "getDeviceInfo");
            return getDeviceInfo2();
        }

        /**
         * Returns 1 for wifi, 2 to 4 for 2G to 4G, and 0 otherwise.
         */
        @JavascriptInterface
        public int getNetType() {
            Logger.debug("AppGameWebActivity", "getNetType");
            return getNetType2();
        }

        @JavascriptInterface
        public String getUserInfo() {
            Logger.debug("AppGameWebActivity", "getUserInfo");
            return getUserInfo2();
        }

        @JavascriptInterface
        public void openBrowser(final String url) {
            Logger.debug("AppGameWebActivity", "openBrowser");
            openBrowser2(url);
        }

        @JavascriptInterface
        public void copyText(final String text) {
            Logger.debug("AppGameWebActivity", "copyText");
            copyText2(text);
        }

        @JavascriptInterface
        public void showToast(final String text) {
            Logger.debug("AppGameWebActivity", "showToast");
            showToast2(text);
        }

        /**
         * 0 hides the title bar; any other value shows it.
         */
        @JavascriptInterface
        public void showTitle(final int flag) {
            Logger.debug("AppGameWebActivity", "setIsNav");
            setTitleBarVisible(flag);
        }

        @JavascriptInterface
        public void goBack() {
            Logger.debug("AppGameWebActivity", "goBack");
            goBack2();
        }

        /**
         * This method's name hides Activity.finish inside this class, so it calls closeActivity,
         * which reaches the outer finish.
         */
        @JavascriptInterface
        public void finish() {
            Logger.debug("AppGameWebActivity", "finish");
            closeActivity();
        }

        @JavascriptInterface
        public void openUrl(final String url) {
            Logger.debug("AppGameWebActivity", "openUrl");
            openUrl2(url);
        }

        @JavascriptInterface
        public void openApp(final String reqData) {
            Logger.debug("AppGameWebActivity", "openApp");
            openApp2(reqData);
        }

        /**
         * Returns 0 when install was started, 1 when the APK file is missing, and 2 when it cannot
         * be read as a package.
         */
        @JavascriptInterface
        public int installApp(String reqData) {
            Logger.debug("AppGameWebActivity", "installApp");
            return installApp2(reqData);
        }

        @JavascriptInterface
        public void callPhone(String reqData) {
            Logger.debug("AppGameWebActivity", "callPhone");
            callPhone2(reqData);
        }

        @JavascriptInterface
        public void setScreenMode(int mode) {
            Logger.debug("AppGameWebActivity", "setScreenMode");
            setScreenOrientation(mode);
        }

        @JavascriptInterface
        public void openQQChat(String reqData) {
            Logger.debug("AppGameWebActivity", "openQQChat");
            openQQChat2(reqData);
        }

        @JavascriptInterface
        public void joinQQGroup(String reqData, String filter) {
            Logger.debug("AppGameWebActivity", "joinQQGroup");
            joinQQGroup2(reqData, filter);
        }

        @JavascriptInterface
        public void setTitle(String reqData) {
            Logger.debug("AppGameWebActivity", "setTitle");
            setTitle3(reqData);
        }

        /**
         * 根据传入的参数，进入相应的页面
         */
        @JavascriptInterface
        public void jumpToNativePage(String reqData) {
            Logger.debug("AppGameWebActivity", "jumpToNativePage");
            jumpToNativePage2(reqData);
        }
    }

    public void setShareData2(final String jsonData) {
        // Returns without doing anything while MockActivity.isActive is set.
        if (MockActivity.isActive) {
            return;
        }
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                // Parsing happens on the bridge thread; only the button wiring is moved to the UI
                // thread.
                shareInfo = ShareInfo.fromJson(jsonData);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener reads shareInfo when it is tapped, so a later setShareData
                        // call changes what is shared without wiring the button again.
                        AppGameWebActivity.setShareButtonListener(AppGameWebActivity.this, R.id.iv_title_share, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppGameWebActivity.getShareInfo(AppGameWebActivity.this) == null) {
                                    AppGameWebActivity.setShareInfo(AppGameWebActivity.this, new ShareInfo());
                                    AppGameWebActivity.getShareInfo(AppGameWebActivity.this).setTitle(AppGameWebActivity.getTitleText(AppGameWebActivity.this));
                                    AppGameWebActivity.getShareInfo(AppGameWebActivity.this).setUrl(AppGameWebActivity.getCurrentUrl(AppGameWebActivity.this));
                                }
                                ShareDialog dialog = new ShareDialog(AppGameWebActivity.this, AppGameWebActivity.getShareInfo(AppGameWebActivity.this));
                                dialog.show();
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setTitle3(String reqData) {
        title = reqData;
        setTitle2(title);
    }

    public void share2(final String jsonData) {
        if (MockActivity.isActive) {
            return;
        }
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The JSON is parsed on the UI thread, when the dialog is built.
                        ShareDialog dialog = new ShareDialog(AppGameWebActivity.this, ShareInfo.fromJson(jsonData));
                        dialog.show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public int startDownloadApp(String reqData) {
        try {
            JSONObject paramsJson = new JSONObject(reqData);
            AppInfo appInfo = new AppInfo();

            appInfo.setAppId(paramsJson.optString("appId"));
            appInfo.setAppName(paramsJson.optString("appName"));
            appInfo.setPackageName(paramsJson.optString("packageName"));
            appInfo.setFileHash(paramsJson.optString("fileHash"));
            appInfo.setDownloadUrl(paramsJson.optString("downloadUrl"));
            // fileSize is required, since getLong throws when it is missing or not numeric, which
            // makes the method return 0. The other fields default to "" or 0.
            appInfo.setSize(paramsJson.getLong("fileSize"));
            appInfo.setVersionName(paramsJson.optString("versionName"));
            appInfo.setVersionCode(paramsJson.optInt("versionCode"));
            appInfo.setIcon(paramsJson.optString("iconUrl"));

            if (NetworkUtil.isConnected()) {
                DownloadHelper.startDownload(appInfo);
            } else { // 无网络连接，通知H5下载失败
                // With no network the download is not started, the page gets
                // downloadErrorCallBack, and the method still returns 1.
                onPackageUpdated(appInfo.getFileHash());
            }
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void sendAppStateCallback(String reqData) {
        Logger.debug("AppGameWebActivity", "getAppStateCallBack. jsonAppList=" + reqData);
        Message message = new Message();
        message.what = 3;
        message.obj = "javascript:getAppStateCallBack('" + reqData + "')";
        handler.sendMessage(message);
    }

    public void deleteDownload2(String reqData) {
        // reqData is the file hash; an unknown hash does nothing.
        DownloadTask task = DownloadManager.findTask(reqData);
        if (task != null) {
            DownloadHelper.resetTask(task, true);
        }
    }

    public void getAppStates(String reqData) {
        try {
            // Expects a JSON array of objects with appId, fileHash and packageName. An empty array
            // sends no callback, and any exception, such as bad JSON or a non-numeric version
            // code, drops the whole batch.
            JSONArray jsonArray = new JSONArray(reqData);
            if (jsonArray.length() > 0) {
                JSONArray resultArray = new JSONArray();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonItem = jsonArray.getJSONObject(i);

                    String appId = jsonItem.optString("appId");
                    String fileHash = jsonItem.optString("fileHash");
                    String packageName = jsonItem.optString("packageName");

                    AppInfo mAppInfo = new AppInfo();
                    mAppInfo.setAppId(appId);
                    mAppInfo.setFileHash(fileHash);
                    mAppInfo.setPackageName(packageName);
                    int state = getAppState2(mAppInfo);

                    String progress = "";
                    String speed = "";

                    // Progress is filled only for states 3 and 5, and speed only for 3, with the
                    // unit removed: "256KB/s" becomes "256".
                    if (state == 3 || state == 5) {
                        DownloadTask task = DownloadManager.findTask(fileHash);
                        progress = String.valueOf(DownloadHelper.getProgressPercent(task));
                        if (state == 3) {
                            speed = DownloadHelper.getSpeedText(task).replace("KB/s", "");
                        }
                    }

                    int version = -1;
                    long downloadTime = 0;
                    long fileSize = 0;
                    long readSize = 0;
                    // The task's version code is used first. For state 2, the installed package's
                    // version code and install time replace it below.
                    if (state != 0) {
                        DownloadTask task = DownloadManager.findTask(fileHash);
                        if (task != null) {
                            if (task.getVersionCode() != null) {
                                version = Integer.parseInt(task.getVersionCode());
                            }
                            if (state == 1 || state == 2) {
                                downloadTime = task.getSpeedInfo().getDownloadTime(); // 下载时间
                            }
                            fileSize = task.getTotalSize();
                            readSize = task.getReadSize();
                        }
                    }

                    long firstInstallTime = 0;
                    if (state == 2) {
                        PackageInfo pkg = AppHelper.getPackageInfoByName(this, packageName);
                        if (pkg != null) {
                            firstInstallTime = pkg.firstInstallTime;
                            version = pkg.versionCode;
                        }
                    }

                    JSONObject tempJsonItem = new JSONObject();
                    tempJsonItem.put("appId", appId);
                    tempJsonItem.put("fileHash", fileHash);
                    tempJsonItem.put("packageName", packageName);
                    tempJsonItem.put("state", state);
                    tempJsonItem.put("versionCode", version);
                    tempJsonItem.put("progress", progress);
                    tempJsonItem.put("speed", speed);
                    tempJsonItem.put("firstInstallTime", firstInstallTime); // 安装时间
                    tempJsonItem.put("downloadTime", downloadTime);
                    tempJsonItem.put("fileSize", fileSize);
                    tempJsonItem.put("readSize", readSize);

                    resultArray.put(tempJsonItem);
                }

                // 状态反馈
                sendAppStateCallback(resultArray.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getCommonParam2() {
        try {
            return new JSONObject(ApiRequest.commonParams()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string, not null, tells the page that building the parameters failed.
            return "";
        }
    }

    public void openUrl2(String url) {
        ActivityNavigator.openWebUrlNoTitle(url);
    }

    public void openBrowser2(String url) {
        AppHelper.openUrlExternal(url);
    }

    public void closeActivity() {
        // Called from the bridge's finish so the Activity method is reached despite the name
        // clash.
        finish();
    }

    public void goBack2() {
        // The WebView must be used on the main thread, and the null check covers a screen that has
        // already been destroyed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                }
            }
        });
    }

    public void copyText2(String reqData) {
        ActivityUtils.copyText(reqData);
    }

    public void showToast2(String reqData) {
        showToast(reqData);
    }

    public void setTitleBarVisible(final int flag) {
        // progressHidden changes at once on the calling thread, while the view change waits for
        // message 4 on the main thread.
        progressHidden = (flag == 0);
        Message message = new Message();
        message.what = 4;
        message.arg1 = flag;
        handler.sendMessage(message);
    }

    public String getUserInfo2() {
        // Returns "" when logged out, when there is no current user, or when serializing fails;
        // otherwise the user object as Gson JSON.
        if (UserSession.isLoggedIn()) {
            String message = "";
            try {
                UserInfo info = UserSession.getCurrentUser();
                if (info != null) {
                    message = new Gson().toJson(info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return message;
        } else {
            return "";
        }
    }

    public void invokeLogin2() {
        // Opens the login screen only when logged out; when already logged in, nothing happens.
        if (!UserSession.isLoggedIn()) { // 未登录
            ActivityNavigator.openLogin();
        }
    }

    public String getDeviceInfo2() {
        try {
            JSONObject tempMap = new JSONObject();
            // platform is always 1; the other keys hold the device, OS, screen, app version and
            // channel values.
            tempMap.put("platform", 1);
            tempMap.put("mid", ActivityUtils.getMid());
            tempMap.put("imei", SdkUtils.getDeviceKey());
            tempMap.put("mac", ActivityUtils.getMacAddress());
            tempMap.put("model", SdkUtils.getModel());
            tempMap.put("osvc", AppHelper.getSdkVersion());
            tempMap.put("osvn", AppHelper.getOsVersion());
            tempMap.put("dm", AppHelper.getScreenResolution());
            tempMap.put("vc", AppHelper.getVersionCode());
            tempMap.put("vn", AppHelper.getVersionName());
            tempMap.put("chl", SdkUtils.getApkChannelId());
            return tempMap.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public int getNetType2() {
        String type = NetworkUtil.getNetworkType();
        if (!TextUtils.isEmpty(type)) {
            // Any other value, such as null or "5G", gives 0.
            if ("wifi".equals(type)) { // WIFI
                return 1;
            } else if ("2G".equals(type)) { // 2G
                return 2;
            } else if ("3G".equals(type)) { // 3G
                return 3;
            } else if ("4G".equals(type)) { // 4G
                return 4;
            }
        }
        return 0;
    }

    public void stopDownload2(String reqData) {
        DownloadHelper.toggleTask(reqData);
    }

    public void callPhone2(String reqData) {
        try {
            if (!TextUtils.isEmpty(reqData)) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user places the
                // call. Empty input is ignored.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + reqData)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int installApp2(String reqData) {
        Logger.debug("AppGameWebActivity", "_installApp" + reqData);
        DownloadTask task = DownloadManager.findTask(reqData);
        AppInfo appInfo = DownloadHelper.toAppInfo(task);
        String apkPath = DownloadHelper.getApkPath(appInfo);
        // A missing APK drops the task and returns 1.
        if (!FileUtils.exists(apkPath)) {
            DownloadHelper.deleteTask(reqData);
            return 1;
        } else if (AppHelper.getArchivePackageInfo(this, apkPath) == null) {
            FileUtils.deleteFile(apkPath);
            DownloadHelper.deleteTask(reqData);
            return 2;
        } else {
            InstallHelper.getInstance().install(apkPath);
        }
        return 0;
    }

    public final int getAppState2(AppInfo appInfo) {
        int state = 0;
        // A missing hash gives 0 without any lookup, even if the package is installed.
        if (appInfo == null || TextUtils.isEmpty(appInfo.getFileHash())) {
            return state;
        }
        String fileHash = appInfo.getFileHash();
        String packageName = appInfo.getPackageName();

        boolean isInstalled = AppHelper.isPackageInstalled(packageName);
        boolean isInstalling = DownloadHelper.isPendingInstall(fileHash);
        boolean isDownloading = DownloadManager.isDownloading(fileHash);
        boolean isWaiting = DownloadHelper.isDownloadTask(fileHash);
        boolean isPaused = !isDownloading && DownloadManager.isPaused(fileHash);

        // The first match wins: downloading 3, paused 4, queued task 5, install pending 6,
        // installed 2, pending install 1, otherwise 0. For example, an installed app with a paused
        // update download reports 4, not 2.
        if (isDownloading) {
            state = 3;
        } else if (isPaused) {
            state = 4;
        } else if (isWaiting) {
            state = 5;
        } else if (InstallHelper.getInstance().isPending(packageName)) {
            state = 6;
        } else if (isInstalled) {
            state = 2;
        } else if (isInstalling) {
            state = 1;
        }

        return state;
    }

    public void setScreenOrientation(int flagOrientation) {
        // 1 follows the sensor in landscape only, 2 follows the sensor in any direction, and any
        // other value locks portrait.
        if (flagOrientation == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (flagOrientation == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void openApp2(String req) {
        Logger.debug("AppGameWebActivity", "_openApp" + req);
        AppHelper.launchApp(this, req);
    }

    public void openQQChat2(String reqData) {
        // An http or https value goes as the second argument with an empty first one; anything
        // else, including null, goes as the first.
        if (!TextUtils.isEmpty(reqData) && (reqData.startsWith("http://") || reqData.startsWith("https://"))) {
            ActivityUtils.openQqChat("", reqData);
        } else {
            ActivityUtils.openQqChat(reqData, "");
        }
    }

    public void joinQQGroup2(String reqData, String filter) {
        ActivityUtils.joinQqGroup(reqData, filter);
    }

    /**
     * 根据传入的参数，进入相应的页面
     */
    public void jumpToNativePage2(String reqData) {
        try {
            // Parse or navigation failures are only logged, and the page gets no reply.
            JumpInfo jumpInfo = JumpInfo.fromJson(reqData);
            ActivityNavigator.handleJump(jumpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // endregion

    public static void showWeChatToast(AppGameWebActivity activity, String toast) {
        activity.showToast(toast);
    }

    public static void showAlipayToast(AppGameWebActivity activity, String toast) {
        activity.showToast(toast);
    }

    public static boolean hasLoadErrorFor(AppGameWebActivity activity) {
        return activity.hasLoadError;
    }

    public static boolean setLoadErrorFor(AppGameWebActivity activity, boolean loadError) {
        // Returns the value just assigned.
        return activity.hasLoadError = loadError;
    }

    public static ViewGroup getLoadingViewForShow(AppGameWebActivity activity) {
        return activity.loadingView;
    }

    public static void loadUrlFor(AppGameWebActivity activity, String newUrl) {
        activity.loadUrl(newUrl);
    }

    public static ViewGroup getLoadingView(AppGameWebActivity activity) {
        return activity.loadingView;
    }

    public static String setTitleText(AppGameWebActivity activity, String title) {
        // Returns the value just assigned; it sets the field only and does not change the
        // displayed title.
        return activity.title = title;
    }

    public static String getTitleText(AppGameWebActivity activity) {
        return activity.title;
    }

    public static void hideProgressBarFor(AppGameWebActivity activity) {
        activity.hideProgressBar();
    }

    public static void hideProgressFor(AppGameWebActivity activity) {
        activity.hideProgress();
    }

    public static Handler getHandler(AppGameWebActivity activity) {
        return activity.handler;
    }

    public static boolean isDestroyed(AppGameWebActivity activity) {
        return activity.destroyed;
    }

    public static void setActivityTitle(AppGameWebActivity activity, String title) {
        // Shows the text in the title bar without changing the title field.
        activity.setTitle2(title);
    }

    public static ShareInfo getShareInfo(AppGameWebActivity activity) {
        return activity.shareInfo;
    }

    public static ShareInfo setShareInfo(AppGameWebActivity activity, ShareInfo shareInfo) {
        return activity.shareInfo = shareInfo;
    }

    public static String getCurrentUrl(AppGameWebActivity activity) {
        return activity.url;
    }

    public static void setShareButtonListener(AppGameWebActivity activity, int ivShare, View.OnClickListener onClickListener) {
        // Wires the listener to the view with this id in the activity's layout.
        activity.setViewClickListener(ivShare, onClickListener);
    }
}
