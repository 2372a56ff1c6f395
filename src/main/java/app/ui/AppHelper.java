/*
 * Static helpers, alongside those inherited from DeviceUtil, for package lookups and app
 * launching, auto-login, file and URI handling, number, size and date formatting, screen metrics
 * and version info. Package queries go through PrivacyProxyCall instead of calling PackageManager
 * directly. Most methods catch failures and return an empty, null or default value instead of
 * throwing. Auto-login runs tryAutoLogin's preference checks, then loginWithAccount fills
 * credentials from UserCache and hands them to LoginPresenter2. The static autoLoginRunning flag,
 * set just before that request, stops later tryAutoLogin calls. launchApp depends on
 * isPackageInstalled, and getVersionCode and getVersionName depend on getSelfPackageInfo.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;
import com.yl.lib.privacy_proxy.PrivacyProxyResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.user.UserCache;
import app.api.ClassTreeApi;
import log.Logger;
import app.presenter.LoginPresenter2;
import app.price.DeviceUtil;
import app.price.SdkUtils;
import app.tools.ByteCodec;
import toast.ToastUtils;
import app.util2.ActivityNavigator;
import app.util2.AppPreferences;
import app.util2.SettingManager;

/**
 * 应用帮助类
 */
public class AppHelper extends DeviceUtil {

    /**
     * Set to true just before a token login is requested; tryAutoLogin returns at once while it is
     * true, and nothing in this class sets it back to false.
     */
    public static boolean autoLoginRunning;

