/*
 * Shows a scrollable web page inside a tab fragment and lets that page drive native features
 * through a JavaScript object named BTGO. The flow runs readArguments, then onViewCreated, which
 * calls initViews (WebView setup and creation of the message handler) and then loadUrl. Bridge
 * calls and presenter callbacks send their UI work to the handler, which runs it on the main
 * thread. Results for the page are sent back by loading "javascript:" URLs through handler message
 * 3. A scroll listener and the visibility hint together keep the title bar cover's colour and
 * alpha in step with how far the page has scrolled.
 */
package com.brivivia.android.ui2.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentHomeGameWebBinding;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.activity.AppGameWebActivity;
import com.brivivia.android.ui2.home.widget.ObservableWebView;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.util2.ActivityNavigator;
import app.price.SdkUtils;
import app.price.ActivityUtils;
import app.popup.InstallHelper;
import app.ui.AppHelper;
import app.download.DownloadHelper;
import app.presenter.AppStatePresenter;
import app.base.ApiRequest;
import app.price.DeviceUtil;
import dialog.ShareDialog;
import mvp.BasePresenter;
import account.UserSession;
import log.Logger;
import util.EventBus;
import utils.FileUtils;
import common.NetworkUtil;
import app.download.DownloadManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.DownloadTask;

/**
 * @描述: 游戏页
 */
public class HomeGameWebFragment extends BaseMvpFragment implements AppStatePresenter.AppStateView {

    /**
     * Log tag shared by the fragment and its inner classes.
     */
    private static final String TAG = "HomeGameWebFragment";

    /**
     * Set in createContentView; any access before that point throws a NullPointerException.
     */
    public AppFragmentHomeGameWebBinding binding;

    /**
     * The page currently shown. loadUrl overwrites it, so a pull-to-refresh reloads the last page
     * loaded through loadUrl and not the page given in the arguments.
     */
    public String url = "";
    /** 打开页面时网址的域名；其它域名的链接不在带BTGO接口的WebView里加载 */
    public String openedHost;

    /**
     * The last vertical offset reported by the scroll callback. setUserVisibleHint reuses it to
     * redraw the title bar after a tab switch.
     */
    public int scrollY = 0; // 滚动的距离
    /**
     * A mutated colour drawable, so setAlpha changes only this cover and not the shared colour
     * resource.
     */
    public Drawable titleBarDrawable; // 标题栏背景

    /**
     * Updated in setUserVisibleHint. invokeLogin reads it, so a hidden tab cannot open the login
     * screen.
     */
    public boolean visibleToUser = false; // 是否对用户可见
    /**
     * Cleared on the first visible hint. The first time the tab becomes visible, updateTopBarAlpha
     * is not called.
     */
    public boolean firstShow = true; // 是否是第一次显示

    /**
     * topBarOpaque and topBarTransparent are edge flags. Each colour-change event 1001 and 1002 is
     * posted once per crossing of the alpha-80 threshold, not on every scroll tick.
     */
    public boolean topBarOpaque = false;
    public boolean topBarTransparent = false;

    /**
     * Set by onReceivedError and read by onPageFinished to decide between message 0 (loaded) and
     * message 2 (hide loading).
     */
    public boolean loadError;

