/*
 * Stand-in for com.yl.lib.privacy_proxy.PrivacyProxyCall (privacy-call auditing library): each
 * proxy passes straight through to the Android call it wraps.
 */
package com.yl.lib.privacy_proxy;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.telephony.TelephonyManager;

import java.util.List;

/** Audited system calls. */
public class PrivacyProxyCall {

    /** The wrapped calls. */
    public static class Proxy {
        /**
         * These methods call the Android method directly and do not record the call, unlike the
         * auditing library's proxies, which log each use.
         */
        public static PackageInfo getPackageInfo(PackageManager pm, String packageName, int flags)
                throws PackageManager.NameNotFoundException {
            return pm.getPackageInfo(packageName, flags);
        }

        public static List<PackageInfo> getInstalledPackages(PackageManager pm, int flags) {
            return pm.getInstalledPackages(flags);
        }

        public static List<ResolveInfo> queryIntentActivities(PackageManager pm, Intent intent, int flags) {
            return pm.queryIntentActivities(intent, flags);
        }

        @SuppressWarnings({"deprecation", "MissingPermission"})
        public static String getDeviceId(TelephonyManager manager) {
            return manager.getDeviceId();
        }

        public static Sensor getDefaultSensor(SensorManager manager, int type) {
            return manager.getDefaultSensor(type);
        }
    }
}
