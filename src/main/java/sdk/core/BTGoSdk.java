/*
 * Static entry points that the host app calls at lifecycle points. attachContext initializes the
 * privacy helper, onActivityCreate records the current activity in SdkContext, and isSdkReady
 * reports whether the privacy policy has been confirmed. Each lifecycle call logs itself, and the
 * application-level calls include the process name.
 */
package sdk.core;

import android.app.Activity;
import android.app.Application;

import app.context.PrivacyHelper;
import app.context.SdkCallbacks;
import app.context.SdkContext;
import app.popup.TouchGate;
import app.price.ActivityUtils;
import app.price.AppSettings;
import app.price.ProcessUtils;
import log.Logger;

/**
 * BTGoSDK对外接口
 */

public class BTGoSdk {

    public static boolean initialized;

    public static void attachContext(Application application) {
        Logger.log("--BTGoSDK->attachBaseContext() [" + ProcessUtils.getProcessName(application) + "]");
        PrivacyHelper.init(application);
    }

    public static void onActivityCreate(Activity activity) {
        // A null activity fails fast with IllegalArgumentException, before the main-thread check
        // or any state change.
        if (activity == null) {
            throw new IllegalArgumentException("activity参数不能为null.");
        }

        ActivityUtils.checkMainThread("onCreate must run on main thread");
        Logger.log("--BTGoSDK.onCreate->activity=" + activity);

        SdkContext.setCurrentActivity(activity);
    }

    public static void removeFloatView() {
        Logger.log("--BTGoSDK->removeFloatView()");
        // The work is posted through SdkCallbacks instead of running inline, and any exception
        // inside it is caught and dropped.
        SdkCallbacks.post(new Runnable() {
            @Override
            public void run() {
                try {
                    getFloatView();
                } catch (Exception e) {

                }
            }
        });
    }

    public static TouchGate getFloatView() {
        return null;
    }

    public static boolean isSdkReady() {
        // Readiness depends only on the stored privacy-policy confirmation in the default
        // AppSettings.
        return AppSettings.getDefault().hasConfirmedPrivacyPolicy();
    }

    public static void onApplicationCreate(Application application) {
        Logger.log("--BTGoSDK->onApplicationCreate() [" + ProcessUtils.getProcessName(application) + "]");
    }
}
