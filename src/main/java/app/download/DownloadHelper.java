/*
 * Links app records to the download manager and wraps common download actions. The conversions
 * between AppInfo and DownloadRequest or DownloadTask carry the same fields both ways, with ids,
 * version codes and virtual progress held as strings on the task side. The list queries getTasks,
 * getUnfinishedTasks and getVisibleTasks filter DownloadManager's tasks by task type 5, the
 * removed flag, and whether the file exists or the package is installed. startDownloadFlow fetches
 * a missing download URL in the background, can ask for confirmation off Wi-Fi through
 * checkNetworkAndDownload, and ends in startDownload, which posts the submission to the main
 * thread.
 */
package app.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.entity.AppInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.util2.SettingManager;

import app.price.PathConfig;


import app.api.AppInfoLoader;

import utils.FileUtils;
import util.LocalBroadcaster;
import common.NetworkUtil;
import toast.ToastUtils;

import app.ui.dialog.TipDialog;

import app.common.AppManager;

import android.content.Context;

import java.io.File;

import p4.DownloadLogger;

import app.popup.TaskRunner;

import app.stats.EventReporter;

import stats.Analytics;

import app.ui.AppHelper;

import lifecycle.ActivityStack;

/**
 * Implements DownloadStorage with per-instance paths; every other member is static and works
 * through DownloadManager's shared state.
 */
public class DownloadHelper implements DownloadStorage {

    public static String channel;

    /**
     * Used only to resolve the app-private files directory that holds the task record.
     */
    public final Context context;

    /** The download service's storage: the task list in the app's files, downloads under PathConfig. */
    public DownloadHelper(Context context) {
        this.context = context;
    }

    @Override
    public File getRecordFile() {
        // The task record sits in internal storage, apart from the download directory returned
        // below.
        return new File(context.getFilesDir(), "download_tasks.json");
    }

    @Override
    public File getDownloadDir() {
        // getApkPath builds its paths from the same PathConfig.downloadDir.
        return new File(PathConfig.downloadDir);
    }

    /** DownloadManager logs its failures through this in debug mode. */
    public static void setLogger(DownloadLogger downloadLogger) {
        DownloadManager.logger = downloadLogger;
    }

    public static void setDebug(boolean isDebug) {
        // This is a static flag on DownloadManager, so it applies to every caller in the process.
        DownloadManager.debug = isDebug;
    }

    public static void setChannel(String channelName) {
        channel = channelName;
    }

    public static AppInfo toAppInfo(DownloadTask task) {
        String fileHash = task.getTaskId();
        String downloadUrl = task.getDownloadUrl();
        String filePath = task.getFilePath();
        long size = task.getSize();
        long appId = TextUtils.isEmpty(task.getAppId()) ? -1 : Long.parseLong(task.getAppId());
        String appName = task.getAppName();
        String packageName = task.getPackageName();
        int versionCode = TextUtils.isEmpty(task.getVersionCode()) ? 0 : Integer.parseInt(task.getVersionCode());
        String versionName = task.getVersionName();
        String icon = task.getIcon();
        String className = task.getClassName();
        int virtualProgress = task.getVirtualProgress() == null ? 0 : Integer.parseInt(task.getVirtualProgress());
        String animKey = task.getAnimKey();

        AppInfo info = new AppInfo();
        info.setFileHash(fileHash);
        info.setAppId(String.valueOf(appId));
        info.setAppName(appName);
        info.setPackageName(packageName);
        info.setIcon(icon);
        info.setClassName(className);
        info.setFilePath(filePath);
        info.setVersionCode(versionCode);
        info.setVersionName(versionName);
        info.setDownloadUrl(downloadUrl);
        info.setSize(size);
        info.setVirtualProgress(virtualProgress);
        info.setAnimKey(animKey);
        return info;
    }

