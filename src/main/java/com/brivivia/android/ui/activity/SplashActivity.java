/*
 * Runs the launch sequence. After a short delay it parses a cached global configuration, or asks
 * the presenter for agreement state when the cache is empty or unreadable. It then makes sure the
 * user has accepted the current privacy policy before starting third-party services and leaving
 * for the next screen. The privacy dialog appears when no acceptance is stored or when the
 * configured policy version is newer than the accepted one. If the presenter reports no agreement,
 * a network error screen opens, and an OK result from it brings the flow back to the privacy
 * check.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.analytics.AnalyticsSdk;
import app.common.AppManager;
import app.context.PrivacyHelper;
import app.context.SdkContext;
import appstate.InstalledAppsCache;
import lifecycle.ActivityStack;
import log.Logger;
import app.popup.OaidManager;
import app.presenter.SplashPresenter;
import app.price.ActivityUtils;
import app.price.AppSettings;
import app.price.KvStore;
import app.price.SdkUtils;
import stats.StatisticsAgent;
import app.stats.BackgroundTasks;
import app.ui.ImageCacheConfig;
import app.util2.AppPreferences;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.android.ui.dialog.PermissionDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import sdk.core.BTGoSdk;

/**
 * Acts as the presenter's view. Of the three callbacks the presenter reports through, only
 * onAgreementStateLoaded drives navigation.
 */
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashPresenter.SplashView {
    /**
     * Deep-link target taken from the launch intent. When set, it skips the first-launch guide and
     * is passed to the main screen as jumpAfterLogin.
     */
    public String jumpData;
    public Intent mIntent;
    /**
     * Static, so the values outlive this activity. They are set only when the launch intent's from
     * extra equals sdk, and nothing here clears them.
     */
    public static String sdkToken;
    public static String sdkUserId;
    public static String sdkUsername;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_splash;
    }

    public static void onSplashDelayFinished(SplashActivity splashActivity) {
        splashActivity.loadCachedConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature and fullscreen flags are applied before super.onCreate, because
        // window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        BTGoSdk.onActivityCreate(this);
        this.mIntent = getIntent();
        initDataManagers();
        scheduleConfigLoad();
    }

    public final void initDataManagers() {
        presenter.resetState();
        presenter.preloadAgreementState();
    }

    // The guide page shows on first launch, so the splash stays visible a little longer then.
    public final void scheduleConfigLoad() {
        // For example, a first launch gives a 1500 ms delay and any later launch 0 ms. A 0 ms
        // delay still defers the work to a later turn of the main loop.
        int delay = AppPreferences.getInstance().isFirstLauncher() ? 1500 : 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.onSplashDelayFinished(SplashActivity.this);
            }
        }, delay);
    }

    public final void loadCachedConfig() {
        try {
            // TextUtils.isEmpty treats both a missing entry and an empty string as no cached
            // configuration.
            final String cachedAppConfig = KvStore.getInstance(this).getString("KEY_SDK_GLOBAL_CONFIG");
            if (TextUtils.isEmpty(cachedAppConfig)) {
                Logger.debug("==>splash 没缓存，重新请求");
                requestConfig();
            } else {
                Logger.debug("===splash 有缓存，闪屏页使用缓存成功，拉起弹窗。");
                ActivityUtils.parseGlobalConfig(cachedAppConfig);
                showPermissionDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestConfig();
        }
    }

    /**
     * For example, stored version 3 and configured version 4 reset the stored confirmation and
     * show the dialog even to a user who had agreed. With both at 4 and a stored confirmation,
     * startInit runs at once.
     */
    public final void showPermissionDialog() {
        boolean needShowPermissionDialog = true;
        boolean needShow = !AppSettings.getDefault().hasConfirmedPrivacyPolicy();
        Logger.debug("==>app splash,读取sp缓存，是否需要弹出, needShow=" + needShow);
        int currentVersionCode = AppSettings.getDefault().getPrivacyVersionCode();
        final int newVersion = SdkGlobalConfig.getInstance().getPrivacyCode();
        Logger.debug("==>app splash,currentVersion=" + currentVersionCode + ",newerVersion =" + newVersion);
        if (newVersion > currentVersionCode) {
            AppSettings.getDefault().setHasConfirmPrivacyPolicy(false);
            needShow = true;
            StringBuilder sb = new StringBuilder();
            sb.append("==>app splash,隐私协议有更新, needShow=");
            if (!needShow) {
                needShowPermissionDialog = false;
            }
            sb.append(needShowPermissionDialog);
            Logger.debug(sb.toString());
        }
        Logger.debug("==>app splash,finally,needShow=" + needShow);
        if (needShow) {
            PermissionDialog permissionDialog = new PermissionDialog(this);
            // Both cancel paths are closed, so the user must pick exit or agree before the flow
            // continues.
            permissionDialog.setCancelable(false);
            permissionDialog.setCanceledOnTouchOutside(false);
            permissionDialog.setNegativeButton("暂不使用", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SplashActivity.onExitClick(view);
                }
            });
            permissionDialog.setPositiveButton("同意并继续", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAgreeClick(newVersion, view);
                }
            });
            permissionDialog.show();
            return;
        }
        startInit();
    }

    public final void requestConfig() {
        presenter.loadAgreementState();
    }

    /**
     * A true value continues to the privacy check; a false value opens the network error screen.
     */
    @Override
    public void onAgreementStateLoaded(boolean hasAgreed) {
        if (hasAgreed) {
            showPermissionDialog();
        } else {
            openNetworkError();
        }
    }

    @Override
    public void onSplashDataLoaded(SplashAppDataResp data) {
        Logger.debug("==>splash 复合请求成功");
    }

    @Override
    public void onSplashDataFailed() {
        Logger.debug("==>splash 复合请求失败");
    }

    /**
     * Order matters: the quick-game event and SDK setup happen before openNextPage, which finishes
     * this activity.
     */
    public final void startInit() {
        reportQuickGameChoice();
        initThirdPartySdks();
        openNextPage();
    }

    public final void reportQuickGameChoice() {
        // For example, type 1 logs the refuse event and type 2 the agree event, and each clears
        // the flag. Any other type leaves the flag set, so the check repeats on the next launch.
        if (AppPreferences.getInstance().isNeedReportQgAction()) {
            if (AppPreferences.getInstance().getQgActionType() == 1) {
                StatisticsAgent.onEvent("NEW_OPEN_QG_REFUSE_NEXT_APP_START");
                AppPreferences.getInstance().setNeedReportQgAction(false);
            } else if (AppPreferences.getInstance().getQgActionType() == 2) {
                StatisticsAgent.onEvent("NEW_OPEN_QG_AGREE_NEXT_APP_START");
                AppPreferences.getInstance().setNeedReportQgAction(false);
            }
        }
    }

    public final void openNextPage() {
        OtherConfigInfo otherInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // The mock page is chosen only when the config marks it with value 1 and the channel
        // package has not been passed. A missing config object falls back to the normal route.
        if (otherInfo != null && otherInfo.getIsShowMock() == 1 && !AppPreferences.getInstance().isPassedChannelPackage()) {
            openMockPage();
        } else {
            openMainOrGuide();
        }
        overridePendingTransition(R.anim.ppx_fade_in, R.anim.ppx_fade_out);
        finish();
    }

    /**
     * All steps share one try block. An exception stops the remaining initialisations, is only
     * printed, and navigation still goes ahead.
     */
    public final void initThirdPartySdks() {
        try {
            OaidManager.getInstance().init(this);
            BackgroundTasks.start();
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", String.valueOf(SdkUtils.getApkChannelId()), 1, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setLogEnabled(false);
            CrashReport.setDeviceModel(BaseApplication.getAppContext(), SdkUtils.getModel());
            ImageCacheConfig.clearDiskCache();
            InstalledAppsCache.loadAsync();
            AnalyticsSdk.init(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openMainOrGuide() {
        Intent intent = this.mIntent;
        // Launches whose origin extra is not sdk, including a null intent, go to the guide or main
        // screen. An sdk origin goes straight to the main screen with all extras.
        if (intent == null || !TextUtils.equals(intent.getStringExtra("origin"), "sdk")) {
            // The guide appears only on a first launch with no pending jump, so a deep link
            // bypasses it.
            if (AppPreferences.getInstance().isFirstLauncher() && TextUtils.isEmpty(this.jumpData)) {
                Logger.debug("==>SplashActivity,显示三页的新手引导页");
                GuideActivity.mainEntered = false;
                startActivity(new Intent(this, GuideActivity.class));
                return;
            }
            Intent homeIntent = new Intent(this, MainActivity.class);
            if (intent != null) {
                // The tab extras (tabId, subTabId, subTabType, appRankClassId) go on to the main screen.
                homeIntent.putExtras(intent);
            }
            // With CLEAR_TOP, if a main screen already sits in the task, the activities above it
            // are closed.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!TextUtils.isEmpty(this.jumpData)) {
                homeIntent.putExtra("jumpAfterLogin", this.jumpData);
            }
            startActivity(homeIntent);
            return;
        }
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtras(this.mIntent);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
        overridePendingTransition(R.anim.ppx_fade_in, R.anim.ppx_fade_out);
        finish();
    }

    public final void openMockPage() {
        Intent intent = new Intent(this, MockActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public final void openNetworkError() {
        Intent intent = new Intent(this, NetworkErrorActivity.class);
        intent.putExtras(this.mIntent);
        // Request code 1 is the code onActivityResult checks before retrying the privacy step.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out, gets no further action here.
        if (resultCode == RESULT_OK && requestCode == 1) {
            showPermissionDialog();
        }
    }

    /**
     * Ends the whole app: it finishes every tracked activity, shuts down the app manager, then
     * ends the process with exit code 0.
     */
    public static void onExitClick(View v) {
        ActivityStack.getInstance().finishAll();
        AppManager.getInstance().shutdown(true);
        System.exit(0);
    }

    /**
     * Stores both the confirmation and the accepted version, which the next launch compares
     * against the configured version.
     */
    private void onAgreeClick(int newestVersion, View v) {
        PrivacyHelper.applyVisitorMode();
        AppSettings.getDefault().setHasConfirmPrivacyPolicy(true);
        AppSettings.getDefault().setPrivacyVersionCode(newestVersion);
        SdkContext.refreshPrivacyPermission();
        startInit();
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            String from = intent.getStringExtra("from");
            String username = intent.getStringExtra("username");
            String token = intent.getStringExtra("token");
            String userId = intent.getStringExtra("userid");
            String jump = intent.getStringExtra("jumpdata");
            // Only a from value of sdk stores the credentials. This key differs from the origin
            // extra that openMainOrGuide checks.
            if (TextUtils.equals(from, "sdk")) {
                sdkUsername = username;
                sdkToken = token;
                sdkUserId = userId;
                AppManager.getInstance().scheduleSplash();
            }
            // An explicit jumpdata extra wins. The jumpdata query parameter of the intent's URI is
            // read only when that extra is empty.
            if (!TextUtils.isEmpty(jump)) {
                this.jumpData = jump;
                return;
            }
            Uri data = intent.getData();
            if (data != null) {
                this.jumpData = data.getQueryParameter("jumpdata");
            }
        }
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }
}
