/*
 * Handles a game's installed, downloaded or missing state from its AppInfo. The download task is
 * looked up by the game's package name, then by the package of its linked other AppInfo. A task
 * counts as ready only if it has status 5 and its file exists at the task path or at the alternate
 * path from AppHelper. showGameLoginTip picks one dialog action in order: launch the game if its
 * package is installed, install it if a ready file exists, and otherwise open the game's detail
 * page to download.
 */
package app.util2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.brivivia.sdk.common.entity.AppInfo;

import app.price.SdkUtils;

import app.download.DownloadTask;

import lifecycle.ActivityStack;

import utils.FileUtils;
import toast.ToastUtils;

import app.ui.dialog.TipDialog;

import app.ui.AppHelper;

import app.download.DownloadManager;

import app.popup.InstallHelper;

public class GameInstallHelper {

    public static void installOrOpenApp(final AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        AppInfo slaveAppInfo = appInfo.getOtherAppInfo();
        String packageName = appInfo.getPackageName();
        // The primary package is tried first. The linked AppInfo's package is used only when no
        // task exists for the primary one.
        DownloadTask task = DownloadManager.getTask(packageName);
        if (task == null && slaveAppInfo != null) {
            task = DownloadManager.getTask(slaveAppInfo.getPackageName());
        }
        // 状态5为下载完成
        if (task != null && task.getStatus() == 5
                && (FileUtils.isFileExists(task.getFilePath()) || FileUtils.isFileExists(AppHelper
                .getAlternateFilePath(task.getFilePath())))) {
            // The task's own file path is preferred, and the alternate path is used only when the
            // file is not at the task's path.
            String installPath = FileUtils.isFileExists(task
                    .getFilePath()) ? task.getFilePath() : AppHelper
                    .getAlternateFilePath(task.getFilePath());
            InstallHelper.getInstance().install(installPath);
        } else {
            // Any failure, such as no task, a task that is not finished, or a missing file, shows
            // this toast and opens the detail page for a new download.
            ToastUtils.showToast("安装文件已删除，请重新下载");
            ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
        }
    }

    /**
     * Runs the same task lookup and readiness test as installOrOpenApp, but only reports the
     * result without installing.
     */
    public static boolean isInstallable(AppInfo appInfo) {
        if (appInfo == null) {
            return false;
        }
        AppInfo slaveAppInfo = appInfo.getOtherAppInfo();
        String packageName = appInfo.getPackageName();
        DownloadTask task = DownloadManager.getTask(packageName);
        if (task == null && slaveAppInfo != null) {
            task = DownloadManager.getTask(slaveAppInfo.getPackageName());
        }
        if (task != null && task.getStatus() == 5
                && (FileUtils.isFileExists(task.getFilePath()) || FileUtils.isFileExists(AppHelper
                .getAlternateFilePath(task.getFilePath())))) {
            return true;
        }
        return false;
    }

    /**
     * The positive button runs the given listener, and the negative button is labelled "取消". A
     * null context means no dialog is shown.
     */
    public static void showLoginDialog(Context context, String tip, String functionText, View.OnClickListener listener) {
        if (context == null) {
            return;
        }
        TipDialog tipDialog = new TipDialog(context, tip);
        tipDialog.setGravity(Gravity.CENTER);
        tipDialog.setMessageBold(true);
        tipDialog.setTextSize(18);
        tipDialog.setPositiveButton(functionText,
               listener);
        tipDialog.setNegativeText("取消");
        tipDialog.show();
    }

    public static void showGameLoginTip(AppInfo appInfo) {
        // 游戏已安装时提示登录并可直接启动，否则提示安装或下载

        Context context = ActivityStack.getInstance().getCurrentActivity();
        if (context == null || appInfo == null) {
            return;
        }
        String packageName = appInfo.getPackageName();

        // An installed package takes precedence, so a leftover downloaded file is ignored once the
        // game is installed.
        if (SdkUtils.isPackageInstalled(packageName)){
            showLoginDialog(context, "请先完成游戏登录", "启动", view -> {
                GameInstallHelper.launchGame(context,packageName, view);
            });
           return;
        }

        if (isInstallable(appInfo)) {
            showLoginDialog(context, "请先完成游戏登录", "安装", view -> {
                // installOrOpenApp checks the file again at click time, so a file deleted after
                // the dialog opened leads to the toast and the detail page.
                GameInstallHelper.installGameOnClick(appInfo, view);
            });
            return;
        }

        showLoginDialog(context, "请先完成游戏登录", "下载游戏", view -> {
           openDownloadPage(appInfo,view);
        });

    }

    public static void launchGame(Context context, String packageName, View view){
        AppHelper.launchApp(context, packageName);
    }

    public static void installGameOnClick(AppInfo appInfo, View view){
        installOrOpenApp(appInfo);
    }

    public static void openDownloadPage(AppInfo appInfo,View view){
        ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
    }
}