    public static void setUnderlinedHtml(TextView textView, String html) {
        if (textView != null && !TextUtils.isEmpty(html)) {
            try {
                // The whole text is wrapped in one <u> element, so all of it is underlined. A null
                // view or empty html is ignored, and parse errors are only printed.
                textView.setText(Html.fromHtml(String.format("<u>%s</u>", html)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the name without its last four characters when it ends in ".apk", e.g. "game.apk"
     * gives "game"; empty input and any name without that suffix give "" rather than the input.
     */
    public static String stripApkSuffix(String packageName) {
        String tempPackageName = "";
        if (TextUtils.isEmpty(packageName)) {
            return tempPackageName;
        }
        if (packageName.endsWith(".apk")) {
            int end = packageName.length() - 4;
            return packageName.substring(0, end);
        }
        return tempPackageName;
    }

    // 启动一个app
    public static void launchApp(Context context, String packagename) {
        // A package that is not installed gets the "uninstalled" toast; any exception while
        // resolving or starting gets the "cannot start" toast, so the caller never sees a failure.
        try {
            if (!TextUtils.isEmpty(packagename)) {
                if (isPackageInstalled(packagename)) {
                    Intent intent =
                            context
                                    .getPackageManager()
                                    .getLaunchIntentForPackage(packagename);
                    if (intent != null) {
                        // The launch intent is used only to find matching activities; the first
                        // match's package and class build a new explicit intent below.
                        List<ResolveInfo> resolveInfoList =
                                PrivacyProxyCall.Proxy.queryIntentActivities(context.getPackageManager(), intent, 0);
                        if (resolveInfoList != null && resolveInfoList.size() > 0) {
                            ResolveInfo resolveInfo = resolveInfoList.iterator().next();
                            if (resolveInfo != null) {
                                String className = resolveInfo.activityInfo.name;
                                ComponentName cn =
                                        new ComponentName(
                                                resolveInfo.activityInfo.packageName, className);
                                intent = new Intent();
                                intent.setComponent(cn);
                                // Starting an activity from a context that is not an Activity,
                                // such as the application context, throws without NEW_TASK.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    }
                } else {
                    ToastUtils.showToast("该应用已卸载");
                }
            }
        } catch (Exception e) {
            ToastUtils.showToast("该应用不能正常启动");
            e.printStackTrace();
        }
    }

    public static void openUrlExternal(String url) {
        Logger.debug("AppGameWebActivity", "openUrlExternal url=" + url);
        if (!TextUtils.isEmpty(url)) {
            // URLs containing this marker substring open in the in-app untitled web page; every
            // other non-empty URL is parsed and passed to DeviceUtil.openUri.
            if (url.contains("ipaynow")) {
                ActivityNavigator.openWebUrlNoTitle(url);
            } else {
                DeviceUtil.openUri(Uri.parse(url));
            }
        }
    }

    /**
     * Checks run in order: the running flag, a stored last login type of -1, a recorded logout,
     * and an unset auto-login preference. Only when all of them pass does it log in with the most
     * recently cached account.
     */
    public static void tryAutoLogin() {
        if (autoLoginRunning) {
            return;
        }
        AppPreferences prefs = AppPreferences.getInstance();
        if (prefs.getLastLoginType() == -1) {
            Logger.debug("autoLogin", "==上次无登录 type");
            return;
        }
        // 上次注销了账号
        if (SettingManager.getInstance().isUserLogout()) {
            Logger.debug("autoLogin", "==上次注销账号");
            return;
        }
        // 上次勾选了自动登录
        if (!AppPreferences.getInstance().isAutoLogin()) {
            Logger.debug("autoLogin", "==上次没有勾选保存密码");
            return;
        }
        loginWithAccount(null, null, null);
    }

    /**
     * With no name, all three values come from UserCache.getLatestUser and any passed token or
     * userId is overwritten; if no user is cached they stay as passed.
     */
    public static void loginWithAccount(String abbName, String token, String userId) {
        UserInfo userInfo;
        if (TextUtils.isEmpty(abbName)) {
            userInfo = UserCache.getLatestUser();
            if (userInfo != null) {
                abbName = userInfo.getUserName();
                token = userInfo.getToken();
                userId = userInfo.getUserId();
                Logger.debug("autoLogin", "==没有指定账号,userId=" + userId);
            }
        } else {
            // A given name keeps its supplied credentials only when both are present; if either is
            // missing, both are replaced from that name's cache entry, and a name with no entry
            // leaves them unchanged.
            if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
                userInfo = UserCache.getUser(abbName);
                if (userInfo != null) {
                    token = userInfo.getToken();
                    userId = userInfo.getUserId();
                    Logger.debug("autoLogin", "==指定账号,userId=" + userId);
                }
            }
        }
        // All three values must be non-empty, or nothing is sent and the flag stays false, so a
        // later call can try again.
        if (!TextUtils.isEmpty(abbName) && !TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
            autoLoginRunning = true;
            Logger.debug("autoLogin", "==loginByToken");
            // The presenter is built with a null argument, so this login runs with no view
            // attached to it.
            LoginPresenter2 presenter = new LoginPresenter2(null);
            presenter.requestTokenLogin(abbName, token, userId);
        }
    }

    public static boolean isPackageInstalled(String packagename) {
        if (TextUtils.isEmpty(packagename)) {
            return false;
        }
        try {
            PackageInfo packageInfo =
                    PrivacyProxyCall.Proxy.getPackageInfo(BaseApplication.getAppContext().getPackageManager(), packagename, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static File createImageFile() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = null;
        try {
            // createTempFile puts random characters between the prefix and ".jpg", so two calls
            // within one second still get distinct names; on IOException, e.g. when the directory
            // is missing, null is returned.
            imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile;
    }

    public static Uri getFileUri(Context context, File file) {
        if (file == null) {
            return null;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri =
                    FileProvider.getUriForFile(
                            context, context.getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Below 10000 the count is printed as is; 12345 gives 1.2345 and ".0" formats it as "1.2万";
     * from 100000 the integer part is kept, so 123456 gives "12万".
     */
    public static String formatCount(long count) {
        double temp = (double) count;
        if (temp < Math.pow(10, 4)) {
            return String.valueOf(count);
        } else if (temp >= Math.pow(10, 4) && temp < Math.pow(10, 5)) {
            DecimalFormat df = new DecimalFormat(".0");
            return df.format((float) (temp / Math.pow(10, 4))) + "万";
        } else {
            int newCount = (int) (temp / Math.pow(10, 4));
            return newCount + "万";
        }
    }

    /**
     * The time is epoch milliseconds, formatted in the device's default time zone; an exception
     * while formatting returns "".
     */
    public static String formatTime(long time, String template) {
        SimpleDateFormat formatter = new SimpleDateFormat(template);
        try {
            formatter.setLenient(false);
            return formatter.format(time);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Parses strictly with the template and formats the result back with the same template, which
     * normalises padding: a single-digit month in the input comes back as two digits. A mismatch
     * or null input returns "".
     */
    public static String reformatDate(String time, String template) {
        DateFormat formatter = new SimpleDateFormat(template);
        try {
            formatter.setLenient(false);
            Date tempDate = formatter.parse(time);
            return formatter.format(tempDate);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * If the file cannot be opened or read, the exception is printed and ByteCodec.encode receives
     * null.
     */
    public static String readFileEncoded(String path) {
        byte[] value = null;
        try {
            InputStream input = new FileInputStream(path);
            value = new byte[input.available()];
            input.read(value);
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ByteCodec.encode(value);
    }

    //获取所有安装的用户应用信息
    public static List<AppInfo> getInstalledApps() {
        // The result is never null; an empty or missing package list gives an empty list.
        List<PackageInfo> packageInfoList = DeviceUtil.getInstalledPackages(BaseApplication.getAppContext());
        List<AppInfo> appInfoList = new ArrayList<AppInfo>();
        if (packageInfoList == null || packageInfoList.size() == 0) {
            return appInfoList;
        } else {
            for (int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo packageInfo = packageInfoList.get(i);
                // Only packages that DeviceUtil.isSystemApp rejects are kept, each reduced to its
                // name, version code and version name.
                if (!DeviceUtil.isSystemApp(packageInfo.applicationInfo))//非系统应用
                {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setPackageName(packageInfo.packageName);
                    appInfo.setVersionCode(packageInfo.versionCode);
                    appInfo.setVersionName(packageInfo.versionName);
                    appInfoList.add(appInfo);
                }
            }
        }
        return appInfoList;
    }

    /**
     * A null context or a NameNotFoundException gives null; any other exception from the proxy
     * call is rethrown.
     */
    public static PackageInfo getSelfPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = PrivacyProxyCall.Proxy.getPackageInfo(packageManager, context.getPackageName(), 0);
        } catch (Exception e) {
            // anything else the proxy call throws is unchecked
            if (!(e instanceof PackageManager.NameNotFoundException)) {
                throw (RuntimeException) e;
            }
            packageInfo = null;
        }
        return packageInfo;
    }

    /**
     * getPackageArchiveInfo parses the APK file at the path without installing it; an empty path,
     * or a file that cannot be parsed, gives null. The context must be non-null.
     */
    public static PackageInfo getArchivePackageInfo(Context context, String apkPath) {
        PackageInfo packageInfo = null;
        if (!TextUtils.isEmpty(apkPath)) {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageArchiveInfo(apkPath, 0);
        }
        return packageInfo;
    }

    /**
     * Same lookup as getSelfPackageInfo for any package name, except that the context must be
     * non-null.
     */
    public static PackageInfo getPackageInfoByName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = PrivacyProxyCall.Proxy.getPackageInfo(packageManager, packageName, 0);
        } catch (Exception e) {
            // anything else the proxy call throws is unchecked
            if (!(e instanceof PackageManager.NameNotFoundException)) {
                throw (RuntimeException) e;
            }
            packageInfo = null;
        }
        return packageInfo;
    }

    // 从uri中获取文件路径
    public static String getFilePathFromUri(Uri contentUri) {
        try {
            // Queries all columns and rows and reads the DATA column of the first row. The finally
            // block closes the cursor even after the return. An empty cursor makes getString
            // throw, which is caught, so the result is null.
            Cursor cursor = PrivacyProxyResolver.Proxy.query(BaseApplication.getAppContext().getContentResolver(), contentUri,
                    null, null, null, null);
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    return cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 获取屏幕尺寸
    public static int[] getScreenSize() {
        // Returns {width, height} in pixels of the default display.
        WindowManager wm = (WindowManager) BaseApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;
        return new int[]{screenWidth, screenHeight};
    }

    // 获取设备的分辨率
    public static String getScreenResolution() {
        int[] ints = getScreenSize();
        // For example {1080, 2340} gives "1080_2340".
        return ints[0] + "_" + ints[1];
    }

    public static String formatFileSize(long bytes) {
        // Negative sizes give null.
        if (bytes < 0) {
            return null;
        }

        String size;
        // Thresholds are strict, so exactly 1024 bytes stays "1024B", while 1536 bytes gives 1.5
        // and prints "1.5KB".
        if (bytes > 1024 * 1024 * 1024L) {
            String value = String.valueOf((float) bytes / (1024 * 1024 * 1024L));
            // Keeps at most two decimals by cutting the string, not rounding: 1500000 bytes gives
            // 1.4305115 MB and prints "1.43MB".
            size = value.length() - value.indexOf(".") > 2 ? value.substring(0, value.indexOf(".") + 3) + "GB" : value + "GB";
        } else if (bytes > 1024 * 1024L) {
            String value = String.valueOf((float) bytes / (1024 * 1024L));
            size = value.length() - value.indexOf(".") > 2 ? value.substring(0, value.indexOf(".") + 3) + "MB" : value + "MB";
        } else if (bytes > 1024) {
            String value = String.valueOf((float) bytes / 1024);
            size = value.length() - value.indexOf(".") > 2 ? value.substring(0, value.indexOf(".") + 3) + "KB" : value + "KB";
        } else {
            size = String.valueOf(bytes) + "B";
        }

        return size;
    }

    public static String getOsVersion() {
        String version = Build.VERSION.RELEASE;
        String sub = "";
        if (!TextUtils.isEmpty(version)) {
            // Removes every character except letters, digits, underscore, space and dot, then
            // turns spaces into underscores, so "11 Beta" gives "11_Beta"; a null or empty release
            // gives "".
            sub = version.replaceAll("[^A-Za-z_0-9 .]", "").replaceAll(" ", "_");
        }
        return sub;
    }

    /**
     * Sums file lengths recursively. A missing file counts as 0, and so does a directory whose
     * listFiles returns null, such as an unreadable one.
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        long size = 0;
        if (file.isFile()) {
            size += file.length();
            return size;
        } else {
            File[] subFiles = file.listFiles();
            if (subFiles == null) {
                return size;
            }
            for (File subFile : subFiles) {
                size += getFolderSize(subFile);
            }
            return size;
        }
    }

    public static int getVersionCode() {
        PackageInfo packageInfo = getSelfPackageInfo(BaseApplication.getAppContext());
        if (packageInfo != null) {
            return packageInfo.versionCode;
        }
        // 1000 is returned only when the app's own package info cannot be read.
        return 1000;
    }

    public static String getVersionName() {
        PackageInfo packageInfo = getSelfPackageInfo(BaseApplication.getAppContext());
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        // Returns "" only when the app's own package info cannot be read.
        return "";
    }

    public static boolean isOtherConfigEnabled() {
        OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // A missing config maps to -1, so the result is true only when the config exists and
        // reports exactly 1.
        int value = otherConfigInfo != null ? otherConfigInfo.getIsHideFunction() : -1;
        return value == 1;
    }

    /**
     * Returns true when a strict, non-lenient parse with the template throws nothing; a null time
     * or a mismatch gives false.
     */
    public static boolean isValidDate(String time, String template) {
        DateFormat formatter = new SimpleDateFormat(template);
        try {
            formatter.setLenient(false);
            formatter.parse(time);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        final float scale = BaseApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static String formatMegabytes(long size) {
        // Zero or negative sizes give the fixed text "0.00kb"; otherwise bytes become megabytes to
        // one decimal, so 1572864 gives "1.5M".
        if (size <= 0) return "0.00kb";
        return String.format("%.1f", (float) ((float) size / 1024.0 / 1024.0)) + "M";
    }

    /**
     * 获取SDK版本号
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isSpecialChannel() {
        // The channel id is turned into a string and compared with a fixed literal, so this is
        // true only for that exact value.
        return TextUtils.equals("10179", "" + SdkUtils.getApkChannelId());
    }

    public static void registerCallback(final LoginCallback loginCallback) {
        // The callback goes straight to ClassTreeApi.loadClassTree; when and whether each of its
        // two methods is called depends on that call.
        ClassTreeApi.loadClassTree(loginCallback);
    }

    public interface LoginCallback {

        void onSuccess();

        void onFailure();

    }

}
