/*
 * Keeps a shared static list of installed apps and finds or removes entries in it by app id or
 * package name. loadAsync starts a background thread that scans the installed packages and uploads
 * a non-empty result through AppListApi. Lookups return null and removal does nothing while the
 * list is null, and loadAsync returns at once when it is non-null.
 */
package appstate;

import app.api.AppListApi;

import android.text.TextUtils;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;



import java.util.ArrayList;
import java.util.List;

public class InstalledAppsCache {
    /**
     * Shared static state with no locking; null means not set, and every method checks for that
     * first.
     */
    public static List<AppInfo> installedApps;

    public static AppInfo findByAppId(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        if (installedApps != null && !TextUtils.isEmpty(appId)) {
            for (AppInfo info : installedApps) {
                // Only the stored id is trimmed, so a stored " 42" matches "42", but a padded
                // argument never matches.
                if (appId.equals(info.getAppId().trim())) {
                    return info;
                }
            }
        }
        return null;
    }

    public static AppInfo findByPackageName(String packageName) {
        if (installedApps != null && !TextUtils.isEmpty(packageName)) {
            for (AppInfo info : installedApps) {
                if (packageName.equals(info.getPackageName().trim())) {
                    return info;
                }
            }
        }
        return null;
    }

    public static synchronized void loadAsync() {
        if (installedApps != null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppInfo> list = InstalledAppsScanner.getInstalledApps(BaseApplication.getAppContext());
                if (list != null && list.size() > 0) {
                    try {
                        AppListApi.uploadAppListAsync(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public static void removeByPackageName(String packageName) {
        if (installedApps != null && !TextUtils.isEmpty(packageName)) {
            // Matches are gathered first and removed after the loop, because removing inside the
            // for-each would throw ConcurrentModificationException; unlike the lookup, the stored
            // name is not trimmed.
            ArrayList list = new ArrayList<>();
            for (AppInfo info : installedApps) {
                if (packageName.equals(info.getPackageName())) {
                    list.add(info);
                }
            }
            if (list.size() > 0) {
                installedApps.removeAll(list);
            }
        }
    }
}
