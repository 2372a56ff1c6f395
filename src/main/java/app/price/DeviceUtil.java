package app.price;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.List;

import core.AppContext;
import log.Logger;

/**
 * Device and package facts (screen, versions, installed packages) and the status bar calls some
 * screens make through it; AppHelper extends it. Status bar and icon calls are ActivityUtils'.
 */
public class DeviceUtil {

    /** A tablet-sized screen: at least 600dp on its short side. */
    public static boolean isLargeScreen() {
        return AppContext.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int dpToPx(float dp) {
        return (int) (dp * AppContext.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /** Width, then height, in pixels. */
    public static int[] getScreenSize() {
        DisplayMetrics dm = AppContext.getContext().getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /** Statistics SDKs may start only after the user accepted the privacy policy. */
    public static boolean isAvailable(Context context) {
        return AppSettings.getDefault().hasConfirmedPrivacyPolicy();
    }

    /** No device is restricted from cancelling or switching accounts in this build. */
    public static boolean isRestrictedDevice() {
        return false;
    }

    public static boolean shouldHideSwitchAccount() {
        return false;
    }

    /** H5 payment runs in the app's own web view, which every device has. */
    public static boolean supportsH5Pay() {
        return true;
    }

    public static void reportPayStart(int payType, String payData) {
        Logger.log("pay start, type=" + payType);
    }

    public static boolean isVideoDisabled() {
        return false;
    }

    public static int getStatusBarHeight(Activity activity) {
        return ActivityUtils.getStatusBarHeight(activity);
    }

    public static void setStatusBarColor(int colorRes, Activity activity) {
        ActivityUtils.setStatusBarColor(colorRes, activity);
    }

    public static void setStatusBarTranslucent(boolean dark, Activity activity) {
        ActivityUtils.setStatusBarTransparent(dark, activity);
    }

    public static void setTranslucentStatusBar(boolean dark, Activity activity) {
        ActivityUtils.setStatusBarTransparent(dark, activity);
    }

    public static boolean isActivityAlive(Activity activity) {
        return ActivityUtils.isAlive(activity);
    }

    public static boolean isActivityAvailable(Activity activity) {
        return ActivityUtils.isAlive(activity);
    }

    public static int getGradeIcon(int grade) {
        return ActivityUtils.getGradeIcon(grade);
    }

    public static List<PackageInfo> getInstalledPackages(Context context) {
        return context.getPackageManager().getInstalledPackages(0);
    }

    public static boolean isSystemApp(ApplicationInfo info) {
        return info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static boolean isAppInstalled(String packageName) {
        return ActivityUtils.isAppInstalled(packageName);
    }

    /** The installed package's info, or null. */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo(AppContext.getContext(), AppContext.getContext().getPackageName());
        return info != null ? info.versionCode : 0;
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo(AppContext.getContext(), AppContext.getContext().getPackageName());
        return info != null ? info.versionName : "";
    }

    public static int getOsVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsVersionName() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static void openUri(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContext.getContext().startActivity(intent);
        } catch (Exception e) {
            Logger.log("open " + uri + " failed: " + e.getMessage());
        }
    }

    public static void openBrowser(String url) {
        ActivityUtils.openUrl(url);
    }

    /**
     * The other name a finished download may sit under: the same path with its ".apk" ending
     * added, or taken off when it has one.
     */
    public static String getAlternateFilePath(String path) {
        if (path == null) {
            return null;
        }
        return path.endsWith(".apk") ? path.substring(0, path.length() - 4) : path + ".apk";
    }
}