    /**
     * 调整标题
     *
     * @param scrollY
     */
    public void updateTopBarAlpha(int scrollY) {
        try {
            // Maps 0 to 300dp of scroll onto alpha 0 to 255. For example, if dpToPx(300) is 900
            // px, scrollY 450 gives 450 * 255 / 900 = 127.5, which is truncated to 127. Scroll of
            // 900 px or more caps at 255.
            int alpha = (int) Math.min(255.0F, scrollY * 255.0F / SdkUtils.dpToPx(300.0F));
            // Floors alpha at 80, so the cover never becomes fully clear. At scrollY 0 the result
            // is 80, the same value initViews uses.
            alpha = Math.max(80, alpha);
            if (alpha == 80) { //如果透明度等于80，则背景变色
                // A new mutated drawable is created on each call, so the alpha set below applies
                // to the drawable that is actually installed.
                titleBarDrawable = getResources().getDrawable(R.color.ppx_view_black).mutate();
            } else {
                titleBarDrawable = getResources().getDrawable(R.color.ppx_view_white).mutate();
            }
            binding.titlebarCover.setBackground(titleBarDrawable); // 修改背景色
            titleBarDrawable.setAlpha(alpha); // 修改透明度
            // Posts 1001 only when alpha leaves the floor and the bar was not already marked
            // opaque. The else branch posts 1002 once when alpha returns to 80.
            if (!topBarOpaque && alpha > 80) { // 不透明
                EventBus.post("BUS_NOTIFY_CHANGE_TOP_TAB_COLOR", 1001, null);
                topBarOpaque = true;
                topBarTransparent = false;
            }else if (!topBarTransparent && alpha == 80){
                topBarOpaque = false;
                topBarTransparent = true;
                EventBus.post("BUS_NOTIFY_CHANGE_TOP_TAB_COLOR", 1002, null);
            }
            // Unlike the pair above, 1003 and 1004 are posted on every call, one or the other
            // depending on whether alpha has reached 255.
            if (alpha == 255) { // 完全不透明
                EventBus.post("BUS_NOTIFY_CHANGE_TOP_TAB_COLOR", 1003, null);
            } else { // 部分透明
                EventBus.post("BUS_NOTIFY_CHANGE_TOP_TAB_COLOR", 1004, null);
            }
        } catch (Exception e) {
            // Any exception, such as getResources on a detached fragment, is logged and the bar
            // keeps its previous look.
            e.printStackTrace();
        }
    }
    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        Logger.debug(TAG, "bundle=" + bundle);
        if (bundle != null) {
            url = bundle.getString("web_url"); // URL
            // openedHost stays null when no URL was given. The same-host check in
            // PageWebViewClient then receives null.
            openedHost = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
            Logger.debug(TAG, "mUrl is " + url);
        }
    }

    @Override
    public View createContentView() {
        binding = AppFragmentHomeGameWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * The only place that stores "web_url", which readArguments later reads back.
     */
    public static HomeGameWebFragment newInstance(String url) {
        HomeGameWebFragment fragment = new HomeGameWebFragment();
        Bundle args = new Bundle();
        args.putString("web_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created in initViews, so onPageFinished, loadUrl and the callbacks that post messages must
     * not run before onViewCreated.
     */
    public Handler handler;


    /**
     * Static with a weak reference, so queued messages do not keep a finished fragment alive. It
     * is constructed on the main thread in initViews, so every message below runs on the UI thread
     * even when it is sent from the JavaScript bridge thread.
     */
    public  static  class  FragmentHandler extends Handler{
        public WeakReference<HomeGameWebFragment> fragmentRef;
        public FragmentHandler(HomeGameWebFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            HomeGameWebFragment baseFragment = fragmentRef.get();
            // Drops messages that arrive after onDestroy, because the WebView and binding views
            // are already torn down then.
            if (baseFragment != null && !baseFragment.destroyed) {
                // Message 4 comes from setNavVisible. arg1 0 hides the progress bar and any other
                // value leaves it as it is. It returns early, so the codes below are not checked.
                if(msg.what == 4){
                    //控制progress 的显示和隐藏
                    if(msg.arg1 == 0){ //不显示
                       baseFragment.binding.progressBar.setVisibility(View.GONE);
                    }
                    return;

                }

                if(msg.what == 0){ //加载完成
                    baseFragment.onPageLoaded();
                }else if(msg.what == 1){ // 显示loading
                    baseFragment.showLoading();
                }else if(msg.what == 2){ // 隐藏loading
                    baseFragment.hideLoading();

                }else if(msg.what ==  3){
                    // Message 3 carries a "javascript:" URL built by a callback method. Loading it
                    // runs the page's named callback function.
                    baseFragment.binding.webView.loadUrl((String)msg.obj);
                }

            }
        }
    }


    /**
     * Decides where each navigation goes: schemes other than http open through the system, one
     * marked URL is loaded with a fixed Referer, other hosts open outside, and same-host pages go
     * through loadUrl.
     */
    public class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug(TAG, "shouldOverrideUrlLoading url is " + url);
            if (!TextUtils.isEmpty(url)) {
                // Any URL not beginning with "http" in any case takes this branch. Because "https"
                // also begins with "http", the second test never changes the result.
                if (!url.toLowerCase().startsWith("http") && !url.toLowerCase().startsWith("https")) {
                    // The first custom scheme is opened with a plain ACTION_VIEW and no try block
                    // around it.
                    if (url.startsWith("weixin:")) {
                        Intent weixinIntent = new Intent();
                        weixinIntent.setAction(Intent.ACTION_VIEW);
                        Uri weixinUri = Uri.parse(url);
                        weixinIntent.setData(weixinUri);
                        startActivity(weixinIntent);
                        return true;
                    } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            showToast( "未检测到支付宝客户端，请安装后重试。");
                        }
                        return true;
                    }
                    // Other non-http schemes are handed to the system. A failure is only logged,
                    // and the URL is still reported as handled.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {

                    // URLs containing this marker are loaded in the same WebView with a fixed
                    // Referer header added. They skip the host check below.
                    if(url.contains("tenpay")){
                        Map<String,String> header = new HashMap<>();
                        header.put("Referer", "https://pay.ipaynow.cn");
                        view.loadUrl(url,header);
                        return true;
                    }
                    // Pages whose host differs from openedHost leave the WebView and go to
                    // DeviceUtil.openUri, so the BTGO bridge is only present for pages from the
                    // opening host.
                    if (!AppGameWebActivity.isOwnPage(openedHost, url)) { // 其它网站的页面交给系统打开
                        DeviceUtil.openUri(Uri.parse(url));
                        return true;
                    }

                    // Goes through the fragment's loadUrl instead of returning false, so the page
                    // gets the common query parameters (for the matching hosts) and the loading
                    // indicator. Returning true afterwards stops the WebView from loading the URL
                    // a second time.
                    loadUrl(url);
                }
                return true;
            }
            // Returning false for an empty URL lets the WebView handle it itself.
            return false;
        }



        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Calls the superclass first, then marks the load as failed. onPageFinished then sends
            // message 2 instead of message 0.
            loadError = true;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Logger.debug(TAG, "Loaded Url is " + view.getUrl());

            if(!loadError  && !TextUtils.isEmpty(url)){

                // Delays the loaded state by 400 ms before the handler hides the progress bar and
                // the refresh spinner through onPageLoaded.
                handler.sendEmptyMessageDelayed(0, 400);
            }else
            {
                // On an error or an empty URL, only the loading indicators are hidden.
                // onPageLoaded and its image setting are skipped.
                handler.sendEmptyMessage(2);
            }


        }


    }


    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Logger.debug(TAG, "newProgress:" + newProgress);
            // Feeds WebView progress (0 to 100) straight into the bar. This runs on the UI thread,
            // so the handler is not needed here.
            binding.progressBar.setProgress(newProgress);
        }

        @Override
        public void onReachedMaxAppCacheSize(long spaceNeeded, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the space the page asked for each time the application cache limit is
            // reached.
            quotaUpdater.updateQuota(spaceNeeded * 2);
        }


    }

    /**
     * Registered as "BTGO" in initWebView. WebView calls these methods on its own background
     * thread, not the UI thread, so each method only logs and then delegates to a fragment method
     * that moves view work onto the UI thread where needed.
     */
    public class JsBridge {
        @JavascriptInterface
        public void copyText(String text) {
            Logger.debug(TAG, "copyText");
            copyText3(text);
        }

        @JavascriptInterface
        public void finish() {
            Logger.debug(TAG, "finish");
            finishActivity();
        }

        @JavascriptInterface
        public String getUserInfo() {
            Logger.debug(TAG, "getUserInfo");
            return getUserInfoJson();
        }

        @JavascriptInterface
        public void invokeLogin() {
            Logger.debug(TAG, "invokeLogin");
            // A login request from a tab the user cannot see is ignored.
            if (visibleToUser) {
                requestLogin();
            }
        }

        @JavascriptInterface
        public void joinQQGroup(String groupKey, String groupUin) {
            Logger.debug(TAG, "joinQQGroup");
            joinQQGroup3(groupKey, groupUin);
        }

        @JavascriptInterface
        public void openQQChat(String qq) {
            Logger.debug(TAG, "openQQChat");
            openQQChat3(qq);
        }

        @JavascriptInterface
        public void share(String data) {
            Logger.debug(TAG, "share");
            share3(data);
        }

        @JavascriptInterface
        public void jumpToNativePage(String jsonJumpInfo) {
            Logger.debug(TAG, "jumpToNativePage");
            jumpToNativePage3(jsonJumpInfo);
        }

        @JavascriptInterface
        public void openUrl(String url) {
            Logger.debug(TAG, "openUrl");
            openUrl3(url);
        }

        @JavascriptInterface
        public void openBrowser(String url){
            Logger.debug(TAG, "openBrowser");
            openBrowser3(url);
        }

        @JavascriptInterface
        public String getCommonParam() {
            Logger.debug(TAG, "getCommonParam");
            return getCommonParam3();
        }

        @JavascriptInterface
        public void goBack() {
            Logger.debug(TAG, "goBack");
            goBackIfPossible();
        }

        @JavascriptInterface
        public void getAppState(String apps) {
            Logger.debug(TAG, "initAppState");
            // The result is not returned here. getAppState3 delivers it later through the page's
            // getAppStateCallBack function.
            getAppState3(apps);
        }

        @JavascriptInterface
        public int getNetType() {
            Logger.debug(TAG, "getNetType");
            return getNetType3();
        }

        @JavascriptInterface
        public int startDownload(String apps) {
            Logger.debug(TAG, "startDownload");
            return startDownload2(apps);
        }

        @JavascriptInterface
        public void stopDownload(String hash) {
            Logger.debug(TAG, "stopDownload");
            // Calls startDownload3, which toggles the task through DownloadHelper.toggleTask
            // rather than only stopping it.
            startDownload3(hash);
        }

        @JavascriptInterface
        public void deleteDownload(String hash) {
            Logger.debug(TAG, "deleteDownload");
            deleteDownload3(hash);
        }

        @JavascriptInterface
        public int installApp(String hash) {
            Logger.debug(TAG, "installApp");
            // Return codes: 0 install started, 1 file missing, 2 file unparsable. See installApp3.
            return installApp3(hash);
        }

        @JavascriptInterface
        public void openApp(String packageName) {
            Logger.debug(TAG, "openApp");
            openApp3(packageName);
        }

        @JavascriptInterface
        public String getDeviceInfo() {
            Logger.debug(TAG, "getDeviceInfo");
            return getDeviceInfoJson();
        }

        @JavascriptInterface
        public void showTitle(int isNav) {
            Logger.debug(TAG, "setIsNav");
            setNavVisible(isNav);
        }

        @JavascriptInterface
        public void setShareData(String json) {
            Logger.debug(TAG, "setShareData");
            setShareData3(json);
        }

        @JavascriptInterface
        public void callPhone(String phone) {
            Logger.debug(TAG, "callPhone");
            callPhone3(phone);
        }

        @JavascriptInterface
        public void showToast(String msg) {
            Logger.debug(TAG, "showToast");
            showToast3(msg);
        }

        @JavascriptInterface
        public void setTitle(String titleText) {
            Logger.debug(TAG, "setTitle");
            setTitle4(titleText);
        }

        @JavascriptInterface
        public void setScreenMode(int mode) {
            Logger.debug(TAG, "setScreenMode");
            setScreenMode2(mode);
        }
    }

    /*******************************js 调用相关 BegIn *********************************************/

    /**
     * 实现JS调用的接口
     *
     * @param copiedText
     */
    public void copyText3(String copiedText) {
        // Takes the text as given and delegates straight to the clipboard helper.
        ActivityUtils.copyToClipboard(copiedText);
    }

    public void finishActivity() {
    }

    public String getUserInfoJson() {
        // Returns an empty string when no one is logged in, when there is no user info, or when
        // serialisation throws, so the page must treat "" as logged out.
        String userInfoJson = "";
        if (UserSession.isLoggedIn()) {
            try {
                UserInfo userInfo = UserSession.getUserInfo();
                if (userInfo != null) {
                    Gson gson = new Gson();
                    userInfoJson = gson.toJson(userInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userInfoJson;
    }

    /**
     * 登陆后H5得回调
     */
    @Override
    public void onUserInfoLoaded(String userInfo) {
        // Wraps the user info string in single quotes inside a "javascript:" call and loads it
        // through handler message 3, because this callback may arrive off the UI thread.
        Logger.debug(TAG,"invokeLoginCallBack");
        Message msg = new Message();
        msg.what = 3;
        msg.obj = "javascript:invokeLoginCallBack" + "('" + userInfo + "')";
        handler.sendMessage(msg);

    }

    public void requestLogin() {
        // Opens the login screen only when no session exists. A page that is already logged in
        // gets no callback from this call.
        if (!UserSession.isLoggedIn()) {
            ActivityNavigator.openLogin();
        }
    }



    public void joinQQGroup3(String qqGroupKey, String qqGroupUin) {
        ActivityUtils.joinQQGroup(qqGroupKey, qqGroupUin);
    }

    public void openQQChat3(String qq) {
        if (TextUtils.isEmpty(qq) || !qq.startsWith("http://")) {
            // qq
            ActivityUtils.openQQChat(qq, "");
        } else {
            // http url
            ActivityUtils.openQQChat("", qq);
        }
    }

    public void share3(String data) {
        // While MockActivity.isActive is set, share requests are dropped.
        if (MockActivity.isActive) {
            return;
        }
        if (!TextUtils.isEmpty(data)) {
            try {
                // The dialog must be built on the UI thread, so it is posted with runOnUiThread.
                // ShareInfo.parse runs inside the Runnable, on the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new ShareDialog(getActivity(), ShareInfo.parse(data)).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void jumpToNativePage3(String data) {
        try {
            // Bad JSON or an unknown jump target is only logged. The page gets no error back.
            JumpInfo jumpInfo = JumpInfo.fromJson(data);
            ActivityNavigator.handleJump(jumpInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openUrl3(String url) {
        ActivityNavigator.openWebUrlNoTitle(url);
    }

    public  void openBrowser3(String url){
        AppHelper.openBrowser(url);
    }

    public String getCommonParam3(){
        try {
            // Converts the common request parameter map into a JSON string. Any failure returns ""
            // instead.
            JSONObject jsonObject = new JSONObject(ApiRequest.commonParams());
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  "";
    }

    public void goBackIfPossible() {
        // Posted to the WebView because WebView navigation must run on the UI thread. The
        // destroyed check covers a post that runs after onDestroy.
        binding.webView.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && binding.webView.canGoBack()) {
                    binding.webView.goBack();
                }
            }
        });
    }

    /**
     * Takes a JSON array of objects holding appId, fileHash and packageName. It replies with one
     * array of per-app status objects through getAppStateCallBack. An empty array gets no reply,
     * and any exception (bad JSON, a non-numeric task version code) drops the whole reply.
     */
    public void getAppState3(String apps) {
        try {

            JSONArray requestedApps = new JSONArray(apps);
            if (requestedApps.length() <= 0) {
                return;
            }
            JSONArray appStates = new JSONArray();

            int state = 0;
            long firstInstallTime = 0;
            int versionCode = 0;

            for (int i=0; i<requestedApps.length(); i++){
                JSONObject object = requestedApps.getJSONObject(i);
                String appId = object.optString("appId");
                String fileHash = object.optString("fileHash");
                String packageName = object.optString("packageName");
                AppInfo appInfo = new AppInfo();
                appInfo.setAppId(appId);
                appInfo.setFileHash(fileHash);
                appInfo.setPackageName(packageName);
                state = getAppStateCode(appInfo); // 0：未下载，1：等待安装，2：安装完成，3：下载中，4：暂停下载，5：等待下载（排队），6：安装中
                DownloadTask task = null;
                long fileSize = 0, readSize=0, downloadTime = 0;
                String progress = "", speed = "";
                // Progress is only reported for states 3 (downloading) and 5 (queued). Speed is
                // only reported for state 3, with the "KB/s" suffix removed, so for example
                // "120KB/s" becomes "120".
                if (state == 3 || state == 5) {
                    task = DownloadManager.getTask(fileHash);
                    progress = String.valueOf(DownloadHelper.getProgressPercent(task));
                    if (state == 3) {
                        speed = DownloadHelper.getSpeedText(task).replace("KB/s", "");
                    }
                }

                // Reset on every pass, because these variables are declared outside the loop.
                // Without the reset, one app's values would carry over to the next. -1 means no
                // version is known.
                versionCode = -1;
                firstInstallTime = 0;

                // For any state other than 0, a version code and byte counts are taken from the
                // download task when one exists. The download time is included only for state 1
                // (waiting to install) and state 2 (installed).
                if(state != 0){
                    task = DownloadManager.getTask(fileHash);
                    if(task != null){
                        if(task.getVersionCode() != null){
                            versionCode = Integer.parseInt(task.getVersionCode());
                        }

                        if(state == 1 || state == 2){
                          downloadTime = task.getStats().getDownloadTime();
                        }

                        fileSize = task.getFileSize();
                        readSize = task.getReadSize();
                    }
                }

                // For an installed app, the installed package's version code and first-install
                // time replace the task's values.
                if (state == 2) {
                    PackageInfo info = AppHelper.getPackageInfo(getContext(), packageName);
                    if (info != null) {
                        firstInstallTime = info.firstInstallTime;
                        versionCode = info.versionCode;
                    }
                }


                JSONObject jsonObject = new JSONObject();
                jsonObject.put("appId", appId);
                jsonObject.put("fileHash", fileHash);
                jsonObject.put("packageName", packageName);
                jsonObject.put("state", state);
                jsonObject.put("versionCode", versionCode);  // 安装包的版本号

                // 更新下载进度信息
                jsonObject.put("progress", progress);
                jsonObject.put("speed", speed);
                jsonObject.put("firstInstallTime", firstInstallTime);

                jsonObject.put("downloadTime", downloadTime);
                jsonObject.put("fileSize", fileSize);
                jsonObject.put("readSize", readSize);

                appStates.put(jsonObject);
            }

            getAppStateCallBack2(appStates.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getAppStateCallBack2(String jsonAppList) {
        Logger.debug(TAG,"getAppStateCallBack. jsonAppList=" + jsonAppList);
        Message msg = new Message();
        msg.what = 3;

        // Loaded through handler message 3 so the script runs on the UI thread. The JSON is placed
        // inside single quotes as a string argument.
        msg.obj = "javascript:getAppStateCallBack" + "('" + jsonAppList + "')";
        handler.sendMessage(msg);

    }

    /**
     * Returns the 0 to 6 state code listed in getAppState3. The order of the checks sets the
     * priority: an active download beats pause, pause beats queued, queued beats installing,
     * installing beats installed, and installed beats waiting to install. So an installed app that
     * is being downloaded again reports 3. A null appInfo or an empty file hash gives 0.
     */
    public final int  getAppStateCode(AppInfo appInfo) {

        int state = 0;
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getFileHash())) {
            String fileHash      = appInfo.getFileHash();
            String pkg        = appInfo.getPackageName();
            boolean isInstalled  = AppHelper.isAppInstalled(pkg);
            boolean isWaitInstall= DownloadHelper.isPendingInstall(fileHash);
            boolean isDownloading= DownloadManager.isDownloading(fileHash);
            boolean isWaiting    = DownloadHelper.isDownloadTask(fileHash);
            // Pause is only checked when the task is not downloading, so the two flags cannot both
            // be true.
            boolean isPaused     = !isDownloading && DownloadManager.isPaused(fileHash);


            if (isDownloading) {

                state = 3;
            } else if (isPaused) {

                state = 4;
            } else if (isWaiting) {

                state = 5;
            } else if (InstallHelper.getInstance().isPending(pkg)){
                state = 6;
            } else if (isInstalled) {

                state = 2;
            } else if (isWaitInstall) {

                state = 1;
            } else {
                state = 0;
            }
        }

        return state;
    }

    /**
     * Maps the network type string to 1 wifi, 2 2G, 3 3G, 4 4G. An empty string or any other value
     * gives 0.
     */
    public int getNetType3() {
        int resultType = 0;
        String netType = NetworkUtil.getNetworkType();
        if (!TextUtils.isEmpty(netType)) {
            if ("wifi".equals(netType)) {
                resultType = 1;
            } else if ("2G".equals(netType)) {
                resultType = 2;
            } else if ("3G".equals(netType)) {
                resultType = 3;
            } else if ("4G".equals(netType)) {
                resultType = 4;
            }
        }

        return resultType;
    }

    public  int startDownload2(String appInfos) {
        try {
            JSONObject jsonObject = new JSONObject(appInfos);
            AppInfo info = new AppInfo();

            info.setAppId(jsonObject.optString("appId"));
            info.setAppName(jsonObject.optString("appName"));
            info.setPackageName(jsonObject.optString("packageName"));

            info.setFileHash(jsonObject.optString("fileHash"));

            info.setDownloadUrl(jsonObject.optString("downloadUrl"));
            // fileSize is the only required field. getLong throws when it is missing or not a
            // number, and the method then returns 0. The other fields fall back to opt defaults.
            info.setSize(jsonObject.getLong("fileSize"));
            info.setVersionName(jsonObject.optString("versionName"));
            info.setVersionCode(jsonObject.optInt("versionCode"));
            info.setIcon(jsonObject.optString("iconUrl"));

            if (NetworkUtil.isConnected()) { // 在线才允许下载
                DownloadHelper.startDownload(info);
            } else { // 离线时回调下载失败
                // When offline, no download starts and the page receives downloadErrorCallBack
                // with the file hash. The method still returns 1.
                onPackageUpdated(info.getFileHash());


            }
            return 1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void startDownload3(String fileHash) {
        // Starts or pauses the task for this hash, depending on its current state, as handled by
        // DownloadHelper.toggleTask.
        DownloadHelper.toggleTask(fileHash);
    }

    public void deleteDownload3(String fileHash) {
        // An unknown hash does nothing and sends nothing back to the page.
        DownloadTask task = DownloadManager.getTask(fileHash);
        if(task != null){
            DownloadHelper.resetTask(task, true);
        }
    }

    public String getDeviceInfoJson() {
        // Builds a flat JSON object of device and app identifiers. platform is the fixed value 1,
        // and a JSONException returns "".
        JSONObject jo = new JSONObject();
        try {
            jo.put("platform", 1);
            jo.put("mid", ActivityUtils.getMid());
            jo.put("imei", SdkUtils.getDeviceId());
            jo.put("mac", ActivityUtils.getMac());
            jo.put("model", SdkUtils.getModel());
            jo.put("osvc", AppHelper.getOsVersionCode());
            jo.put("osvn", AppHelper.getOsVersionName());
            jo.put("dm", AppHelper.getDeviceManufacturer());
            jo.put("vc", AppHelper.getAppVersionCode());
            jo.put("vn", AppHelper.getAppVersionName());
            jo.put("chl", SdkUtils.getApkChannelId());
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    public int installApp3(String fileHash) {
        Logger.debug(TAG, "_installApp" + fileHash);
        DownloadTask  task  = DownloadManager.getTask(fileHash);
        // The APK path is derived from the stored download task for this hash.
        String path = DownloadHelper.getApkPath(DownloadHelper.toAppInfo(task));

        // 校验文件是否存在
        if (!FileUtils.exists(path)) {
            // A missing file removes the task and returns 1, so the page can offer a fresh
            // download.
            DownloadHelper.deleteTask(fileHash);
            return 1;
        }
        // 校验文件是否可解析
        PackageInfo pkgInfo = AppHelper.getArchivePackageInfo(getContext(), path);
        if (pkgInfo == null) {
            // A file that cannot be parsed as a package is deleted together with its task, and the
            // method returns 2.
            FileUtils.delete(path);
            DownloadHelper.deleteTask(fileHash);
            return 2;
        }
        // 执行安装
        InstallHelper.getInstance().install(path);
        return  0;
    }


    public void callPhone3(String phoneNum) {
        try {
            if (!TextUtils.isEmpty(phoneNum)) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. Empty input is ignored.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToast3(String toastText) {
        showToast(toastText);
    }

    public void openApp3(String packageName) {
        Logger.debug(TAG, "_openApp" + packageName);
        AppHelper.launchApp(getContext(), packageName);
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter reports install, removal and download events back through the AppStateView
        // callbacks below.
        return new AppStatePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before the WebView is destroyed, so handler messages and posted Runnables that are
        // still queued skip the dead views.
        destroyed = true;

        binding.webView.removeAllViews();
        binding.webView.stopLoading();
        binding.webView.destroy();

    }

    /**
     * Read by FragmentHandler and goBackIfPossible. It is only set to true in onDestroy.
     */
    public  boolean destroyed = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before loadUrl, because loadUrl sends through the handler that initViews
        // creates.
        initViews();
        loadUrl(url);
    }

    public final void initViews() {

        initWebView();
        // 动态增加高度
        int statusHeight = ActivityUtils.getStatusBarHeight(getActivity());
        int height = binding.titlebarCover.getLayoutParams().height;
        binding.titlebarCover.getLayoutParams().height = (statusHeight + height);
        // Starts in the same state updateTopBarAlpha gives at scrollY 0: black with alpha 80.
        titleBarDrawable = getResources().getDrawable(R.color.ppx_view_black).mutate();
        binding.titlebarCover.setBackground(titleBarDrawable); // 修改背景色
        titleBarDrawable.setAlpha(80); // 修改透明度
        binding.webView.setOnScrollChangedCallback(new ObservableWebView.OnScrollChangedCallback() {
            @Override
            public void onScrolled(int x, int y, int oldX, int oldY) {
                scrollY = y;
                updateTopBarAlpha(scrollY);
            }
        });
        // Created here on the main thread, so the handler's messages run on the UI thread.
        handler = new FragmentHandler(this);
        binding.refreshLayout.setProgressViewEndTarget(false, 100);

        //设置刷新控件的颜色
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // Moves the refresh spinner 250 px down, and setDistanceToTriggerSync requires a 100 px
        // pull before a refresh fires.
        binding.refreshLayout.setProgressViewOffset(false, 0, 250);
        binding.refreshLayout.setDistanceToTriggerSync(100);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the field url, which holds the last page passed to loadUrl, without the
                // appended query parameters.
                loadUrl(url);
            }
        });
    }


    /**
     * Set by setNavVisible. While true, showLoading keeps the progress bar hidden.
     */
    public boolean navHidden = false;

    public final void initWebView() {

        // The name "BTGO" is the global JavaScript object through which the page calls JsBridge.
        binding.webView.addJavascriptInterface(new JsBridge(), "BTGO");
        binding.webView.setWebChromeClient(new ProgressChromeClient());
        binding.webView.setWebViewClient(new PageWebViewClient());
        binding.webView.setHorizontalScrollBarEnabled(false);
        WebView.setWebContentsDebuggingEnabled(true);





        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        WebSettings ws = binding.webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        // Appends "|BTGO/1/<version name>/<channel id>" to the default user agent so the server
        // can recognise the app.
        ws.setUserAgentString(ws.getUserAgentString() + "|" + "BTGO/1/" + SdkUtils.getVersionName() + "/" + SdkUtils.getApkChannelId());
        ws.setAppCachePath(getContext().getCacheDir().getAbsolutePath());
        try {
            ws.setAppCacheEnabled(true);
            // Replaces the cache-dir path set just above. When setAppCacheEnabled throws, the
            // earlier path stays.
            ws.setAppCachePath(getContext().getDir("cache", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ws.setDatabaseEnabled(true);
            ws.setDatabasePath(getContext().getDir("database", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }


        int sdkVersion = Build.VERSION.SDK_INT;
        ws.setLoadsImagesAutomatically(true);
        ws.setDomStorageEnabled(true);
        // The cache mode is chosen once, at setup. Offline, cached copies are used even when
        // stale, and the network is only tried when nothing is cached.
        if (NetworkUtil.isConnected()) {
            ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // setSafeBrowsingEnabled exists only from API 26, so it is skipped on older devices.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            try {
                ws.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Logger.debug(TAG, "mode:"+binding.webView.getSettings().getCacheMode());
    }

    public final void hideLoading()
    {
        binding.progressBar.setVisibility(View.GONE);
        // Also stops the pull-to-refresh spinner, so a refresh that ends in an error does not keep
        // spinning.
        binding.refreshLayout.setRefreshing(false);
    }

    public void  showLoading()
    {
        // While the page has hidden navigation, the progress bar stays hidden during loads.
        if (!navHidden)
            binding.progressBar.setVisibility(View.VISIBLE);


    }

    public final void onPageLoaded() {
        binding.progressBar.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        // 图片加载
        if (!binding.webView.getSettings().getLoadsImagesAutomatically()) {
            binding.webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }


    @Override
    public void onAppInstalled(String pkg) {
        Logger.debug(TAG,"installAppCallBack");
        Message msg = new Message();
        msg.what = 3;
        // Reports the installed package name to the page's installAppCallBack through handler
        // message 3.
        msg.obj = "javascript:installAppCallBack" + "('" + pkg + "')";
        handler.sendMessage(msg);
    }

    @Override
    public void onAppRemoved(String pkg) {
        Logger.debug(TAG,"uninstallAppCallBack");
        Message msg = new Message();
        msg.what = 3;
        msg.obj = "javascript:uninstallAppCallBack" + "('" + pkg + "')";
        handler.sendMessage(msg);

    }

    @Override
    public void onInstallFinished(String packageName) {
        Logger.debug(TAG,"deleteDownloadCallBack. hash="+packageName);
        Message msg = new Message();
        msg.what = 3;
        // This callback's argument is passed to the page's deleteDownloadCallBack function.
        msg.obj = "javascript:deleteDownloadCallBack" + "('" + packageName + "')";
        handler.sendMessage(msg);
    }

    @Override
    public void onPackageUpdated(String packageName) {
        Logger.debug(TAG,"downloadErrorCallBack");
        Message msg = new Message();
        msg.what = 3;
        // The value passed in is sent to downloadErrorCallBack. startDownload2 calls this with a
        // file hash when offline.
        msg.obj = "javascript:downloadErrorCallBack" + "('" + packageName + "')";
        handler.sendMessage(msg);
    }

    @Override
    public void onTaskChanged(DownloadTask task) {
        // Builds a progress snapshot for one task and sends it to progressChangeCallBack. A null
        // task is ignored.
        if (task == null) {
            return;
        }
        AppInfo appInfo = new AppInfo();
        appInfo.setFileHash(task.getFileHash());
        appInfo.setAppId(task.getFileId());
        appInfo.setPackageName(task.getPackageName());
        String fileHash = task.getFileHash();

        int state =  getAppStateCode(appInfo); // 0：未下载，1：等待安装，2：安装完成，3：下载中，4：暂停下载，5：等待下载（排队），6：安装中
        long fileSize = task.getFileSize(), readSize=task.getReadSize();

        int speedInt = task.getStats().getSpeed();
        int progress = DownloadHelper.getProgressPercent(task);
        // Remaining bytes divided by speed * 1024, treating speed as kilobytes per second. For
        // example, 10,485,760 total, 5,242,880 read and speed 512 give 5,242,880 / 524,288 = 10
        // seconds. Speed 0 gives -1 instead of dividing by zero.
        long leftTime = speedInt == 0 ? -1 :  (long)(((double)(fileSize - readSize) / (speedInt * 1024))); // 秒

        try {

            JSONObject object = new JSONObject();
            object.put("fileId", task.getFileId());
            object.put("fileHash", fileHash);
            object.put("state", state);
            object.put("fileSize", fileSize);
            object.put("readSize", readSize);
            // progress, speed and leftTime are sent as strings, while fileSize and readSize stay
            // numbers.
            object.put("progress", String.valueOf(progress));
            object.put("speed", String.valueOf(speedInt));
            object.put("leftTime", String.valueOf(leftTime));
            String jsonStr=object.toString();
            Logger.debug(TAG,"progressChangeCallBack. jsonStr=" + jsonStr);
            Message msg = new Message();
            msg.what = 3;
            msg.obj = "javascript:progressChangeCallBack" + "('" + jsonStr + "')";
            handler.sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty URL is ignored. Otherwise the URL becomes the new current page, the loading
     * indicator is shown, and the WebView loads it.
     */
    public final void  loadUrl(String newUrl){

        if(!TextUtils.isEmpty(newUrl)){
            url = newUrl;
            // Only the loaded copy gets the extra parameters. The stored url keeps its plain form,
            // so refresh and later loads do not add the parameters twice.
            String tempUrl = newUrl;
            if (url.toLowerCase().contains("www.storefront.example")||url.toLowerCase().contains("appmall")||url.toLowerCase().contains("api-a.portal.example".toLowerCase())||url.toLowerCase().contains("api-b.portal.example".toLowerCase())
                ||url.toLowerCase().contains("203.0.113.10:7602".toLowerCase())) {
                // For the listed hosts, the common request parameters are appended as a query
                // string. The first argument tells buildQuery whether the URL has no '?' yet.
                tempUrl += ApiRequest.buildQuery(!url.contains("?"), ApiRequest.commonParams());
            }
            // Sends message 1 to show the progress bar (unless nav is hidden) before the load
            // starts.
            handler.sendEmptyMessage(1);
            binding.webView.loadUrl(tempUrl);
        }



    }

    public void setScreenMode2(int mode) {

    }

    public void setShareData3(String jsonShareParams){

    }

    public void setTitle4(String title){

    }

    public void setNavVisible(int code){

        // 0 marks nav as hidden, and any other code marks it as shown. The progress bar change is
        // sent through message 4 because this is called from the bridge thread.
        navHidden = code == 0;

        Message msg = new Message();
        msg.what = 4;
        msg.arg1 = code;
        handler.sendMessage(msg);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Clearing both edge flags makes the next updateTopBarAlpha post its transition event
        // again, so the shared top tabs can recolour for this tab.
        if (visibleToUser) {
            // 重置标题栏状态
            topBarOpaque = false;
            topBarTransparent = false;
            // 初始化标题栏
            if (!firstShow) {
                // Redraws the bar from the saved scroll offset only when the tab has been shown
                // before and is still attached, because updateTopBarAlpha needs both resources and
                // binding.
                if (isAdded()) {
                    updateTopBarAlpha(scrollY);
                }
            }
            firstShow = false;
        }
    }


}
