/*
 * Decides how to present an available update and owns the update dialog. A manual check shows the
 * dialog at once. A silent check shows it at once when the package is already downloaded or when
 * the network is neither wifi nor unknown. Otherwise it starts a download and registers itself as
 * a DownloadWatcher listener, so the dialog appears when the download finishes or fails. The
 * latest UpdateInfo and a soft reference to the requesting activity are kept in fields that
 * showUpdateDialog reads later, falling back to the current activity if the reference was cleared.
 */
package app.util2;

import android.app.Activity;

import com.brivivia.android.common.entity.UpdateInfo;
import com.brivivia.android.ui.dialog.UpdateAppDialog;
import com.brivivia.sdk.common.entity.AppInfo;

import java.lang.ref.SoftReference;

import lifecycle.ActivityStack;
import app.download.DownloadHelper;
import app.download.DownloadWatcher;
import app.download.DownloadManager;
import app.download.DownloadTask;
import log.Logger;
import app.price.ActivityUtils;
import utils.FileUtils;
import common.NetworkUtil;

/**
 * 版本更新判断,下载提示逻辑处理类
 */

public class UpdateManager implements DownloadWatcher.DownloadListener {

    public static UpdateManager instance;

    public UpdateInfo updateInfo;

    /**
     * Watcher for the silent download; cancelDownload unregisters it and clears this field.
     */
    public DownloadWatcher downloadTask;

    public UpdateAppDialog updateDialog;

    /**
     * A soft reference keeps the singleton from holding the activity strongly.
     */
    public SoftReference<Activity> activityRef;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }


    public void checkAndShowUpdate(Activity activity, boolean isSlient, UpdateInfo updateInfo) {
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }
        activityRef = new SoftReference<>(activity);

        // Stored before the showing check, so a dialog already on screen keeps the info it was
        // built with while later calls use the newer one.
        this.updateInfo = updateInfo;
        if (updateDialog != null && updateDialog.isShowing()) {
            Logger.debug("UpdateApp", "=== 弹窗正在显示 ===");
            return;
        }
        if (!isSlient) { //用户自己主动检测更新
            Logger.debug("UpdateApp", "用户手动更新显示更新弹窗");
            showUpdateDialog();
        } else {//程序启动后静默检测更新
            AppInfo cAppInfo = updateInfo.getAppInfo();
            if (cAppInfo != null) {
                String key = cAppInfo.getFileHash();
                DownloadTask task = DownloadManager.getTask(key);
                // Counts as downloaded only with state 5, the same value onStatusChanged waits
                // for, and with the file still on disk; a finished task whose file is gone is
                // downloaded again.
                boolean isDownloaded = (task != null) && task.getState() == 5 && FileUtils.isFileExists(task.getFilePath());
                Logger.debug("UpdateApp", "hepler ===key=" + key + "===isDownloaded=" + isDownloaded);
                if (isDownloaded) {
                    Logger.debug("UpdateApp", "===已下载,显示更新弹窗，提示免流量升级");
                    showUpdateDialog();
                    return;
                }
                String network = NetworkUtil.getNetworkType();
                // An unknown network type takes the download path, just as wifi does.
                if (!("unknown".equalsIgnoreCase(network)) && !("wifi".equalsIgnoreCase(network))) { //非wifi环境
                    Logger.debug("UpdateApp", "===非wifi环境显示更新弹窗");
                    showUpdateDialog();
                } else { //wifi
                    Logger.debug("UpdateApp", "===wifi环境静默下载");
                    DownloadHelper.downloadWithPrompt(cAppInfo, "", new DownloadHelper.DownloadCallback() {
                        @Override
                        public void onComplete() {
                            // Any earlier watcher is unregistered before the new one registers, so
                            // at most one listens for download events.
                            cancelDownload();
                            downloadTask = new DownloadWatcher(UpdateManager.this);
                            downloadTask.register();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onStatusChanged(DownloadTask task, int progress) {
        // Other values are ignored, and the watcher stays registered until this value or a failure
        // arrives.
        if (progress == 5) {
            Logger.debug("UpdateApp", "===onProgressChanged finished ");
            cancelDownload();
            showUpdateDialog();
        }
    }

    @Override
    public void onDownloadFailed(DownloadTask task, int errorCode) {
        Logger.debug("UpdateApp", "=== onError：" + errorCode);
        // Unregistering first stops further callbacks before the dialog appears.
        cancelDownload();
        // 当下载过程出错时，需要进行弹窗提示
        showUpdateDialog();
    }

    public final void cancelDownload() {
        if (downloadTask != null) {
            downloadTask.unregister();
            downloadTask = null;
        }
    }

    public final void showUpdateDialog() {
        // Keeps a second dialog from stacking on one already showing.
        if (updateDialog != null && updateDialog.isShowing()) {
            Logger.debug("UpdateApp", "=== 弹窗正在显示 ===");
            return;
        }

        Activity activity = null;
        if (activityRef != null && activityRef.get() != null) {
            activity = activityRef.get();
        } else {
            activity = ActivityStack.getInstance().getCurrentActivity();
        }

        Logger.debug("UpdateApp", "=== 显示更新弹窗,mUpdateInfo=" + updateInfo + ",activity=" + activity);

        // Without update info or any activity, nothing is shown.
        if (updateInfo != null && activity != null) {
            if (!ActivityUtils.isActivityAlive(activity)) {
                return;
            }
            // Failures while building or showing the dialog are printed and swallowed.
            try {
                Logger.debug("UpdateApp", "=== 显示更新弹窗 show ===");
                updateDialog = new UpdateAppDialog(activity, updateInfo);
                updateDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
