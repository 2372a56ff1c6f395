/*
 * Hosts the app's bottom-tab pager and the launch splash ad. onCreate first sends the start intent
 * either to the SDK jump handler or to the launch flow: first-launch guide, splash ad from memory
 * or the parcel cache, or straight to goToHome. It then builds one fragment per entry of
 * HomeDataHolder.bottomBarInfos, and findBottomTabPosition turns a tab type into a pager index for
 * selectBottomTab, the back key and intent jumps. Launch-intent extras go through dispatchIntent
 * at most once, guarded by intentHandled, from goToHome or onResume; onNewIntent dispatches
 * without that guard. Presenter callbacks drive the splash countdown, top-tab refresh, login and
 * logout refreshes and the floating ads.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.databinding.AppActivityMainBinding;
import com.brivivia.android.ui.dialog.AppExitDialog;
import com.brivivia.android.ui.fragment.HomeGameHubFragment;
import com.brivivia.android.ui.fragment.HomeMineNewFragment;
import com.brivivia.android.ui.fragment.OpenServerListFragment;
import com.brivivia.android.ui2.home.HomeFragment;
import com.brivivia.android.ui2.home.bean.HomeADSplashCache;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomTabCache;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.android.ui2.home.widget.AppBottomBar;
import com.brivivia.android.ui2.welfare.WelfareCenterFragment;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;
import com.bumptech.glide.Glide;
import com.qiyukf.unicorn.api.Unicorn;

import app.home.HomeRankPresenter;

import app.common.AppManager;
import app.common.RemoteConfig;

import app.stats.PayReporter;

import app.analytics.EventTracker;

import app.ui.AppHelper;
import app.ui.AppUtils;
import app.ui.ImageCacheConfig;
import app.ui.QaPushHelper;
import app.ui.WindowStyler;

import app.util2.ActivityNavigator;
import app.util2.AppPreferences;
import app.util2.ChannelUtils;
import app.util2.DeferredActionRunner;
import app.util2.GameRecommendScheduler;
import app.util2.PhoneLoginHelper;
import app.util2.PopupManager;
import app.util2.RedDotManager;
import app.util2.SdkJumpHandler;
import app.util2.SettingManager;
import app.util2.UpdateChecker;

import app.price.ActivityUtils;
import app.price.KvStore;

import app.presenter.MainConfigPresenter;
import app.presenter.SplashPresenter;

import home.HomeDataHolder;
import homedata.HomeDefaultData;

import dialog.UserAgreementDialog;

import account.UserSession;

import stats.Analytics;
import stats.StatisticsAgent;

import log.Logger;

import cache.CacheCleaner;

import sdk.core.BTGoSdk;

import util.EventBus;
import core.HashUtil;
import toast.ToastUtils;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import app.popup.TaskRunner;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseMvpActivity<MainConfigPresenter> implements MainConfigPresenter.MainView, RedDotManager.RedDotListener, EventBus.BusListener {


    /**
     * Static, so it outlives this activity instance; onCreate and skipSplash set it back to false,
     * and it is set true when the splash layout is made visible or its image is ready.
     */
    public static boolean splashShowing = false;
    /**
     * Set true in onCreate and never cleared in this class.
     */
    public static boolean appStarted = false;

    public AppActivityMainBinding binding;
    public HomeFragment homeFragment;
    public HomeGameHubFragment gameHubFragment;
    public WelfareCenterFragment welfareFragment;
    public OpenServerListFragment openServerFragment;
    public HomeMineNewFragment mineFragment;
    public MainFragmentPagerAdapter pagerAdapter;
    /**
     * Rebuilt by buildFragmentList in the order of bottomBarInfos; entries whose type is not 1 to
     * 4 add no fragment, so pager indexes match bar indexes only when every entry has a known
     * type.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Millisecond time of the last back press that showed the exit toast; it starts at 0, so the
     * first press is always outside the two-second window.
     */
    public long lastBackPressTime;
    /**
     * Created lazily with a null view by onBusEvent or refreshHomeData, and reused after that.
     */
    public SplashPresenter homeRefresher; // 用于刷新应用数据
    /**
     * Splash ad whose image was actually shown; a click on the splash image jumps to its JumpInfo.
     * It is cleared on first launch.
     */
    public SplashInfo currentSplash;
    /**
     * Set by dispatchIntent, so goToHome and handlePendingIntent dispatch the activity's own
     * intent only once; onNewIntent dispatches new intents regardless of this flag.
     */
    public boolean intentHandled = false;


    /**
     * Confirm shuts the app manager down and finishes this activity; cancel does nothing, so the
     * user stays on the current page.
     */
    public final AppExitDialog.ExitListener exitDialogListener = new AppExitDialog.ExitListener() {
        @Override
        public void onConfirm() {
            AppManager.getInstance().shutdown(false);
            finish();
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    public MainConfigPresenter createPresenter() {
        // The presenter gets this activity as its MainView, so its results come back through the
        // callbacks below.
        return new MainConfigPresenter(this);
    }

    @Override
    public View createContentView() {
        // binding is assigned only here, and every later method dereferences it.
        binding = AppActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public boolean isMainTabSelected() {
        // True only while the activity is alive and the pager shows index 0, which is the first
        // bottom entry and not necessarily the type-1 home tab.
        return !isFinishing() && !isDestroyed() && binding.mainPager.getCurrentItem() == 0;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Intent handling comes before initViews, so the splash state is decided before the tabs
        // are built; the update check and the bus registration follow, and the bus registration
        // covers only MSG_REFRESH_APP_DATA.
        super.onCreate(savedInstanceState);
        BTGoSdk.onActivityCreate(this);

        splashShowing = false;
        appStarted = true;
        handleIntent(getIntent());
        initViews();
        initUpdateCheck();
        EventBus.register(this, "MSG_REFRESH_APP_DATA");
    }

    /**
     * 检查底部tab栏数据
     */
    public final void checkBottomTabData() {
        // The cache is read only when the in-memory bar list is null or empty, so data already
        // fetched always wins over the cache.
        if (HomeDataHolder.bottomBarInfos == null || HomeDataHolder.bottomBarInfos.size() == 0) {
            Logger.log("==>首页底部tab无数据");
            // 从本地缓存获取数据
            loadBottomTabCache();
        } else {
            Logger.log("==>首页底部tab有数据");
        }
    }


    /**
     * 初始化主控件
     */
    public final void initViews() {
        // 检查底部tab栏数据
        checkBottomTabData();
        // 底部tab栏
        binding.bottomBar.initTabs(this);
        // 恢复已存在的fragment
        try {// 防崩溃
            // After the activity is recreated, the fragment manager still holds the old fragments;
            // storing them in the fields lets buildFragmentList reuse them instead of creating
            // duplicates, because it only creates a fragment when its field is null.
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList != null && fragmentList.size() >= 1) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof HomeFragment) {
                        homeFragment = (HomeFragment) fragment;
                    } else if (fragment instanceof HomeGameHubFragment) {
                        gameHubFragment = (HomeGameHubFragment) fragment;
                    } else if (fragment instanceof WelfareCenterFragment) {
                        welfareFragment = (WelfareCenterFragment) fragment;
                    } else if (fragment instanceof OpenServerListFragment) {
                        openServerFragment = (OpenServerListFragment) fragment;
                    } else if (fragment instanceof HomeMineNewFragment) {
                        mineFragment = (HomeMineNewFragment) fragment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // 根据底部tab类型，构建fragment列表
        buildFragmentList();

        // The adapter takes the list just built by buildFragmentList, so that list must be
        // complete before this line.
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        pagerAdapter.clear();
        // ViewPager预加载全部页面
        binding.mainPager.setOffscreenPageLimit(fragments.size());
        // Because the offscreen limit was set to the fragment count, ViewPager keeps every tab
        // page alive and switching tabs does not recreate them.
        binding.mainPager.setAdapter(pagerAdapter);

        // 底部栏和ViewPager的事件
        setupListeners();
        // 选中首页。tab类型1是首页
        selectBottomTab(findBottomTabPosition(1), 0);
        // Removed again in onDestroy; onRedDotChanged refreshes the "mine" badge while it is
        // registered.
        RedDotManager.getInstance().addListener(this);
        // 刷新底部“我的”的红点
        refreshBottomBarBadge();
        initTopBarGuide();

    }

    public final void initTopBarGuide() {
        // Applies the window styler to the float layout that holds the floating ads.
        WindowStyler.getInstance().apply(binding.floatLayout, true);
    }

    /**
     * 刷新底部“我的”tab的红点
     */
    public final void refreshBottomBarBadge() {
        // The badge goes on the position of the type-4 tab, and it follows red dot 3, the same dot
        // that selectBottomTab clears when that tab is opened; findBottomTabPosition returns 0
        // when no entry has type 4.
        binding.bottomBar.setBadgeVisible(findBottomTabPosition(4), RedDotManager.getInstance().isRedDotVisible(3));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister before the activity is gone so red-dot changes no longer reach this instance.
        RedDotManager.getInstance().removeListener(this);
        // Resets the session login state to 0 only when a user is logged in.
        if (UserSession.isLoggedIn()) {
            UserSession.getInstance().setLoginState(0);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the scheduled game recommendation while paused; onResume calls
        // updateStatusBarStyle, which schedules it again when the pager is on index 0 and no
        // splash is shown.
        GameRecommendScheduler.cancelShow();
    }

    /**
     * @see #onNewIntent
     * @see #onResume
     */
    public final void dispatchIntent(Intent intent) {
        // 登录后跳转
        handleJumpAfterLogin(intent);
        // 底部按钮精准跳转
        handleTabIntent(intent);
        // 通知消息 点击打开客服页面
        handleNotifyIntent(intent);

        // Set even when the intent carried none of the three extras, so later onResume or goToHome
        // calls skip the launch intent.
        intentHandled = true;
    }

    /**
     * 登录后的跳转配置
     *
     * @param intent
     */
    public final void handleJumpAfterLogin(Intent intent) {
        // The extra holds URL-encoded JSON for a JumpInfo; any decode or parse exception is caught
        // and printed, so a malformed extra is ignored. The one-argument URLDecoder.decode uses
        // the platform default charset.
        if (intent != null) {
            String key = "jumpAfterLogin";
            String jumpInfoStr = intent.getStringExtra(key);
            Logger.log(getClass().getSimpleName(), "" + jumpInfoStr);
            if (!TextUtils.isEmpty(jumpInfoStr)) {
                try {
                    String jumpInfo = URLDecoder.decode(jumpInfoStr);//解码
                    ActivityNavigator.handleJump(JumpInfo.fromJson(jumpInfo));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 底部tab栏精准跳转
     *
     * @param intent
     */
    public final void handleTabIntent(Intent intent) {
        // The tabId extra is a bottom tab type, not a position; a missing extra (-1) or a value of
        // 0 or less leaves the current tab as it is.
        if (intent == null) {
            return;
        }
        // 底部tab
        int pos = intent.getIntExtra("tabId", -1);
        if (pos <= 0) {
            return;
        }
        // 底部tab的顶部选项卡位置
        int tabPos = intent.getIntExtra("subTabId", 0);
        // 获取tab的bundle数据
        Bundle splashExtra = intent.getExtras();
        // Bundle.getInt returns 0 for missing keys, so subTabType and appRankClassId default to 0.
        if (splashExtra != null) {
            // 顶部tab子类型
            int subTabType = splashExtra.getInt("subTabType");
            int rankClassId = splashExtra.getInt("appRankClassId");
            // 底部首页类型，把子类型转换为顶部tab位置
            if (pos == 1) {
                // For the home tab, the sub-type replaces the subTabId position; subTabType 0
                // gives position 0.
                tabPos = calcHomeTabPosition(pos, subTabType);
                // The rank class id is stored only when positive, but the event is posted even
                // when it is 0.
                if (rankClassId > 0) {
                    HomeRankPresenter.rankClassId = rankClassId;
                }
                EventBus.post("BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID", rankClassId);
                // 底部游戏圈类型
            } else if (pos == 2) {
                // For the game hub, the sub-type is posted on the bus and tabPos keeps the
                // subTabId value.
                EventBus.post("BUS_GAME_HUB_TO_SHOW_TAB_TYPE", subTabType);
            }
        }
        // Maps the type to its pager index, for example tabId 4 with bar types [1, 2, 3, 4] gives
        // 3; a type not in the bar gives 0.
        int realPos = findBottomTabPosition(pos);
        selectBottomTab(realPos, tabPos);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // An intent the SDK jump handler takes is not dispatched here; any other new intent is
        // dispatched even if intentHandled is already true.
        super.onNewIntent(intent);
        // 从sdk跳转来的，交给sdk处理
        if (SdkJumpHandler.getInstance().handleIntent(this, intent)) {
            return;
        }
        dispatchIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStatusBarStyle();

        PayReporter.reportResume();
        // True once the main pager guide has been shown; that decides whether the pending intent
        // runs directly or through TaskRunner, and whether the refresh and QA push below run.
        boolean isShortBtneed = AppPreferences.getInstance().isShowedMainPagerGuide();
        // 是否已引导完成
        if (GuideActivity.shown) {
            if (isShortBtneed) {
                handlePendingIntent();
            } else {
                TaskRunner.execute(this::handlePendingIntent);
            }
        }
        // Popups are skipped while the launch came from the SDK.
        if (!SdkJumpHandler.isFromSdk()) {
            PopupManager.getInstance().execute(false);
        }
        if (isShortBtneed) {
            AppUtils.refresh();
            QaPushHelper.scheduleQaPush(false);
        }
    }

    public final void handlePendingIntent() {
        // Queues the delayed permission check on every call, so each resume that reaches here
        // queues another one.
        delayCheckLogin();
        if (!intentHandled) {
            dispatchIntent(getIntent());
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        // The image click skips the splash first, which runs goToHome, and only then jumps to the
        // ad target, so the target page opens above the home page.
        if (view.getId() == R.id.iv_splash) {
            skipSplash();
            if (currentSplash != null && currentSplash.getJumpInfo() != null) {
                ActivityNavigator.handleJump(currentSplash.getJumpInfo());
            }

            Analytics.logAction("ACTION_CLICK_AD_SPLASH");
        } else if (view.getId() == R.id.tv_count_down) {
            skipSplash();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch re-evaluates whether the game recommendation should be scheduled.
        updateStatusBarStyle();
        // 防止分发触摸事件时崩溃
        try {
            // An exception in dispatch is printed and the touch is reported as not consumed.
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 退出确认，两秒内再次返回直接退出
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back on any page other than index 0 returns to the type-1 home tab instead of
            // exiting.
            if (binding.mainPager.getCurrentItem() != 0) {
                selectBottomTab(findBottomTabPosition(1), 0);
            } else {
                // Example: a press at 10,000 ms shows the toast and records 10,000; a press at
                // 11,500 is 1,500 ms later and exits; a press at 12,500 would show the toast
                // again. When the once-per-day exit dialog is shown instead, the time is not
                // recorded.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    if (!AppExitDialog.showOncePerDay(exitDialogListener)) {
                        showToast("再按一次退出");
                        lastBackPressTime = System.currentTimeMillis();
                    }
                } else {
                    EventTracker.trackExitDetain("再次退出盒子");
                    AppManager.getInstance().shutdown(false);
                    finish();
                }

            }
            // Every back key-down is consumed here, so the base class never sees it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBusEvent(String msgType, Object... args) {
        // Only this message type is handled; it resets the lazily created SplashPresenter, like
        // refreshHomeData but without presenter.refreshData.
        if ("MSG_REFRESH_APP_DATA".equals(msgType)) {
            if (homeRefresher == null) {
                homeRefresher = new SplashPresenter(null);
            }
            homeRefresher.resetState();
        }
    }

    //三个悬浮广告的关闭
    public boolean firstFloatClosed = false;
    /**
     * Close flags set by hideFloat when the user closes the matching float and cleared in
     * onLoginSuccess, so a closed float stays hidden until the next login or until the activity is
     * recreated.
     */
    public boolean secondFloatClosed = false;
    public boolean thirdFloatClosed = false;

    // 展示浮动窗口
    @Override
    public void onAppConfigLoaded() {
        // Called by the presenter and also directly from selectBottomTab, so it runs on every
        // switch to the home or "mine" tab.
        Logger.log("MainActivity 拉取appconfig");

        // Views may already be gone when the config arrives after the activity has finished.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        // 福利界面
        if (AppHelper.isOtherConfigEnabled() || firstFloatClosed || (binding.mainPager.getCurrentItem() == 0)) {
            // The welfare float is hidden when the other config is enabled, when the user closed
            // it, or while the pager is on index 0; otherwise it is shown with the welfare buoy
            // config.
            binding.floatViewNewbieWelfareLayout.setVisibility(View.GONE);
        } else {
            showFloatAd(RemoteConfig.welfareBuoy, binding.floatViewNewbieWelfareIcon, binding.floatViewNewbieWelfareCloseIcon, binding.floatViewNewbieWelfareLayout);

        }
        // 视频
        if (thirdFloatClosed) {
            // The video float is shown with the app buoy config unless the user closed it.
            binding.floatViewVideoLayout.setVisibility(View.GONE);
        } else {
            showFloatAd(RemoteConfig.appBuoy, binding.floatViewVideoIcon, binding.floatViewVideoCloseIcon, binding.floatViewVideoLayout);
        }

    }


    /**
     * 检查是否需要登录操作
     */
    private void checkLoginIfNeeded() {
        // For the default channel nothing happens; for other channels this only opens the
        // permission request screen, and only if it was not requested at launch before.
        if (ChannelUtils.isDefaultChannel()) {// 默认渠道
            return;
        }
        navigateToLoginIfNeeded();
    }

    public final void navigateToLoginIfNeeded() {
        if (!AppPreferences.getInstance().hasRequestPermissionWhenLaunch()) {
            ActivityNavigator.openPermissionRequest();
        }
    }

    public final void delayCheckLogin() {
        // The check runs 2000 ms later on the looper of the calling thread.
        new Handler().postDelayed(this::checkLoginIfNeeded, 2000);
    }

    public static void openGuideGame(AppInfo info) {
        // Opens the game detail page for the given app, with automatic download.
        ActivityNavigator.openGameDetailAutoDownload(info.getAppId(), info.getAppName());
    }

    public static void startGuideDownload(AppInfo info) {
        Logger.log("==>MainActivity,引导结束。打开指定游戏并自动下载");
        // The guide game opens 500 ms after the guide ends.
        new Handler().postDelayed(() -> openGuideGame(info), 500L);
    }

    /**
     * 处理首次启动引导和闪屏广告
     */
    public final void handleLaunchIntent(Intent intent) {
        // The intent argument is not read; the branch depends only on stored preferences and
        // HomeDataHolder.
        final AppPreferences preferences = AppPreferences.getInstance();
        // On first launch no splash is shown and goToHome is not called here, so the launch intent
        // waits for handlePendingIntent in onResume.
        if (preferences.isFirstLauncher()) {
            // 引导
            final AppInfo appInfo = HomeDataHolder.popAppInfo;
            Logger.log("==>MainActivity,指定游戏信息，sPopAppInfo=" + appInfo);
            if (appInfo != null) {
                TaskRunner.execute(() -> startGuideDownload(appInfo));
            }
            // Marked right away, so the guide branch runs only on the first launch.
            preferences.markNotFirstLaunch();
            currentSplash = null;
        } else {
            // The splash ad is considered only after the main pager guide has been shown;
            // otherwise goToHome runs through TaskRunner.
            if (preferences.isShowedMainPagerGuide()) {
                // 没有闪屏数据时先从缓存取
                if (HomeDataHolder.splashInfos == null || HomeDataHolder.splashInfos.size() == 0) {
                    loadSplashCache();
                }
                // 有数据则显示闪屏广告
                if (HomeDataHolder.splashInfos != null && HomeDataHolder.splashInfos.size() > 0) {
                    Logger.log("==>MainActivity,显示闪屏广告=" + HomeDataHolder.splashInfos);
                    // Set before the image loads; showSplashAd clears it again if the image file
                    // is missing.
                    splashShowing = true;
                    binding.splashLayout.setVisibility(View.VISIBLE);
                    SplashInfo splashInfo = pickSplashInfo(HomeDataHolder.splashInfos);
                    showSplashAd(splashInfo);
                    ActivityUtils.setStatusBarDark(true, this);
                } else {
                    // With no splash data at all, home is entered after 2000 ms.
                    new Handler().postDelayed(this::goToHome, 2000);
                }
            } else {
                TaskRunner.execute(this::goToHome);

            }
        }
    }

    public final void goToHome() {
        // Dispatches the activity's intent once, then shows the startup dialog, tries auto login
        // and queues the delayed permission check.
        if (!intentHandled) dispatchIntent(getIntent());
        // 展示启动时的窗口
        showStartupDialog();
        AppHelper.tryAutoLogin();
        // 稍后检查登录
        delayCheckLogin();
    }

    // 首页打开时执行，检查更新
    public final void initUpdateCheck() {
        // Runs at each onCreate; the tab cache is cleared before loadTopTabs so the presenter
        // delivers fresh tabs to showTopTabs.
        CacheCleaner.clearAll();
        presenter.clearTabCache();
        presenter.loadTopTabs();
        presenter.refreshData();
        Logger.log("首页,检查更新");
        // Update check and one-click phone login setup also start at each onCreate.
        UpdateChecker.getInstance().checkUpdate(true);
        // 一键登录初始化
        PhoneLoginHelper.getInstance().initVerifyHelper();
    }


    public final void showSplashAd(final SplashInfo splashInfo) {
        // 没数据则隐藏闪屏
        if (splashInfo == null) {
            // Without a splash the layout is hidden and goToHome is not called from here.
            binding.splashLayout.setVisibility(View.GONE);
            return;
        }

        // 显示已经下载的
        String fileName = ImageCacheConfig.imageCacheDir + HashUtil.hash(splashInfo.getImageUrl());
        // The image is shown only if it was already downloaded to imageCacheDir under the hash of
        // its URL; nothing is downloaded here, and a missing file hides the splash and enters home
        // at once.
        File file = new File(fileName);
        if (file.exists()) {
            // On load the countdown starts, and the presenter reports each tick through
            // onCountdownTick.
            Glide.with(this).load(file).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Logger.log("==>MainActivity,显示闪屏广告");
                    binding.splashLayout.setVisibility(View.VISIBLE);
                    binding.splashImage.setImageDrawable(resource);
                    // 开始倒计时
                    presenter.startCountdown();
                    // 保存广告信息
                    currentSplash = splashInfo;
                    // The URL joins the shown list that pickSplashInfo reads to rotate ads on
                    // later launches.
                    AppPreferences.getInstance().addSplashImgUrl(splashInfo.getImageUrl());
                    Analytics.logEvent("OPEN_AD_SPLASH");
                    // 标记是否已经显示广告
                    splashShowing = true;
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A cached file that does not load closes the splash as a skip does.
                    skipSplash();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        } else {
            splashShowing = false;
            binding.splashLayout.setVisibility(View.GONE);
            // 直接进入首页
            goToHome();
        }
    }

    public final void skipSplash() {
        // 停止计时
        presenter.stopCountdown();
        // 关闭闪屏
        binding.splashLayout.setVisibility(View.GONE);
        // Runs after the splash is hidden, so the game recommendation can be scheduled if the
        // pager is on index 0.
        updateStatusBarStyle();
        // 广告显示是false
        splashShowing = false;
        // 去首页
        goToHome();
    }

    @Override
    public void onLoginSuccess() {
        Logger.log("MainActivity onLoginSuccess==");
        // 重置浮窗关闭状态
        firstFloatClosed = false;
        secondFloatClosed = false;
        thirdFloatClosed = false;

        // Runs any action that was deferred until login, then refreshes red dots and top tabs.
        DeferredActionRunner.getInstance().executePendingAction();
        // 检查红点
        RedDotManager.getInstance().fetchRedDots();
        presenter.clearTabCache();
        presenter.loadTopTabs();
        // Login popups run only when the launch did not come from the SDK; a pending SDK jump runs
        // after them.
        if (!SdkJumpHandler.isFromSdk()) {
            PopupManager.getInstance().execute(true);
        }
        SdkJumpHandler.getInstance().runPendingJump();
        AppUtils.refresh();
        QaPushHelper.scheduleQaPush(true);
        refreshHomeData();
    }

    public final void refreshHomeData() {
        // Lazily creates the shared SplashPresenter, resets it, then asks the main presenter to
        // refresh data.
        if (homeRefresher == null) {
            homeRefresher = new SplashPresenter(null);
        }
        homeRefresher.resetState();
        presenter.refreshData();
    }

    @Override
    public void onLogout() {
        Logger.log("onLogout");
        // 退出登录时，清除缓存用户信息
        AppPreferences.getInstance().setLastLoginUserJson(null);
        Unicorn.logout();
        // 检查红点
        RedDotManager.getInstance().fetchRedDots();
        presenter.clearTabCache();
        presenter.loadTopTabs();
        refreshHomeData();

    }

    @Override
    public void onCountdownTick(int countdown) {
        // Example: a countdown of 3 shows "跳过（3s）"; 0 or less ends the splash through skipSplash.
        if (countdown > 0) {
            binding.countDownText.setVisibility(View.VISIBLE);
            binding.countDownText.setText("跳过（" + countdown + "s）");
        } else {
            skipSplash();
        }
    }

    @Override
    public void onBindPhoneSuccess() {
        // Binding a phone only reloads the top tabs.
        presenter.loadTopTabs();
    }

    @Override
    public void onUserInfoChanged() {
    }

    @Override
    public void onRedDotChanged() {
        // 刷新底部“我的”的红点
        refreshBottomBarBadge();
    }

    @Override
    public void onTabsReady() {
    }

    /**
     * 设置顶部导航栏
     *
     * @param topTabInfoList
     */
    @Override
    public void showTopTabs(ArrayList<HomeTabInfo> topTabInfoList) {
        Logger.log("onLoadTopTabDataSuccess。");
        // A null or empty list changes nothing, not even the stored tabs.
        if (topTabInfoList == null || topTabInfoList.size() == 0) {
        } else {
            ArrayList<HomeTabInfo> sHomeTabInfos = HomeDataHolder.homeTabInfos;
            if (sHomeTabInfos != null && sHomeTabInfos.size() > 0) {
                for (HomeTabInfo info : HomeDataHolder.homeTabInfos) {
                    Logger.log("首页顶部tab" + ' ' + "sHomeTabInfos name=" + info.getTabName());
                }
            }
            Logger.log("=====================================================");
            for (HomeTabInfo info : topTabInfoList) {
                Logger.log("首页顶部tab" + ' ' + "新数据 info name=" + info.getTabName());
            }
            Logger.log("=====================================================");
            // Only a real change replaces HomeDataHolder.homeTabInfos and pushes the tabs to the
            // home and game hub fragments; fragment exceptions are caught and printed.
            if (!isTopTabChanged(topTabInfoList)) {
                Logger.log("onLoadTopTabDataSuccess。数据没变化,不需要刷新.");
            } else {
                Logger.log("onLoadTopTabDataSuccess。" + ' ' + "需要刷新.");
                HomeDataHolder.homeTabInfos = topTabInfoList;
                Logger.log("首页顶部tab" + ' ' + "==>HomeDataReady.sHomeTabInfos 赋值");
                try {
                    if (homeFragment != null) {
                        Logger.log("========首页刷新========");
                        homeFragment.setTabInfos(topTabInfoList);
                    }
                    if (gameHubFragment != null) {
                        Logger.log("========游戏大厅刷新========");
                        gameHubFragment.refreshViews();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * 判断tab是否变化
     *
     * @param topTabInfoList
     * @return
     */
    public final boolean isTopTabChanged(ArrayList<HomeTabInfo> topTabInfoList) {
        // Compares against the tabs the home fragment holds, not HomeDataHolder. If the fragment
        // has no tabs yet, the result is always false. Otherwise a size difference or the first
        // unequal element by HomeTabInfo.equals gives true. Example: current [A, B], new [A, C]
        // gives true at index 1.
        boolean isTopTabChanged = false;
        ArrayList<HomeTabInfo> homeTabInfos = null;
        if (homeFragment != null) {
            homeTabInfos = homeFragment.getTabInfos();
        }
        boolean isTopTabEmpty = homeTabInfos == null || homeTabInfos.size() == 0;
        boolean isNewDataEmpty = topTabInfoList == null || topTabInfoList.size() == 0;
        if (isNewDataEmpty && isTopTabEmpty) {
            isTopTabChanged = false;
        } else {
            if (isTopTabEmpty) {
                // 首页当前没有tab时不视为变化
                isTopTabChanged = false;
            } else {
                if (homeTabInfos.size() != topTabInfoList.size()) {
                    isTopTabChanged = true;
                } else {
                    for (int i = 0; i < topTabInfoList.size(); i++) {
                        if (!homeTabInfos.get(i).equals(topTabInfoList.get(i))) {
                            isTopTabChanged = true;
                            break;
                        }
                    }
                }
            }
        }
        return isTopTabChanged;
    }


    /**
     * 点击客服消息通知后，打开客服页面
     *
     * @param intent
     */
    public final void handleNotifyIntent(Intent intent) {
        // The extra key is the one the customer-service SDK puts on its notifications.
        String notifyContent = "com.qiyukf.nim.EXTRA.NOTIFY_CONTENT";
        if (intent != null && intent.hasExtra(notifyContent)) {
            ActivityNavigator.openServiceChat();
            // Replacing the activity's intent stops a later dispatch of getIntent() from opening
            // the chat again.
            setIntent(new Intent());
        }
    }

    /**
     * 特殊渠道且协议未展示时，弹出用户协议
     */
    public final void showStartupDialog() {
        // The agreement dialog shows only on the special channel and only until the licence is
        // marked shown.
        if (AppHelper.isSpecialChannel() && !SettingManager.getInstance().isLicenceShown()) {
            new UserAgreementDialog(this).show();
        }

    }

    /**
     * 选择底部tab栏和顶部tab栏。位置对应ViewPager
     *
     * @param tabItemPos   对应tab类型位置，首页：tabId=1的位置，游戏圈：tabId=2的位置
     * @param topTabResPos 顶部导航栏位置
     */
    public final void selectBottomTab(int tabItemPos, int topTabResPos) {
        // With no bar data nothing is selected; tabItemPos must be a valid index into
        // bottomBarInfos, or get throws.
        if (HomeDataHolder.bottomBarInfos == null || HomeDataHolder.bottomBarInfos.size() == 0) {
            return;
        }
        // bottomBar选中当前页面
        binding.bottomBar.refreshTabs(HomeDataHolder.bottomBarInfos.get(tabItemPos));
        // When the index changes, the pager listener runs selectBottomTab(position, -1) before
        // this call goes on, so the topTabResPos given here is applied last.
        binding.mainPager.setCurrentItem(tabItemPos);

        int tabType;
        // A null bar entry is treated as the home type.
        if (HomeDataHolder.bottomBarInfos.get(tabItemPos) != null) {
            tabType = HomeDataHolder.bottomBarInfos.get(tabItemPos).getType();
        } else {
            tabType = 1;
        }

        switch (tabType) {
            case 1:// 首页
                binding.floatLayout.setVisibility(View.VISIBLE);
                // 选中顶部tab
                if (homeFragment != null) {
                    homeFragment.setPage(topTabResPos);
                }
                onAppConfigLoaded();
                // The welfare float is hidden after onAppConfigLoaded, so it never stays visible
                // on the home tab.
                binding.floatViewNewbieWelfareLayout.setVisibility(View.GONE);
                ActivityUtils.setStatusBarDark(true, this);
                break;
            case 2:// 游戏圈
                binding.floatLayout.setVisibility(View.GONE);
                if (gameHubFragment != null) {
                    gameHubFragment.selectTab(topTabResPos);
                }
                // 状态栏白色
                setStatusBarColorRes(R.color.ppx_view_white);
                // Light status bar flag with a white bar colour gives dark status icons on the
                // game hub tab.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                ActivityUtils.setStatusBarDark(false, this);
                break;
            case 3:
                binding.floatLayout.setVisibility(View.GONE);
                // The status bar style depends only on whether an open-server fragment was
                // restored.
                if (openServerFragment != null) {
                    ActivityUtils.setStatusBarDark(false, this);
                } else {
                    ActivityUtils.setStatusBarDark(true, this);
                }
                break;
            case 4:// 我的
                binding.floatLayout.setVisibility(View.VISIBLE);
                onAppConfigLoaded();
                // The "mine" tab keeps the float layout but hides the activity and video floats,
                // and clears red dot 3, which removes its badge through onRedDotChanged.
                binding.floatViewActivityLayout.setVisibility(View.GONE);
                binding.floatViewVideoLayout.setVisibility(View.GONE);
                // 清除“我的”的红点
                RedDotManager.getInstance().clearRedDot(3);
                ActivityUtils.setStatusBarDark(true, this);
                break;
        }
    }

    public final void setStatusBarColorRes(int resId) {
        // Resolves the colour resource with the one-argument Resources.getColor and sets it on the
        // window's status bar.
        getWindow().setStatusBarColor(getResources().getColor(resId));
    }


    /**
     * 根据底部tab构建fragment列表
     */
    public final void buildFragmentList() {
        // Existing fragment fields are reused, so restored fragments stay in place. Example: bar
        // types [1, 2, 4] give [home, game hub, mine]; an unknown type is skipped.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        if (HomeDataHolder.bottomBarInfos != null && HomeDataHolder.bottomBarInfos.size() > 0) {
            for (int i = 0; i < HomeDataHolder.bottomBarInfos.size(); i++) {
                int tabType;
                tabType = HomeDataHolder.bottomBarInfos.get(i).getType();
                switch (tabType) {
                    case 1:
                        if (homeFragment == null) {
                            homeFragment = HomeFragment.newInstance();
                        }
                        fragments.add(homeFragment);
                        break;
                    case 2:
                        if (gameHubFragment == null) {
                            gameHubFragment = HomeGameHubFragment.newInstance();
                        }
                        fragments.add(gameHubFragment);
                        break;
                    case 3:
                        if (welfareFragment == null) {
                            welfareFragment = WelfareCenterFragment.newInstance();
                        }
                        fragments.add(welfareFragment);
                        break;
                    case 4:
                        if (mineFragment == null) {
                            mineFragment = HomeMineNewFragment.newInstance();
                        }
                        fragments.add(mineFragment);
                        break;
                    default:
                        break;

                }
            }
        }

    }

    /**
     * 底部tab点击埋点
     */
    public final void trackBottomTabClick(int position) {
        // Logs one click event per tab type; type 3 is logged as the market tab, and other types
        // log nothing.
        if (HomeDataHolder.bottomBarInfos != null && HomeDataHolder.bottomBarInfos.size() > 0) {
            int tabType = HomeDataHolder.bottomBarInfos.get(position).getType();
            switch (tabType) {
                case 1:
                    StatisticsAgent.onEvent("NEW_ACTION_CLICK_TAB_MAIN");
                    break;
                case 2:
                    StatisticsAgent.onEvent("NEW_ACTION_CLICK_TAB_GAME_HUB");
                    break;
                case 3:
                    StatisticsAgent.onEvent("NEW_ACTION_CLICK_TAB_MARKET");
                    break;
                case 4:
                    StatisticsAgent.onEvent("NEW_ACTION_CLICK_TAB_MINE");
                    break;
                default:
                    break;
            }
        }
    }

    public final void setupListeners() {
        binding.bottomBar.setOnItemClickListener(new AppBottomBar.OnItemClickListener() {
            @Override
            public void onItemClick(HomeBottomBarInfo barInfo) {
                // The bar reports its own position, which is compared with the pager's current
                // index.
                int position = barInfo.getPosition();
                if (position != binding.mainPager.getCurrentItem()) {
                    // 底部tab点击事件
                    trackBottomTabClick(position);
                    // Passing -1 leaves the choice of top tab to the fragment.
                    selectBottomTab(position, -1);
                } else {
                    // 重复点击当前tab时刷新
                    switch (position) {
                        case 0:
                            if (homeFragment != null)
                                homeFragment.onHomeTabReselected();
                            break;
                        case 1:// 游戏圈刷新
                            if (gameHubFragment != null)
                                gameHubFragment.refreshCurrentPage();
                            break;
                        case 2:
                            if (welfareFragment != null)
                                welfareFragment.refreshData();
                            if (openServerFragment != null)
                                openServerFragment.scrollToTop();
                            break;
                        case 3: // 我的刷新
                            if (mineFragment != null)
                                mineFragment.scrollToTop();
                            break;

                        default:
                            break;
                    }
                }
            }
        });
        binding.mainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs on swipes and on setCurrentItem calls alike, so the bar and status bar
                // follow the page in both cases.
                updateStatusBarStyle();
                selectBottomTab(position, -1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void setBottomBarEnabled(boolean enabled) {
        // Passes the flag to the bottom bar's setBackToTop.
        binding.bottomBar.setBackToTop(enabled);
    }


    /**
     * 底部tab类型对应的位置
     *
     * @param type
     * @return 实际tab位置
     */
    public final int findBottomTabPosition(int type) {
        // Returns the first index whose type matches, or 0 when nothing matches. Example: types
        // [1, 2, 3, 4] and type 4 give 3; type 5 gives 0.
        int realPos = 0;
        if (HomeDataHolder.bottomBarInfos != null && HomeDataHolder.bottomBarInfos.size() > 0) {
            for (int i = 0; i < HomeDataHolder.bottomBarInfos.size(); i++) {
                if (HomeDataHolder.bottomBarInfos.get(i).getType() == type) {
                    realPos = i;
                    break;
                }
            }
        }
        Logger.log("首页计算底部导航栏坐标：接收底部tab类型为=" + type + "，计算后，realPos为：" + realPos);
        return realPos;// 实际tab位置
    }

    public AppBottomBar getBottomBar() {
        // 底部tab栏
        if (HomeDataHolder.bottomBarInfos != null && HomeDataHolder.bottomBarInfos.size() > 0) {
            return binding.bottomBar;
        }
        return null;
    }

    /**
     * 获取顶部tab子类型在homeTabInfos中的下标
     *
     * @param tabType    底部tab类型
     * @param subTabType 顶部tab子类型
     * @return 下标，未找到时为0
     */
    public final int calcHomeTabPosition(int tabType, int subTabType) {
        // tabType is only logged. A subTabType of 0 or less, or one not present in homeTabInfos,
        // gives 0. For home tab types [1, 9, 3], subTabType 3 gives 1, as type 9 has no page.
        int subPos = -1;

        if (subTabType <= 0) {
            return 0;
        }

        if (HomeDataHolder.homeTabInfos != null && HomeDataHolder.homeTabInfos.size() > 0) {
            // Only the types the home page makes a page for are counted, as HomeFragment keeps
            // only those tabs.
            int known = 0;
            for (int i = 0; i < HomeDataHolder.homeTabInfos.size(); i++) {
                int type = HomeDataHolder.homeTabInfos.get(i).getType();
                // The match is checked before counting, so the result is the number of
                // page-bearing tabs that come before it.
                if (type == subTabType) {
                    subPos = known;
                    break;
                }
                if (HomeTabInfo.hasPage(type)) {
                    known++;
                }
            }
        }
        if (subPos == -1) {
            subPos = 0;
        }

        Logger.log("首页计算顶部导航栏坐标：接收底部tab类型为=" + tabType + "," + "顶部tab子类型为=" + subTabType + "，" + "计算后，子SubId为：" + subPos);


        return subPos;
    }


    public final void updateStatusBarStyle() {
        // Only schedules or cancels the game recommendation: canceled while the splash is visible
        // or on any index other than 0, scheduled on index 0.
        if (binding.splashLayout.getVisibility() == View.VISIBLE) {
            GameRecommendScheduler.cancelShow();
        } else {
            int position = binding.mainPager.getCurrentItem();
            if (position == 0) {// 主tab
                GameRecommendScheduler.scheduleShow();
            } else {
                GameRecommendScheduler.cancelShow();
            }
        }
    }

    public final SplashInfo pickSplashInfo(List<SplashInfo> splashInfos) {
        // Returns null for a null or empty list.
        if (splashInfos == null || splashInfos.size() == 0) {
            return null;
        }
        String showedImgUrlList = AppPreferences.getInstance().getSplashImgUrlList();
        // Returns the first ad whose URL is not yet in the stored string. When all are there, the
        // stored list is cleared and the first ad is returned, so the rotation starts over.
        // Example: ads [a, b] with only a stored gives b; with both stored the list is cleared and
        // a is returned.
        if (!TextUtils.isEmpty(showedImgUrlList)) {
            for (SplashInfo info : splashInfos) {
                // 没显示过，显示。否则过
                if (!showedImgUrlList.contains(info.getImageUrl())) {
                    return info;
                }
            }
            AppPreferences.getInstance().clearSplashImgUrlList();
        }
        return splashInfos.get(0);
    }

    /**
     * 读取本地缓存的底部tab数据，没有则使用默认数据
     */
    public final void loadBottomTabCache() {
        // Exceptions are printed and leave HomeDataHolder.bottomBarInfos as it was, possibly still
        // null.
        try {

            Parcel readParce = KvStore.getInstance(this).getParcel("KEY_SPLASH_PREPARE_LOAD_HOME_BOTTOM_TAB_DATA");
            // No cache, or a cache with no entries, falls back to the default bar; a null or empty
            // default also leaves the holder unchanged.
            if (readParce == null) {
                Logger.log("==>首页底部tab数据为空，没缓存，使用默认数据");
                ArrayList<HomeBottomBarInfo> list = HomeDefaultData.getBottomBarInfos();
                if (list != null && list.size() > 0) {
                    HomeDataHolder.bottomBarInfos = new ArrayList<>();
                    HomeDataHolder.bottomBarInfos.addAll(list);
                }
            } else {
                HomeBottomTabCache cache = HomeBottomTabCache.CREATOR.createFromParcel(readParce);
                if (cache != null && cache.getHomeBottomBarInfos() != null && cache.getHomeBottomBarInfos().size() > 0) {
                    HomeDataHolder.bottomBarInfos = new ArrayList<>();
                    HomeDataHolder.bottomBarInfos.addAll(cache.getHomeBottomBarInfos());
                    Logger.log("==首页底部tab数据为空,获取缓存成功。");
                } else {
                    Logger.log("==>首页底部tab数据为空，缓存没数据，使用默认数据");
                    ArrayList<HomeBottomBarInfo> list = HomeDefaultData.getBottomBarInfos();
                    if (list != null && list.size() > 0) {
                        HomeDataHolder.bottomBarInfos = new ArrayList<>();
                        HomeDataHolder.bottomBarInfos.addAll(list);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取本地缓存的闪屏广告数据
     */
    public final void loadSplashCache() {
        try {
            // The holder is filled only from a cache with at least one entry; otherwise it stays
            // as it was.
            Parcel readParce = KvStore.getInstance(this).getParcel("KEY_SPLASH_PREPARE_LOAD_HOME_AD_SPLASH_DATA");
            if (readParce != null) {
                HomeADSplashCache cache = HomeADSplashCache.CREATOR.createFromParcel(readParce);
                if (cache != null && cache.getSplashInfos() != null && cache.getSplashInfos().size() > 0) {
                    HomeDataHolder.splashInfos = new ArrayList<>();
                    HomeDataHolder.splashInfos.addAll(cache.getSplashInfos());
                    Logger.log("==首页闪屏广告数据为空,使用缓存成功。");
                } else {
                    Logger.log("==首页闪屏广告数据为空,缓存内无数据。");

                }
            } else {
                Logger.log("==首页闪屏广告数据为空,无缓存。");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 首页显示悬浮球
     *
     * @param homeFloatInfo
     */
    public final void showFloatAd(HomeFloatInfo homeFloatInfo, ImageView catBallIcon, ImageView catBallCloseIcon, RelativeLayout floatBallLayout) {

        // A missing icon view, config or icon URL hides the layout; catBallCloseIcon and
        // floatBallLayout must not be null.
        if (catBallIcon == null || homeFloatInfo == null || TextUtils.isEmpty(homeFloatInfo.getIcon())) {
            floatBallLayout.setVisibility(View.GONE);
            return;
        }

        // The icon is first loaded into a custom target, and the layout becomes visible only when
        // that load is ready; the ImageView then loads the same URL with the application context.
        Glide.with(this).load(homeFloatInfo.getIcon()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The load can finish after the activity is gone, so the views are left untouched
                // then.
                if (!ActivityUtils.isActivityAlive(MainActivity.this)) {
                    return;
                }
                Glide.with(BaseApplication.getAppContext()).load(homeFloatInfo.getIcon()).into(catBallIcon);
                floatBallLayout.setVisibility(View.VISIBLE);

                // 跳转: on the icon, so the holder's corner above it and beside the close reaches the page beneath
                catBallIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 跳转类型77需要先登录
                        if (null != homeFloatInfo.getJumpData() && homeFloatInfo.getJumpData().getType() == 77 && !UserSession.isLoggedIn()) {
                            ToastUtils.show("请先登录");
                            ActivityNavigator.openLogin();
                        } else {
                            ActivityNavigator.handleJump(homeFloatInfo.getJumpData());
                        }

                    }
                });

                // 关闭悬浮球
                catBallCloseIcon.setOnClickListener(v -> hideFloat(floatBallLayout, v));
            }

            private void hideFloat(RelativeLayout floatBallLayout, View v) {
                // The closed layout is matched by view id to one of the three close flags, which
                // onAppConfigLoaded reads to keep it hidden.
                floatBallLayout.setVisibility(View.GONE); // 隐藏图标
                if (binding.floatViewNewbieWelfareLayout.getId() == floatBallLayout.getId()) {
                    firstFloatClosed = true;
                } else if (binding.floatViewActivityLayout.getId() == floatBallLayout.getId()) {
                    secondFloatClosed = true;
                } else if (binding.floatViewVideoLayout.getId() == floatBallLayout.getId()) {
                    thirdFloatClosed = true;
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // When Glide clears the target, the float is hidden.
                floatBallLayout.setVisibility(View.GONE);
            }
        });

    }

    public final void handleIntent(Intent intent) {


        //sdk跳转过来的
        if (SdkJumpHandler.getInstance().handleIntent(this, intent)) {
            //sdk跳转过来时，跳过splash广告
            binding.splashLayout.setVisibility(View.GONE);
        } else {
            handleLaunchIntent(intent); //处理闪屏启动页
        }
    }
}