    /**
     * Builds a fresh request whose file path and file name come from the app name and package
     * rather than from info, with the type fixed at 1. Numbers become strings, so version code 42
     * becomes "42".
     */
    public static DownloadRequest toDownloadTask(AppInfo info) {
        String fileHash = info.getFileHash();
        String downloadUrl = info.getDownloadUrl();
        String filePath = getApkPath(info);
        String fileName = getApkFileName(info);
        long size = info.getSize();
        int type = 1;
        String appId = info.getAppId();
        String appName = info.getAppName();
        String packageName = info.getPackageName();
        String versionCode = String.valueOf(info.getVersionCode());
        String versionName = info.getVersionName();
        String icon = info.getIcon();
        String className = info.getClassName();
        String virtualProgress = String.valueOf(info.getVirtualProgress());
        String animKey = info.getAnimKey();

        DownloadRequest task = new DownloadRequest();
        task.setFileHash(fileHash);
        task.setDownloadUrl(downloadUrl);
        task.setFilePath(filePath);
        task.setFileName(fileName);
        task.setSize(size);
        task.setType(type);
        task.setAppId(appId);
        task.setAppName(appName);
        task.setPackageName(packageName);
        task.setVersionCode(versionCode);
        task.setVersionName(versionName);
        task.setIcon(icon);
        task.setClassName(className);
        task.setVirtualProgress(virtualProgress);
        task.setAnimKey(animKey);
        return task;
    }

    public static String getApkPath(AppInfo info) {
        // The directory string is joined with no separator, so PathConfig.downloadDir must end in
        // one. For example, name "My:App" with package "com.x" gives downloadDir +
        // "MyApp-com.x.apk".
        return PathConfig.downloadDir + sanitizeFileName(info.getAppName()) + "-" + info.getPackageName() + ".apk";
    }

    public static String getApkFileName(AppInfo info) {
        // Uses only the sanitized app name, so "A/B" gives "AB.apk".
        return sanitizeFileName(info.getAppName()) + ".apk";
    }


    /**
     * Drops the nine characters \ / * ? : " < > | instead of replacing them and keeps all others,
     * spaces included. Null or empty input returns null.
     */
    public static String sanitizeFileName(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }

