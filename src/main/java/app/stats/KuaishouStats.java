/*
 * Initialises the Kuaishou TurboAgent SDK and forwards app start, registration, purchase, level-up
 * and page resume and pause to it. Each of these is guarded by the enabled flag, and exceptions
 * are printed rather than thrown. init stores the config, enables tracking only when SDK setup
 * finishes without error, and then hooks Activity lifecycle callbacks so that each resume and
 * pause is reported. BackgroundTasks is used here only to filter purchases.
 */
package app.stats;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.price.DeviceUtil;

import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;

import log.Logger;

import org.json.JSONObject;

public class KuaishouStats {

    public static Context appContext;
    public static String appId;
    public static String appName;
    public static String channelId;
    public static boolean enabled;

    /**
     * Null fields become empty strings, and a JSONException yields an empty string.
     */
    public static String buildConfigJson() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("appId", appId == null ? "" : appId);
            jo.put("appName", appName == null ? "" : appName);
            jo.put("channelId", channelId == null ? "" : channelId);
            return jo.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void init(final Context context, final String appId, final String appName, final String channelId) {
        // A null context returns before any field is set, so a later call can still initialise.
        if (context == null) return;
        appContext = context.getApplicationContext();
        KuaishouStats.appId = appId;
        KuaishouStats.appName = appName;
        KuaishouStats.channelId = channelId;

        try {
            // channelId is not checked before it is passed to setAppChannel.
            if (!TextUtils.isEmpty(KuaishouStats.appId) && !TextUtils.isEmpty(KuaishouStats.appName) && DeviceUtil.isAvailable(context)) {
                TurboConfig turboConfig = TurboConfig.TurboConfigBuilder.create(appContext)
                        .setAppId(KuaishouStats.appId)
                        .setAppName(KuaishouStats.appName)
                        .setAppChannel(KuaishouStats.channelId)
                        .setEnableDebug(true)
                        .build();

                TurboAgent.init(turboConfig);

                Logger.log("sdkstatis", "--✔initKuaishouSdk. appId=" + appId + ", appName=" + appName + ",channelId=" + channelId);
                // enabled is set before the callbacks are registered, so the first resume they see
                // is already reported.
                enabled = true;

                // appContext is checked here, not the raw context, so page resume and pause are
                // reported even when init is given an Activity or another non-Application context.
                registerLifecycleCallbacks(appContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure during setup, including in the SDK init itself, leaves tracking
            // disabled, even if an earlier call had enabled it.
            KuaishouStats.enabled = false;
        }
    }

    public static void reportPagePause(Activity activity) {
        if (!enabled) return;
        // A null activity is ignored before it reaches the SDK.
        if (activity == null) return;
        try {
            TurboAgent.onPagePause(activity);
            Logger.log("sdkstatis", "--(快手" + channelId + ")游戏时长onActivityPause");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void reportPageResume(Activity activity) {
        if (!enabled) return;
        if (activity == null) return;
        try {
            TurboAgent.onPageResume(activity);
            Logger.log("sdkstatis", "--(快手" + channelId + ")游戏时长onActivityResume");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onAppStart() {
        if (!enabled) return;
        try {
            // init does not call this, so activation is reported only when a caller invokes it
            // after init succeeds.
            TurboAgent.onAppActive();
            Logger.log("sdkstatis", "--(快手" + channelId + ")激活onAppStart");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onPurchase(int recordId, int value) {
        if (!enabled) return;
        // A purchase is sent only when BackgroundTasks.shouldReport accepts this record and value;
        // the value goes to onPay unchanged.
        if (!BackgroundTasks.shouldReport(recordId, value)) return;
        try {
            TurboAgent.onPay(value);
            Logger.log("sdkstatis", "--(快手" + channelId + ")支付onEventPurchase,(分):" + value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onRegister() {
        if (!enabled) return;
        try {
            TurboAgent.onRegister();
            Logger.log("sdkstatis", "--(快手" + channelId + ")注册onEventRegister");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onUpgrade(int level) {
        if (!enabled) return;
        try {
            TurboAgent.onGameUpgradeRole(level);
            Logger.log("sdkstatis", "--(快手" + channelId + ")升级onEventUpdateLevel");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void registerLifecycleCallbacks(Context context) {
        // Only an Application can register lifecycle callbacks; with any other context, page
        // reporting depends on direct calls to reportPageResume and reportPagePause.
        if (context instanceof Application) {
            Application application = (Application) context;
            // Each call registers a new callback, so two successful init calls would report every
            // resume and pause twice.
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {

                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    // Only resume and pause are forwarded; the other lifecycle events are left
                    // empty.
                    KuaishouStats.reportPageResume(activity);
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    KuaishouStats.reportPagePause(activity);
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                }
            });
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
