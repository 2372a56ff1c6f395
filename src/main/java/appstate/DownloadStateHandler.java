package appstate;

import android.text.TextUtils;

import util.LocalBroadcaster;

import com.brivivia.android.service.WifiDownloadFinishReceiver;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;

import app.util2.SettingManager;

import app.download.DownloadStatusListener;
import app.download.DownloadHelper;
import app.download.DownloadManager;
import app.download.DownloadTask;


import app.popup.InstallHelper;

import java.util.HashMap;

import record.AppRecordHelper;

import report.ActionReporter;

import stat.StatHelper;

import app.ui.AppHelper;
import app.ui.NotificationHelper;
import app.util2.WifiAutoDownloadSettings;

/**
 * Turns download state changes into installs, saved records, reports and local broadcasts.
 */
public class DownloadStateHandler implements DownloadStatusListener {
    @Override
    public void onStatusChanged(DownloadTask task, int state) {
        task.getFileKey();
        AppInfo info = DownloadHelper.toAppInfo(task);
        // For a finished download, a WiFi-reserved one only gets a notification, while any other
        // may be installed; either way the record is saved below.
        if (state == DownloadManager.STATE_FINISHED) {
            // No task carries an auto-install flag of its own, so the checks below decide.
            boolean autoInstall = true;
            if (WifiAutoDownloadSettings.getInstance().isWifiAutoDownloadEnabled(info.getFileHash())) {
                notifyWifiDownloadFinished(info.getAppName(), info.getAppId(), info.getIcon(), task.getFileKey());
            } else {
                info.getPackageName();
                String filePath = task.getFilePath();
                // Install automatically unless the downloaded package is this app itself
                if ((SettingManager.getInstance().isAutoInstall()
                        || InstalledAppsCache.findByAppId(info.getAppId()) != null)
                        && !TextUtils.equals(task.getPackageName(),
                        AppHelper.getSelfPackageInfo(BaseApplication.getAppContext()).packageName)
                        && autoInstall) {
                    // The global setting and an appId already in the installed cache are each
                    // enough on their own. The install report goes out only when an install is
                    // started.
                    InstallHelper.getInstance().install(filePath);
                    ActionReporter.report("ACTION_DOWNLOAD_INSTALL", String.valueOf(task.getAppId()),
                            String.valueOf(task.getVersionCode()));
                }
            }
            AppRecordHelper.saveDownloadedApp(info);
        }
        // Only the deleted, paused, finished and failed states are broadcast here, with -1 as the
        // error code. Failures are broadcast from onFailed with their real code.
        if (state == DownloadManager.STATE_DELETED || state == DownloadManager.STATE_PAUSED
                || state == DownloadManager.STATE_FINISHED || state == DownloadManager.STATE_FAILED) {
            sendStateBroadcast(task.getFileKey(), state, -1);
            if (state == DownloadManager.STATE_FINISHED) {
                // Runs for every finished task, WiFi-reserved ones included, after the broadcast.
                StatHelper.reportEvent(19, String.valueOf(task.getAppId()));
                ActionReporter.report("ACTION_DOWNLOAD_FINISH", String.valueOf(task.getAppId()),
                        String.valueOf(task.getVersionCode()));
            }
        }
    }

    @Override
    public void onDownloadFailed(DownloadTask task, int errorCode) {
        DownloadHelper.toAppInfo(task);
        // Codes 10, 13 and 17 skip the failure report but are still broadcast below.
        if (errorCode != 10 && errorCode != 13 && errorCode != 17) {
            ActionReporter.report("ACTION_DOWNLOAD_FAILED", String.valueOf(task.getAppId()),
                    String.valueOf(task.getVersionCode()));
        }
        // Sends the task's current state, not a fixed failure state.
        sendStateBroadcast(task.getFileKey(), task.getState(), errorCode);
    }

    public final void sendStateBroadcast(String fileKey, int state, int errorCode) {
        LocalBroadcaster.send(DownloadHelper.buildStateIntent(fileKey, state, errorCode));
    }

    /**
     * The tag is derived from appId, giving one tag per app. The map passes name, id and file key
     * to WifiDownloadFinishReceiver.
     */
    public final void notifyWifiDownloadFinished(String appName, String appId, String iconUrl, String fileKey) {
        String content = "\u60a8\u9884\u7ea6\u7684\u300a" + appName + "\u300b\u5df2\u5b8c\u6210WiFi\u81ea\u52a8\u4e0b\u8f7d";
        String tag = "wifi_download_" + appId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("appName", appName);
        map.put("appId", appId);
        map.put("fileKey", fileKey);
        NotificationHelper.showNotification("\u4e0b\u8f7d\u5b8c\u6210\uff0c\u70b9\u51fb\u5b89\u88c5", content, iconUrl, map, tag,
                WifiDownloadFinishReceiver.class);
    }
}