        return name.replace("\\", "")
                .replace("/", "")
                .replace("*", "")
                .replace("?", "")
                .replace(":", "")
                .replace("\"", "")
                .replace("<", "")
                .replace(">", "")
                .replace("|", "");
    }

    /**
     * Keeps tasks of type 5 whose file still exists or whose package is installed. When
     * includeRemoved is false it also drops tasks whose removed flag is 1. Null entries are
     * skipped.
     */
    public static ArrayList<DownloadTask> getTasks(boolean includeRemoved) {
        ArrayList<DownloadTask> allTasks = DownloadManager.getTasks();
        ArrayList<DownloadTask> result = new ArrayList<>();
        for (DownloadTask task : allTasks) {
            if (task == null) continue;
            if (task.getTaskType() != 5) continue;
            if (!FileUtils.fileExists(task.getFilePath()) && !AppHelper.isPackageInstalled(task.getPackageName())) {
                continue;
            }
            if (includeRemoved) {
                result.add(task);
            } else if (task.getRemovedFlag() != 1) {
                result.add(task);
            }
        }
        return result;
    }

    /**
     * Keeps every task not of type 5 unless its removed flag is 1, with no file or install check.
     */
    public static ArrayList<DownloadTask> getUnfinishedTasks() {
        ArrayList<DownloadTask> allTasks = DownloadManager.getTasks();
        ArrayList<DownloadTask> result = new ArrayList<>();
        for (DownloadTask task : allTasks) {
            if (task == null) continue;
            if (task.getTaskType() == 5) continue;
            if (task.getRemovedFlag() == 1) continue;
            result.add(task);
        }
        return result;
    }

    /**
     * Drops type-5 tasks whose package is installed and every task whose removed flag is 1.
     */
    public static ArrayList<DownloadTask> getVisibleTasks() {
        ArrayList<DownloadTask> allTasks = DownloadManager.getTasks();
        ArrayList<DownloadTask> result = new ArrayList<>();
        for (DownloadTask task : allTasks) {
            if (task != null && task.getTaskType() == 5 && AppHelper.isPackageInstalled(task.getPackageName())) {
                continue;
            }
            if (task == null || task.getRemovedFlag() != 1) {
                result.add(task);
            }
        }
        return result;
    }

    public static boolean isDownloadTask(String taskId) {
        // Returns false both for an unknown id and for a type-5 task.
        DownloadTask task = DownloadManager.getTask(taskId);
        return task != null && task.getTaskType() != 5;
    }

    /**
     * Receivers read the extras under "key", "fileState" and "errorType"; resetTask sends -1 for
     * both numbers.
     */
    public static Intent buildStateIntent(String key, int fileState, int errorType) {
        Intent intent = new Intent(Actions.DOWNLOAD_STATE_CHANGED);
        intent.putExtra("key", key);
        intent.putExtra("fileState", fileState);
        intent.putExtra("errorType", errorType);
        return intent;
    }

    public static void startDownload(AppInfo info) {
        // A null info is ignored. The request is built at once but submitted later, with no
        // listener, by postTaskUpdate.
        if (info != null) {
            DownloadRequest task = DownloadHelper.toDownloadTask(info);
            DownloadHelper.postTaskUpdate(task, null);
        }
    }

    /**
     * Posting to the main looper makes submit run on the main thread even with a delay of 0, after
     * the work that thread is already handling. When AppManager.initDownloadService() returns true
     * the post waits 2000 ms.
     */
    public static void postTaskUpdate(DownloadRequest task, DownloadStatusListener listener) {
        long delay = 0;
        if (AppManager.getInstance().initDownloadService()) {
            delay = 2000;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                DownloadManager.submit(task, listener);
                // The read-back must follow submit so that the manager's own task object is
                // kept under the same key.
                DownloadTask newTask  = DownloadManager.getTask(task.getKey());
                DownloadManager.updateTask(task.getKey(), newTask);
            }
        }, delay);
    }

    /**
     * True only for a type-5 task whose file is still on disk; an unknown key gives false.
     */
    public static boolean isPendingInstall(String key) {
        DownloadTask task = DownloadManager.getTask(key);
        if (task != null && task.getTaskType() == 5) {
            String path = task.getFilePath();
            return FileUtils.fileExists(path);
        }
        return false;
    }

    public static void removeTask(String key) {
        DownloadTask task = DownloadManager.getTask(key);
        // The status is set on the manager's own object before delete, so code still holding that
        // object sees STATE_DELETED.
        if (task != null) {
            task.setStatus(DownloadManager.STATE_DELETED);
        }
        DownloadManager.delete(key);
    }

    public static void deleteTask(String key) {
        DownloadTask task = DownloadManager.getTask(key);
        if (task != null) {
            task.setStatus(DownloadManager.STATE_DELETED);
        }
        DownloadManager.delete(key);
    }

    /**
     * TextUtils.equals counts two nulls as equal, so a null package name matches tasks that have
     * no package. Each match is deleted by its task id.
     */
    public static void removeTasksByPackage(String packageName) {
        ArrayList<DownloadTask> allTasks = DownloadManager.getTasks();
        if (allTasks != null) {
            for (DownloadTask task : allTasks) {
                if (task == null) continue;
                if (TextUtils.equals(packageName, task.getPackageName())) {
                    DownloadHelper.deleteTask(task.getTaskId());
                }
            }
        }
    }

    /**
     * Resets and then deletes the task, and broadcasts a state change with fileState and errorType
     * both -1 so registered receivers learn of it.
     */
    public static void resetTask(DownloadTask item, boolean isFirstDelete) {
        DownloadManager.reset(item, isFirstDelete);
        DownloadManager.delete(item.getTaskId());
        LocalBroadcaster.send(buildStateIntent(item.getTaskId(), -1, -1));
    }

    /**
     * Only running and waiting tasks change: a running task pauses, a waiting one resumes, and any
     * other state is left as it is.
     */
    public static void toggleTask(String key) {
        if (DownloadManager.isRunning(key)) {
            DownloadManager.pause(key);
        } else if (DownloadManager.isWaiting(key)) {
            DownloadManager.resume(key);
        }
    }

    /**
     * Integer division picks the 100 case, which holds when downloaded is at least the total but
     * under twice it, e.g. 150 of 100. Otherwise a positive total gives the float percentage, e.g.
     * 512 of 2048 gives 25, capped at 100. Zero sizes give 0, and so does a negative total outside
     * the 100 case.
     */
    public static int getProgressPercent(DownloadTask task) {
        if (task == null) return 0;
        long downloadedSize = task.getDownloadedSize();
        long totalSize = task.getSize();
        if (downloadedSize == 0 || totalSize == 0) {
            return 0;
        }

        if (downloadedSize / totalSize == 1) {
            return 100;
        } else if (totalSize > 0) {
            float progress = (float) downloadedSize / totalSize * 100;
            return Math.min(Math.abs((int) progress), 100);
        }
        return 0;
    }

    /**
     * Runs the same tests as getProgressPercent, but each case that gives 0 there gives "0.1"
     * here. The percentage keeps one decimal, so 1234 of 10000 gives "12.3".
     */
    public static String getProgressText(DownloadTask task) {
        if (task == null) return "0.1";
        long downloadedSize = task.getDownloadedSize();
        long totalSize = task.getSize();
        if (downloadedSize == 0 || totalSize == 0) {
            return "0.1";
        }

        if (downloadedSize / totalSize == 1) {
            return "100";
        } else if (totalSize > 0) {
            float progress = (float) downloadedSize / totalSize * 100;
            // abs is taken before the cap, so a negative ratio is shown as positive.
            progress = Math.min(Math.abs(progress), 100);

            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            return decimalFormat.format(progress);
        }
        return "0.1";
    }

    public static String getSpeedText(DownloadTask task) {
        if (task != null) {
            // getSpeedKb is multiplied by 1024 into bytes before formatting, so 2 is formatted as
            // 2048 bytes and followed by "/S".
            return AppHelper.formatFileSize(task.getSpeedInfo().getSpeedKb() * 1024) + "/S";
        }
        return "";
    }

    /**
     * Both sizes are formatted by AppHelper.formatMegabytes and joined with a slash; a null task
     * gives "--/--".
     */
    public static String getSizeText(DownloadTask task) {
        if (task != null) {
            long downloadedSize = task.getDownloadedSize();
            long totalSize = task.getSize();

            String downloadedSizeString = AppHelper.formatMegabytes(downloadedSize);
            String totalSizeString = AppHelper.formatMegabytes(totalSize);

            return downloadedSizeString + "/" + totalSizeString;
        }
        return "--/--";
    }

    /**
     * Searches getAllTasks rather than getTasks and converts the first task with this package
     * through toAppInfo. Empty input or no match gives null.
     */
    public static AppInfo findAppByPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) return null;

        ArrayList<DownloadTask> allTasks = DownloadManager.getAllTasks();
        if (allTasks != null && allTasks.size() != 0) {
            for (DownloadTask task : allTasks) {
                if (task == null) continue;
                if (!packageName.equals(task.getPackageName())) continue;
                return DownloadHelper.toAppInfo(task);
            }

        }
        return null;
    }

    public interface DownloadCallback {
        /**
         * Called only after a download has been started.
         */
        void onComplete();
    }

    public static void startDownloadFlow(final AppInfo appInfo, final String toast, final boolean detectNetwork, final DownloadCallback callback) {
        if (appInfo == null) return;
        // Both trackers record the click before anything else, even when no download follows.
        EventReporter.report(18, appInfo.getAppId());
        Analytics.logEvent("ACTION_CLICK_DOWNLOAD", appInfo.getAppId(), appInfo.getAppName());
        // Without a URL the app info is fetched first. The loading dialog is created only when a
        // top activity exists and is not finishing, and it is dismissed after any result.
        if (TextUtils.isEmpty(appInfo.getDownloadUrl())) {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            final ProgressDialog loadingDialog = activity != null && !activity.isFinishing() ? new ProgressDialog(activity) : null;
            if (loadingDialog != null) {
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage("\u6b63\u5728\u83b7\u53d6\u4e0b\u8f7d\u6570\u636e");
                loadingDialog.show();
            }

            TaskRunner.runInBackground(new TaskRunner.BackgroundJob<AppInfoLoader.AppInfoResult>() {
                @Override
                public AppInfoLoader.AppInfoResult call() {
                    return AppInfoLoader.fetchAppInfo(appInfo.getAppId());
                }
            }, new TaskRunner.ResultCallback<AppInfoLoader.AppInfoResult>() {
                @Override
                public void onResult(AppInfoLoader.AppInfoResult result) {
                    // A successful result is used only if its app id matches; otherwise nothing
                    // starts, no toast shows and the callback is not called. The fetched URL, hash
                    // and size overwrite fields of the caller's own AppInfo object.
                    if (result.isSuccess()) {
                        AppInfo resultInfo = result.getAppInfo();
                        if (resultInfo != null && TextUtils.equals(resultInfo.getAppId(), appInfo.getAppId())) {
                            appInfo.setDownloadUrl(resultInfo.getDownloadUrl());
                            appInfo.setFileHash(resultInfo.getFileHash());
                            appInfo.setSize(resultInfo.getSize());
                            // The linked original (otherAppInfo) receives the fetched size, hash and URL
                            // only when there is no quicken id.
                            if (TextUtils.isEmpty(appInfo.getQuickenAppId()) && appInfo.getOtherAppInfo() != null) {
                                AppInfo pkgInfo = appInfo.getOtherAppInfo();
                                pkgInfo.setSize(appInfo.getSize());
                                pkgInfo.setFileHash(appInfo.getFileHash());
                                pkgInfo.setDownloadUrl(appInfo.getDownloadUrl());
                            }
                            if (detectNetwork) {
                                checkNetworkAndDownload(appInfo, toast, callback);
                            } else {
                                startDownload(appInfo);
                                if (!TextUtils.isEmpty(toast)) {
                                    ToastUtils.show(toast);
                                }
                                if (callback != null) {
                                    callback.onComplete();
                                }
                            }
                        }
                    } else {
                        // On failure the result's message is shown and no download starts.
                        ToastUtils.show(result.getMessage());
                    }

                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });

        } else {
            // With a URL already present the same branches run at once, with no fetch and no
            // dialog.
            if (detectNetwork) {
                checkNetworkAndDownload(appInfo, toast, callback);
            } else {
                startDownload(appInfo);
                if (!TextUtils.isEmpty(toast)) {
                    ToastUtils.show(toast);
                }
                if (callback != null) {
                    callback.onComplete();
                }
            }
        }
    }

    /**
     * The network check applies only when the wifi-only setting is on. In that case an "unknown"
     * network type shows an error toast and stops; any other type but wifi asks for confirmation
     * and downloads only on the positive button; wifi downloads at once. Every path that starts a
     * download then shows the optional toast and calls the callback.
     */
    public static void checkNetworkAndDownload(final AppInfo appInfo, final String toast, final DownloadCallback callback) {
        if (SettingManager.getInstance().isOnlyWifiDownload()) {
            String networkType = NetworkUtil.getNetworkType();
            if ("unknown".equalsIgnoreCase(networkType)) {
                ToastUtils.show("\u65e0\u6cd5\u8fde\u63a5\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u8bbe\u7f6e");
            } else if (!"wifi".equalsIgnoreCase(networkType)) {
                // The dialog is attached to the top activity, and its message includes the package
                // size formatted from appInfo.getSize().
                TipDialog tipDialog = new TipDialog(ActivityStack.getInstance().getTopActivity(),
                        String.format("\u68c0\u6d4b\u5230\u4f60\u5f53\u524d\u7f51\u7edc\u662f\u79fb\u52a8\u7f51\u7edc\uff0c\u662f\u5426\u7ee7\u7eed\u4e0b\u8f7d\uff08\u5f53\u524d\u5b89\u88c5\u5305\u5927\u5c0f%s\uff09\uff1f", AppHelper.formatFileSize(appInfo.getSize())));
                tipDialog.setTitle("\u63d0\u793a");
                tipDialog.setNegativeText("\u53d6\u6d88");
                tipDialog.setPositiveButton("\u7ee7\u7eed\u4e0b\u8f7d", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDownload(appInfo);
                        if (!TextUtils.isEmpty(toast)) {
                            ToastUtils.show(toast);
                        }
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
                tipDialog.show();
            } else {
                startDownload(appInfo);
                if (!TextUtils.isEmpty(toast)) {
                    ToastUtils.show(toast);
                }
                if (callback != null) {
                    callback.onComplete();
                }
            }
        } else {
            startDownload(appInfo);
            if (!TextUtils.isEmpty(toast)) {
                ToastUtils.show(toast);
            }
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    public static void downloadWithPrompt(AppInfo appInfo, String toast, DownloadCallback callback) {
        // startDownloadFlow with the network check switched on.
        startDownloadFlow(appInfo, toast, true, callback);
    }
}
