/*
 * Stand-in for com.kwai.monitor.log.TurboAgent (ad-monitoring SDK, a vendor service): no-ops.
 */
package com.kwai.monitor.log;

import android.app.Activity;

/** Monitoring events; this stand-in sends nothing. */
public class TurboAgent {
    public static void init(TurboConfig config) {
    }

    public static void onPagePause(Activity activity) {
    }

    public static void onPageResume(Activity activity) {
    }

    public static void onAppActive() {
    }

    public static void onPay(int amount) {
    }

    public static void onRegister() {
    }

    public static void onGameUpgradeRole(int level) {
    }
}
