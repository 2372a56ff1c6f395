/*
 * Decides whether the current user counts as a new install, and records the first install time.
 * recordFirstInstallTime writes the current time to both AppPreferences and AppSettings when no
 * positive date is stored. isNewInstallUser caches the result of checkNewInstallUser in two static
 * flags, so the first call fixes the answer for the process, except that the
 * restore-original-style preference forces false on every call. A user is new only on the special
 * channel and while the days since first install do not exceed RemoteConfig.installDays.
 */
package app.util2;

import app.common.RemoteConfig;

import log.Logger;

import app.price.AppSettings;

public class NewInstallHelper {

    public static boolean sNewInstallInited;
    public static boolean sIsNewInstallUser;

    public static boolean isMailiang() {
        return ChannelUtils.isSpecialChannel();
    }

    public static void recordFirstInstallTime() {
        long t = AppPreferences.getInstance().getFirstInstallDate();
        AppSettings.getDefault().initFirstInstall(t);
        Logger.debug("MailiangHelper", "firstInstallTime=" + t);
        // Zero or a negative value means no date was saved yet. The same timestamp goes to both
        // stores so they agree.
        if (t <= 0) {
            long updateTime = System.currentTimeMillis();
            AppSettings.getDefault().setFirstInstallDate(updateTime);
            AppPreferences.getInstance().setFirstInstallDate(updateTime);
        }
    }

    public static boolean isNewInstallUser() {
        if (AppPreferences.getInstance().isMailiangRestoreOriginalStyle()) {
            return false;
        }
        if (sNewInstallInited) {
            Logger.debug("MailiangHelper", "sNewInstallInited=" + sNewInstallInited + ",sIsNewInstallUser=" + sIsNewInstallUser);
            return sIsNewInstallUser;
        }
        sIsNewInstallUser = checkNewInstallUser();
        Logger.debug("MailiangHelper", "sNewInstallInited=" + sNewInstallInited + ",sIsNewInstallUser=" + sIsNewInstallUser);
        return sIsNewInstallUser;
    }

    public static boolean checkNewInstallUser() {
        // The flag is set before any check, so later calls reuse the cached value even when this
        // returns false.
        sNewInstallInited = true;
        boolean isNewUser = isNewInstallByInstallDays();
        Logger.debug("MailiangHelper", "isNewInstall=" + isNewUser + ",isMailiang=" + isMailiang());
        // The install-days check runs and is logged first, but off the special channel the answer
        // is always false.
        if (!isMailiang()) {
            return false;
        }
        return isNewUser;
    }

    public static boolean isNewInstallByInstallDays() {
        Logger.debug("MailiangHelper", "AppGlobalConfig.sInstallDays=" + RemoteConfig.installDays);
        // An install window of zero turns the new-user state off entirely.
        if (RemoteConfig.installDays == 0) {
            return false;
        }
        long t = AppPreferences.getInstance().getFirstInstallDate();
        // With no stored date, the user is treated as new.
        if (t > 0) {
            long intervalDay = calcIntervalDays(t);
            Logger.debug("MailiangHelper", "intervalDay=" + intervalDay +
                    "AppGlobalConfig.sInstallDays=" + RemoteConfig.installDays +
                    "超时间?=" + (intervalDay - RemoteConfig.installDays > 0));
            // For example, an install 10 days ago with installDays of 7 gives 10 - 7 > 0, so the
            // user is not new. Exactly 7 days still counts as new.
            if (intervalDay - RemoteConfig.installDays > 0) {
                return false;
            }
        }
        return true;
    }

    public static long calcIntervalDays(long t) {
        // Integer division truncates to whole days, so 47 hours gives 1.
        return (System.currentTimeMillis() - t) / (1000 * 60 * 60 * 24);
    }
}
