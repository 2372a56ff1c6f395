/*
 * Lists the user-installed apps on the device as AppInfo entries through the privacy proxy's
 * getInstalledPackages call. System apps and this app itself are left out. Each kept app's label
 * is cleaned by trimName before it is stored.
 */
package appstate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.yl.lib.privacy_proxy.PrivacyProxyCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InstalledAppsScanner {
    /** Returns true for this app itself and for system apps. */
    public static boolean isSystemOrSelf(ApplicationInfo info) {
        if (BaseApplication.getAppContext().getPackageName().equals(info.packageName)) {
            return true;
        }
        // This app is excluded even when it is not a system app.
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static ArrayList<AppInfo> getInstalledApps(Context context) {
        ArrayList<AppInfo> list = new ArrayList<>();
        new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER");
        PackageManager packageManager = context.getPackageManager();
        int i = 0;
        List<PackageInfo> installedPackages;
        try {
            // A failing call is logged and treated as no packages, so an empty list is returned.
            installedPackages = PrivacyProxyCall.Proxy.getInstalledPackages(packageManager, 0);
        } catch (Exception e) {
            e.printStackTrace();
            installedPackages = null;
        }
        if (installedPackages != null) {
            int size = installedPackages.size();
            while (i < size) {
                try {
                    PackageInfo info = installedPackages.get(i);
                    ApplicationInfo applicationInfo = info.applicationInfo;
                    if (!isSystemOrSelf(applicationInfo)) {
                        AppInfo appInfo = new AppInfo();
                        appInfo.setAppName(trimName(applicationInfo.loadLabel(packageManager).toString()));
                        appInfo.setPackageName(applicationInfo.packageName);
                        appInfo.setVersionCode(info.versionCode);
                        appInfo.setVersionName(info.versionName);
                        // Size is the byte length of the public APK file; File.length returns 0 if
                        // the file cannot be read.
                        appInfo.setSize(new File(applicationInfo.publicSourceDir).length());
                        list.add(appInfo);
                    }
                    i++;
                } catch (Exception e) {
                    return list;
                }
            }
            return list;
        }
        return list;
    }

    /** Trims whitespace, including ideographic and non-breaking spaces, from both ends. */
    public static String trimName(String s) {
        if (!TextUtils.isEmpty(s)) {
            for (s = s.trim(); s.startsWith("\u3000"); s = s.substring(1).trim()) {}
            for (; s.endsWith("\u3000"); s = s.substring(0, s.length() - 1).trim()) {}
            for (; s.startsWith("\u00a0"); s = s.substring(1).trim()) {}
            for (; s.endsWith("\u00a0"); s = s.substring(0, s.length() - 1).trim()) {}
        }
        return s;
    }
}
