package app.ui;

import android.app.Activity;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.HashSet;
import java.util.Set;

import app.price.ActivityUtils;
import app.price.DeviceUtil;
import appstate.InstalledAppsCache;
import log.Logger;

/**
 * Helpers of the download buttons and home page: games marked to be downloaded again (and
 * packed with the channel) after a stale download, the game being auto-downloaded, and small
 * formatting shortcuts.
 */
public class AppUtils {

    /** Packages whose unfinished download must be fetched and packed anew. */
    private static final Set<String> repack = new HashSet<>();

    /** The game the Wi-Fi auto download is fetching, or null. */
    private static AppInfo autoDownloadApp;

    /** Marks (or unmarks) the game so its next download is a fresh one. */
    public static void markForRepack(AppInfo info, boolean mark) {
        if (info == null) {
            return;
        }
        if (mark) {
            repack.add(info.getPackageName());
        } else {
            repack.remove(info.getPackageName());
        }
    }

    public static void setUpdateFlag(AppInfo info, boolean mark) {
        markForRepack(info, mark);
    }

    public static void markQuickInstall(AppInfo info, boolean mark) {
        markForRepack(info, mark);
    }

    public static boolean needsRepack(AppInfo info) {
        return info != null && repack.contains(info.getPackageName());
    }

    public static boolean isAutoDownloading() {
        return autoDownloadApp != null;
    }

    public static AppInfo getAutoDownloadApp() {
        return autoDownloadApp;
    }

    public static void clearAutoDownload() {
        autoDownloadApp = null;
    }

    /** After start-up and login: scans the installed games once and reports them. */
    public static void refresh() {
        InstalledAppsCache.loadAsync();
    }

    /** The server's "hide function" switch also hides the rebate block. */
    public static boolean isRebateHidden() {
        return AppHelper.isOtherConfigEnabled();
    }

    /** The same switch hides the game's trade tab. */
    public static boolean isTradeHidden() {
        return AppHelper.isOtherConfigEnabled();
    }

    public static void copyText(String text) {
        ActivityUtils.copyToClipboard(text);
    }

    public static int dp(int dp) {
        return DeviceUtil.dpToPx(dp);
    }

    public static String formatSize(long bytes) {
        return AppHelper.formatFileSize(bytes);
    }

    public static boolean isActivityAlive(Activity activity) {
        return ActivityUtils.isAlive(activity);
    }

    public static void reportOrderSuccess(boolean notify, AppInfo info) {
        Logger.log("order game " + (info != null ? info.getAppId() : "") + ", notify=" + notify);
    }

    public static void reportCancelOrder(AppInfo info) {
        Logger.log("cancel order game " + (info != null ? info.getAppId() : ""));
    }
}
