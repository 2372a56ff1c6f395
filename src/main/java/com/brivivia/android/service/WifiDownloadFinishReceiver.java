/*
 * Handles a broadcast that names a download by its fileKey. It looks up the task and picks
 * whichever installer path exists, then hands it to the installer and records an install event. If
 * the task is missing, not finished or has no file on disk, it shows a toast and stops.
 */
package com.brivivia.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download.DownloadTask;

import app.ui.AppHelper;

import app.download.DownloadManager;

import app.popup.InstallHelper;

import stats.Analytics;

import utils.FileUtils;
import toast.ToastUtils;

public class WifiDownloadFinishReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String fileKey = intent.getStringExtra("fileKey");
        String appId = intent.getStringExtra("appId");
        String appName = intent.getStringExtra("appName");
        DownloadTask task = DownloadManager.getTask(fileKey);
        // The installer may be stored either under the task path or under its stripped form
        if (task == null || task.getStatus() != DownloadManager.STATE_FINISHED || (!FileUtils.exists(task.getFilePath()) && !FileUtils.exists(AppHelper.stripApkSuffix(task.getFilePath())))) {
            ToastUtils.show("安装文件已删除，请重新下载");
            return;
        }
        // Prefers the task path when both files exist; the same existence check as the guard is
        // repeated here to choose between them.
        InstallHelper.getInstance().install(FileUtils.exists(task.getFilePath()) ? task.getFilePath() : AppHelper.stripApkSuffix(task.getFilePath()));
        Analytics.track("ACTION_DOWNLOAD_INSTALL", appId, appName);
    }
}
