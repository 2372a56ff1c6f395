/*
 * Reacts to system package broadcasts by taking the package name from the intent data and
 * rebroadcasting it locally as APP_REMOVE, APP_INSTALL or APP_REPLACE, with the name under the
 * "packageName" extra. A removal also drops the package from InstalledAppsCache. An add or replace
 * of a package that DownloadManager reports as downloaded also sends install-finished statistics
 * to three reporters. After any add or replace with a non-empty name, the install record may be
 * removed, depending on the auto-delete setting, and that package's download tasks are cleared.
 */
package com.brivivia.android.common.app;

import app.analytics.EventTracker;
import app.download.DownloadHelper;
import appstate.InstalledAppsCache;
import app.popup.InstallHelper;
import app.stats.EventReporter;
import app.util2.SettingManager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.framework.base.BaseBroadcastReceiver;

import stats.Analytics;

import util.LocalBroadcaster;

import app.download.DownloadManager;

/**
 * 应用广播
 */
public class AppStateReceiver extends BaseBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        final String action = intent.getAction();
        final String dataString = intent.getDataString();
        // Stays empty when the intent has no data or the data lacks "package:", so every later
        // call in this method receives an empty package name.
        String key = "";
        if (dataString != null && dataString.contains("package:")) {
            // Drops the first eight characters, which are "package:" when the data starts with it;
            // for example "package:com.example.game" gives "com.example.game".
            key = dataString.substring(8);
        }
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            //移除缓存
            InstalledAppsCache.removeByPackageName(key);
            //卸载应用广播
            Intent appRemoveIntent = new Intent(Actions.APP_REMOVE);
            // Receivers of the local broadcast read the removed package from this extra; the
            // install and replace branches use the same key.
            appRemoveIntent.putExtra("packageName", key);
            LocalBroadcaster.sendBroadcast(appRemoveIntent);
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            //安装应用广播
            Intent appInstallIntent = new Intent(Actions.APP_INSTALL);
            appInstallIntent.putExtra("packageName", key);
            LocalBroadcaster.sendBroadcast(appInstallIntent);
            //安装完成，更新对应的事件
            if (DownloadManager.isDownloadedApp(key)) {
                // Install statistics are recorded only for packages that DownloadManager
                // reports as downloaded apps. Other installs send the broadcast only.
                EventReporter.report(20, key);

                //事件统计
                Analytics.onEvent("ACTION_INSTALL_FINISH", key);
                //统计安装完成
                EventTracker.trackInstallCompleteByPackage(key);
            }
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            //更新应用广播
            Intent appUpdateIntent = new Intent(Actions.APP_REPLACE);
            appUpdateIntent.putExtra("packageName", key);
            LocalBroadcaster.sendBroadcast(appUpdateIntent);
            //安装完成，更新对应的事件
            if (DownloadManager.isDownloadedApp(key)) {
                EventReporter.report(20, key);

                //事件统计
                Analytics.onEvent("ACTION_INSTALL_FINISH", key);
                //统计安装完成
                EventTracker.trackInstallCompleteByPackage(key);
            }
        }

        // Runs after the action branches, so local subscribers are notified before the install
        // record and download tasks are removed; the empty check keeps these cleanups from running
        // on a missing package name.
        if ((Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action))
                && !TextUtils.isEmpty(key)) {
            // 已安装APP的处理
            if (SettingManager.getInstance().isAutoDeleteAfterInstall()) {
                // Done only when the user setting asks for it, while download tasks for the
                // package are removed in every case that reaches this block.
                InstallHelper.getInstance().removeInstallRecord(key);
            }
            // 移除该包名对应的下载任务
            DownloadHelper.removeTasksByPackage(key);
        }
    }
}
