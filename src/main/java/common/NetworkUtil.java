/*
 * Reports connectivity from the active network of the context held in AppContext. Every query goes
 * through activeNetwork(), which gives null when that context is not set yet or there is no
 * ConnectivityManager. Callers then see "not available" or "unknown" rather than an exception. The
 * three availability methods all return the same answer.
 */
package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import core.AppContext;

/** The device's network state, read from ConnectivityManager. */
public class NetworkUtil {

    private static NetworkInfo activeNetwork() {
        Context context = AppContext.getContext();
        // Before AppContext.init there is no context, so the device counts as offline.
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isAvailable();
    }

    public static boolean isNetworkAvailable() {
        return isAvailable();
    }

    /**
     * "wifi", "2G", "3G" or "4G" (the callers' names; newer mobile networks count as "4G"), or
     * "unknown" without a connection or for any other kind.
     */
    public static String getNetworkType() {
        NetworkInfo info = activeNetwork();
        // A known but not connected network, e.g. one still connecting, is also reported as
        // unknown.
        if (info == null || !info.isConnected()) {
            return "unknown";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Any type other than Wi-Fi or mobile, such as Ethernet, is reported as unknown.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "unknown";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";
            // Every subtype not listed above maps to "4G"; e.g. NETWORK_TYPE_LTE and
            // NETWORK_TYPE_NR both give "4G".
            default:
                return "4G";
        }
    }
}
