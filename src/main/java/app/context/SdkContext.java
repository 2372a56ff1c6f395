/*
 * Holds process-wide SDK state in static fields: the application context, the SdkConfig, the
 * listeners, a weak link to the current activity, the consent flag and the last window bounds.
 * init sets initialized only after initInternal returns, so a failure leaves isInitialized false.
 * Several getters derive from account and fall back to 0 or null while no config is set.
 */
package app.context;

import app.common.AppManager;
import app.price.ActivityUtils;
import app.price.AppResources;
import app.price.AppSettings;
import app.price.SdkUtils;
import app.stats.BackgroundTasks;
import app.stats.EventReporter;
import app.stats.PayReporter;
import core.AppContext;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.brivivia.sdk.api.PayInfo;

import sdk.core.EventSink;
import sdk.core.IdSupplier;
import sdk.core.PageListener;
import sdk.core.SdkConfig;

import java.lang.ref.WeakReference;
import java.util.List;

public class SdkContext {

    public static boolean initialized;
    public static Context appContext;

    public static IdSupplier extCallback;
    public static EventSink loginCallback;
    public static PageListener payCallback;

    public static SdkConfig account;
    public static PayInfo payInfo;
    public static boolean sdkEnabled = true;

    public static boolean permitted;
    public static WeakReference<Activity> activityRef;
    /**
     * All zero until captureWindowBounds runs, so getGravity reports START before any capture.
     */
    public static final int[] windowBounds = new int[4]; // 0-left 1-top 2-right 3-bottom

    public static long getSessionTime() {
        return account != null ? account.getAppId() : 0;
    }

    /**
     * True when no config is set, since getUserState then returns 0.
     */
    public static boolean isUserStateDefault() {
        return getUserState() == 0;
    }

    public static String getToken() {
        return account != null ? account.getAppKey() : null;
    }

    public static Activity getCurrentActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public static int getUserState() {
        return account != null ? account.getOrientation() : 0;
    }

    public static void init(Context context, SdkConfig accountConfig) {
        initInternal(context, accountConfig, false);
        initialized = true;
    }

    /**
     * config must be non-null, as its channel id is overwritten at once. appContext is stored
     * before refreshPrivacyPermission and startBackgroundTasks, which read it. A stored debug
     * orientation replaces the config's own. The first-run report goes out only while the
     * activation flag is unset, but reportEvent(1) runs on every call.
     */
    public static void initInternal(Context context, SdkConfig config, final boolean force) {
        appContext = context.getApplicationContext();
        account = config;
        account.setChannelId(SdkUtils.getApkChannelId());

        AppResources.init(context);

        // 注册正在运行的app列表
        List<String> pkgList = ActivityUtils.getRunningPackages(context);
        if (pkgList != null && pkgList.size() > 0) {
            for (String pkg : pkgList) {
                AppResources.register(pkg);
            }
        }

        AppContext.init(context);
        refreshPrivacyPermission();

        // 读取调试屏幕方向设定
        if (AppSettings.getDefault().isSdkDebugScreenOrientationSet()) {
            account.setOrientation(AppSettings.getDefault().getSdkDebugScreenOrientation());
        }
        startBackgroundTasks(force);
        AppManager.getInstance().init();

        if (!AppSettings.getDefault().hasReportedStatisActivation()) {
            EventReporter.reportFirstRun();
        }
        EventReporter.reportEvent(1);
    }

    /**
     * Initialises PayReporter and prepares BackgroundTasks on the calling thread, then runs
     * BackgroundTasks.start on a new thread, so this returns without waiting.
     */
    public static void startBackgroundTasks(final boolean force) {
        PayReporter.init(appContext);
        BackgroundTasks.prepare(appContext);
        new Thread(new Runnable() {
            @Override
            public void run() {
                BackgroundTasks.start(force);
            }
        }).start();
    }

    public static IdSupplier getExtCallback() {
        return extCallback;
    }

    public static EventSink getLoginCallback() {
        return loginCallback;
    }

    public static PageListener getPayCallback() {
        return payCallback;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Only a weak reference is kept, so getCurrentActivity may return null once the activity is
     * collected.
     */
    public static void setCurrentActivity(Activity activity) {
        if (activityRef != null) {
            activityRef.clear();
        }
        activityRef = new WeakReference<>(activity);
    }

    public static PayInfo getPayInfo() {
        return payInfo;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isPermitted() {
        return permitted;
    }

    /**
     * START only when the captured left edge is 0; a root at left 980 gives END.
     */
    public static int getGravity() {
        return windowBounds[0] == 0 ? Gravity.START : Gravity.END;
    }

    public static boolean isGravityStart() {
        return getGravity() == Gravity.START;
    }

    /**
     * A view at (0, 120) sized 1080 by 200 gives [0, 120, 1080, 320]; a null view leaves the old
     * bounds.
     */
    public static void captureWindowBounds(View root) {
        if (root != null) {
            int[] location = new int[2];
            root.getLocationInWindow(location);
            windowBounds[0] = location[0];
            windowBounds[1] = location[1];
            windowBounds[2] = location[0] + root.getWidth();
            windowBounds[3] = location[1] + root.getHeight();
        }
    }

    public static void refreshPrivacyPermission() {
        permitted = AppSettings.getInstance(appContext).hasConfirmedPrivacyPolicy();
    }

}
