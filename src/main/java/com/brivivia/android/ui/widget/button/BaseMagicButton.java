/*
 * Shows and acts on one app's download, install and pre-order ("warm-up") state as a button;
 * subclasses decide the display in refreshButtonState and the action in onButtonClicked. setTag
 * supplies appInfo and an optional parentAppInfo. Attaching to a window registers a
 * DownloadWatcher and a broadcast receiver, and detaching removes both, so refreshes are driven
 * only while the button is attached. getButtonState turns app data plus DownloadManager task state
 * into an integer code. Ordering runs through a calendar permission request, a confirm dialog and
 * a background CheckStatusApi call, then broadcasts the new state so every attached button for
 * that app updates itself.
 */
package com.brivivia.android.ui.widget.button;

import app.popup.ChannelPacker;
import app.popup.InstallHelper;
import app.popup.TaskRunner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui.activity.LoginByAccountActivity;
import com.brivivia.android.ui.dialog.OrderGameDialog;
import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;
import com.brivivia.sdk.common.helper.SdkPermissionHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.api.CheckStatusApi;
import app.api.CheckStatusApi.CheckResult;
import app.analytics.EventTracker;
import app.download.DownloadHelper;
import appstate.InstalledAppsCache;
import app.price.ActivityUtils;
import app.price.CalendarReminderHelper;
import app.ui.AppHelper;
import app.ui.AppUtils;
import app.ui.dialog.TipDialog;
import app.util2.ActivityNavigator;
import app.util2.AppPreferences;

import dialog.DownloadChooseDialog;

import app.user.UserCache;
import account.UserSession;

import stats.Analytics;

import app.download.DownloadTask;

import lifecycle.ActivityStack;

import utils.FileUtils;
import util.LocalBroadcaster;
import toast.ToastUtils;

import app.download.DownloadManager;

import app.download.DownloadWatcher;

/**
 * 基类按钮
 */
public abstract class BaseMagicButton extends AppCompatButton implements View.OnClickListener, DownloadWatcher.DownloadListener {

    /**
     * Context given to the constructor; orderGame passes it to CalendarReminderHelper.
     */
    public Context context;

    /**
     * Receives this button's download callbacks; null while the button is detached, and recreated
     * on the next attach.
     */
    public DownloadWatcher downloadHelper;
    /**
     * Set and registered in onAttachedToWindow, unregistered and cleared in onDetachedFromWindow.
     */
    public BaseBroadcastReceiver downloadReceiver;

    /**
     * Built once in the constructor; orderGame shows it before the request and dismisses it when
     * the result arrives.
     */
    public ProgressDialog progressDialog;

    /**
     * Set by the constructor's own setOnClickListener(this) call, so any later setOnClickListener
     * call on this button throws.
     */
    public boolean clickListenerSet;

    /**
     * Set from the tag in setTag; most methods here read it without a null check, so a tag must be
     * set before a click or an order.
     */
    public AppInfo appInfo;
    /**
     * The app's alternative package taken from appInfo.getOtherAppInfo(); null when there is none,
     * and then startDownload skips the chooser dialog.
     */
    public AppInfo parentAppInfo;

    /**
     * 3 is the same code getButtonState returns for "click to download".
     */
    public int defaultState = 3;  //默认状态为下载状态

    public boolean enabled = true;

    /**
     * getButtonState takes the rebate flag as a parameter and returns 13 whenever it is true.
     */
    public boolean rebateMode = false;

    public BaseMagicButton(Context context) {
        this(context, null);
    }

    public BaseMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Goes through the override below, which sets clickListenerSet, so this button stays its
        // own only click listener.
        setOnClickListener(this);
        progressDialog = new ProgressDialog(context);
    }

    /**
     * Called on matching broadcasts, download status changes and failures, and whenever the window
     * becomes visible.
     */
    public abstract void refreshButtonState();

    /**
     * 用户点击了按钮
     */
    public abstract void onButtonClicked();

    public interface OnButtonClickListener {
        void onClick(View v);
    }

    /**
     * When set, runs before onButtonClicked on every click; it cannot stop the built-in handling.
     */
    public OnButtonClickListener buttonOnClickCallBack = null;

    // 点击事件监听器
    public void setButtonOnClickCallBack(OnButtonClickListener listener) {
        this.buttonOnClickCallBack = listener;
    }

    /**
     * 下载按钮状态回调
     */
    public interface DownloadButtonStateCallback {
        void onStartDownload();
    }

    /**
     * Notified only on the single-package path of startDownload, not when the chooser dialog is
     * shown.
     */
    public DownloadButtonStateCallback downloadStateCallback = null;

    public void setDownLoadButtonStateCallBack(DownloadButtonStateCallback listener) {
        this.downloadStateCallback = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (downloadHelper == null) {
            downloadHelper = new DownloadWatcher(this);
            downloadHelper.register();
        }

        if (downloadReceiver == null) {
            downloadReceiver = new BaseBroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);

                    String action = intent.getAction();
                    // When the download service binds, the watcher registers again; the code then
                    // falls through and refreshes.
                    if (Actions.DOWNLOAD_SERVICE_BIND.equals(action)
                            && downloadHelper != null) {
                        downloadHelper.register();
                    }
                    // An order broadcast only changes the button whose appInfo has the same appId.
                    // The return keeps every other button from refreshing, and a missing
                    // warmUpState extra reads as 0.
                    if (appInfo != null && TextUtils.equals(Actions.APP_ORDER_OR_CANCEL, intent.getAction())) {
                        String targetAppId = intent.getStringExtra("appId");
                        int state = intent.getIntExtra("warmUpState", 0);
                        if (TextUtils.equals(appInfo.getAppId(), targetAppId)) {
                            appInfo.setWarmUpState(state);
                            refreshButtonState();
                        }
                        return;
                    }
                    // Install, remove, replace, install-state and download-state broadcasts all
                    // refresh without checking which app they concern.
                    refreshButtonState();
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(Actions.APP_INSTALL);
            filter.addAction(Actions.APP_REMOVE);
            filter.addAction(Actions.APP_REPLACE);
            filter.addAction(Actions.INSTALL_STATE_CHANGED);
            filter.addAction(Actions.DOWNLOAD_STATE_CHANGED);
            filter.addAction(Actions.DOWNLOAD_SERVICE_BIND);
            filter.addAction(Actions.APP_ORDER_OR_CANCEL);

            // Removed again in onDetachedFromWindow, so an attached button receives these actions
            // and a detached one does not.
            LocalBroadcaster.register(downloadReceiver, filter);
        }
    }

    public int comeFrom = 0;

    public int getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    @Override
    public void onClick(View v) {
        if (buttonOnClickCallBack != null) {
            buttonOnClickCallBack.onClick(v);
        }
        onButtonClicked();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (downloadHelper != null) {
            downloadHelper.unregister();
            downloadHelper = null;
        }
        if (downloadReceiver != null) {
            LocalBroadcaster.unregister(downloadReceiver);
            downloadReceiver = null;
        }
    }

    @Override
    public void onStatusChanged(DownloadTask task, int newStatus) {
        // Copies live progress and id onto the record DownloadManager holds for the same hash.
        DownloadTask downloadTask = DownloadManager.getTask(task.getFileHash());
        if (downloadTask != null) {
            downloadTask.setProgress(task.getProgress());
            downloadTask.setId(task.getId());
        }
        // The app's own fields are filled from the task only while its download URL is still empty
        // and the task is for this app. The else-if means a match on appInfo wins, and a parent
        // match copies the values into appInfo's parent fields as well.
        if (appInfo != null && TextUtils.isEmpty(appInfo.getDownloadUrl())
                && TextUtils.equals(task.getAppId(), appInfo.getAppId())) {
            appInfo.setSize(task.getSize());
            appInfo.setFileHash(task.getFileHash());
            appInfo.setDownloadUrl(task.getDownloadUrl());
        } else if (parentAppInfo != null && TextUtils.isEmpty(parentAppInfo.getDownloadUrl())
                && TextUtils.equals(task.getAppId(), parentAppInfo.getAppId())) {
            parentAppInfo.setSize(task.getSize());
            parentAppInfo.setFileHash(task.getFileHash());
            parentAppInfo.setDownloadUrl(task.getDownloadUrl());
            appInfo.setParentApkSize(parentAppInfo.getSize());
            appInfo.setParentFileHash(parentAppInfo.getFileHash());
            appInfo.setParentDownloadUrl(parentAppInfo.getDownloadUrl());
        }

        // While the task runs, only refresh if the task's hash matches this app's file or parent
        // file. Any other status refreshes unconditionally.
        if (newStatus == DownloadManager.STATE_RUNNING) {
            String downloadHash = task.getFileHash();
            if (appInfo != null && (TextUtils.equals(downloadHash, appInfo.getFileHash()) ||
                    TextUtils.equals(downloadHash, appInfo.getParentFileHash()))) {
                refreshButtonState();
            }
        } else {
            refreshButtonState();
        }
    }

    @Override
    public void onDownloadFailed(DownloadTask task, int errorCode) {
        refreshButtonState();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            refreshButtonState();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        if (clickListenerSet) {
            throw new RuntimeException("已经设置了click事件.");
        }
        clickListenerSet = true;
        super.setOnClickListener(l);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (tag != null) {
            if (tag instanceof AppInfo) {
                appInfo = (AppInfo) tag;
            } else if (tag instanceof DownloadTask) {
                appInfo = DownloadHelper.toAppInfo((DownloadTask) tag);
            } else {
                throw new RuntimeException("tag must be AppInfo or DownloadFile.");
            }

            // Recomputed on every non-null tag, so a new tag never keeps a stale parent.
            parentAppInfo = appInfo.getOtherAppInfo();
        }
    }

    /**
     * Placing an order requires a bound phone: with no phone, a bind prompt is shown when a live
     * activity exists, and the method returns either way. An already-ordered app goes straight to
     * orderGame(false), which cancels. Otherwise calendar permission is requested first, and
     * onPermissionResult opens the order dialog.
     */
    public void onOrderClick() {
        if(appInfo.getWarmUpState() != AppInfo.WARM_UP_STATE_HAS_ORDERED){
            if (TextUtils.isEmpty(UserSession.getBindPhone())) {
                if (getCurrActivity() != null) {
                    TipDialog tipDialog = new TipDialog(getCurrActivity(), "当前账号未绑定手机号，请绑定后再预约游戏");
                    tipDialog.setGravity(Gravity.LEFT);
                    tipDialog.setNegativeText("取消");
                    tipDialog.setPositiveButton("绑定手机", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityNavigator.openBindPhone();
                        }
                    });
                    tipDialog.show();
                }
                return;
            }
        }
        if (appInfo.getWarmUpState() == AppInfo.WARM_UP_STATE_HAS_ORDERED) {
            orderGame(false);
        } else {
            // 预约前需要日历权限
            SdkPermissionHelper.getInstance().requestCalendarPermissions(granted -> onPermissionResult(granted));
        }
    }

    /**
     * Returns the first code that applies. Example: state 4 with a future or empty warm-up time
     * gives 11 when ordered and logged in, else 10. A state-4 app whose time has passed skips both
     * branches and gets a download code, while only state 3 gives 12.
     */
    public static final int getButtonState(AppInfo appInfo, boolean isRebateMode) {
        if (isRebateMode) {
            return 13; // 返利模式
        }

        //先判断是否预约过
        if (appInfo.getState() == 4 && !isOrderTimeExpired(appInfo.getWarmUpTime())) {  //判断当前预约游戏的开服时间，是否已过期
            // 判断是否准备了
            return (appInfo.getWarmUpState() == AppInfo.WARM_UP_STATE_HAS_ORDERED && UserSession.isLoggedIn()) ? 11 : 10;
        } else if (appInfo.getState() == 3) {
            return 12; // 预约时间已过
        }
        //禁止下载
        if (appInfo.getDownloadType() == 2 && appInfo.getAllowDownload() != 1) {
            return 14;
        }
        AppInfo parentAppInfo = appInfo.getOtherAppInfo();
        // DownloadManager is keyed by file hash, so this variable holds the hash despite its name.
        String appId = appInfo.getFileHash();
        String packageName = appInfo.getPackageName();
        DownloadTask task = DownloadManager.getTask(appId);
        boolean isDownloading = DownloadManager.isDownloading(appId);
        boolean isPaused = false;
        // Paused is only queried when the task is not running, so at most one of the two flags is
        // true.
        if (!isDownloading) {
            isPaused = DownloadManager.isPaused(appId);
        }

        // The parent's hash replaces the app's own for every lookup below only when the app has no
        // task at all; packageName still comes from appInfo.
        if (task == null) {
            // 当前包没有下载任务时，查找父包的下载任务
            if (parentAppInfo != null) {
                appId = parentAppInfo.getFileHash();
                task = DownloadManager.getTask(appId);
                isDownloading = DownloadManager.isDownloading(appId);
                if (!isDownloading) {
                    isPaused = DownloadManager.isPaused(appId);
                }
            }
        }

        // Priority order: downloading 4, paused 5, unfinished task 6, or 15 when a repack is
        // needed, cached install 9, installed package 7, finished task with its file on disk 8,
        // otherwise 3.
        if (isDownloading) {
            return 4; // 下载中
        } else if (isPaused) {  //暂停中，显示具体进度
            return 5;
        } else if (task != null && task.getStatus() != DownloadManager.STATE_FINISHED) {
            if (AppUtils.needsRepack(appInfo)) {
                return 15; // 需要重新打包
            }
            return 6;
        } else if (InstalledAppsCache.findByPackageName(packageName) != null) {
            return 9;
        } else if (AppHelper.isPackageInstalled(packageName)) {
            return 7;
        } else if (task != null && task.getStatus() == DownloadManager.STATE_FINISHED &&
                (FileUtils.isFileExists(task.getFilePath()) || FileUtils.isFileExists(AppHelper.stripApkSuffix(task.getFilePath())))) {
            return 8; // 已下载，点击后安装
        } else {
            return 3; // 点击后下载
        }
    }

    /**
     * 预约时间是否已过
     *
     * @return 当前时间晚于预约时间时为true，时间为空或无法解析时为false
     */
    public static final boolean isOrderTimeExpired(String reserveTime) {
        if (TextUtils.isEmpty(reserveTime)) {
            return false;
        }
        Date nowDate = new Date(); //设置当前日期
        String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(nowDate);  //获取当前时间
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date begin = df.parse(reserveTime);
            Date end = df.parse(nowTime);
            if (end.after(begin)) { //判断否超过某个时间
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * With a parent package, a chooser dialog opens only if a live activity exists: index 1
     * downloads the parent, and any other index downloads appInfo. Tracking always reports
     * appInfo.
     */
    public final void startDownload() {
        if (parentAppInfo != null) {
            if (getCurrActivity() != null) {
                new DownloadChooseDialog(getCurrActivity(), new DownloadChooseDialog.DownloadChooseListener() {
                    @Override
                    public void onSelect(int index) {
                        DownloadHelper.downloadWithPrompt(index == 1 ? parentAppInfo : appInfo, null, null);
                        EventTracker.trackDownloadStart(appInfo);
                    }
                }).show();
            }
        } else {
            if (downloadStateCallback != null) {
                downloadStateCallback.onStartDownload();
            }
            DownloadHelper.downloadWithPrompt(appInfo, null, null);
            EventTracker.trackDownloadStart(appInfo);
        }

    }

    /**
     * The notify choice made in the dialog is passed unchanged to orderGame.
     */
    public final void showOrderDialog() {
        OrderGameDialog.newInstance(getCurrActivity(), new OrderGameDialog.SubscribeCallback() {
            @Override
            public void onSubscribe(boolean notify) {
                orderGame(notify);
            }
        }).show();
    }

    /**
     * Toggles the order. The request type is 2 when already ordered (cancel) and 1 otherwise. The
     * state flips only after the server reports success; a failure just shows the server message
     * or a default text.
     */
    public void orderGame(boolean notify) {
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.show();
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<CheckResult>() {
            @Override
            public CheckResult call() {
                // Runs inside the job given to TaskRunner.runInBackground; the click event is
                // logged only for an app that can still be ordered.
                if (appInfo.getWarmUpState() == AppInfo.WARM_UP_STATE_CAN_ORDER) {
                    Analytics.logEvent("ACTION_CLICK_ORDER_GAME", appInfo.getAppId(), appInfo.getAppName());
                }
                return CheckStatusApi.fetchCheckResult(appInfo.getAppId(), appInfo.getWarmUpState() == AppInfo.WARM_UP_STATE_HAS_ORDERED ? 2 : 1);
            }
        }, new TaskRunner.ResultCallback<CheckResult>() {
            @Override
            public void onResult(CheckResult result) {
                progressDialog.dismiss();
                if (result.isSuccess()) {
                    // Flips between HAS_ORDERED and CAN_ORDER. The branches below read the flipped
                    // value, so HAS_ORDERED here means an order was just placed.
                    appInfo.setWarmUpState(appInfo.getWarmUpState() == AppInfo.WARM_UP_STATE_HAS_ORDERED ? AppInfo.WARM_UP_STATE_CAN_ORDER : AppInfo.WARM_UP_STATE_HAS_ORDERED);
                    Intent intent = new Intent(Actions.APP_ORDER_OR_CANCEL);
                    intent.putExtra("appId", appInfo.getAppId());
                    intent.putExtra("warmUpState", appInfo.getWarmUpState());
                    // This button's own receiver also gets the broadcast, and the appId match
                    // makes it refresh along with any other attached button for the same app.
                    LocalBroadcaster.sendBroadcast(intent);
                    //更新消息
                    Intent userIntent = new Intent(Actions.GET_MINE_INFO);
                    LocalBroadcaster.sendBroadcast(userIntent);
                    if (appInfo.getWarmUpState() == AppInfo.WARM_UP_STATE_HAS_ORDERED) {
                        try {
                            // The old reminder with the same title is removed before a new one is
                            // added, so ordering again does not leave two reminders. A calendar
                            // failure is caught, so the dialog and analytics still run.
                            if (CalendarReminderHelper.hasReminder(context, getSubscribeTitle())) {
                                CalendarReminderHelper.removeReminder(context, getSubscribeTitle());
                            }
                            //参数上下文对象， 事件标题， 事件描述， 事件时间， 提前10分钟
                            CalendarReminderHelper.addReminder(context, getSubscribeTitle(), getSubscribeTitle(), appInfo.getOpenTimeMillis(), 10);
                            ToastUtils.show("已设置提醒，上线前10分钟提醒您。");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        AppUtils.reportOrderSuccess(notify, appInfo);
                        if (getActivityOf(BaseMagicButton.this) != null) {
                            // The open time is stored in seconds, so it is multiplied by 1000 for
                            // Date. Example: 1,000,000 seconds becomes 1,000,000,000 ms. The
                            // server message, if not empty, replaces this default text.
                            String timeString = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(appInfo.getOpenTime() * 1000L));
                            TipDialog dialog = new TipDialog(getActivityOf(BaseMagicButton.this), TextUtils.isEmpty(result.getMessage())
                                    ? "预约成功，游戏预计在" + timeString + "上线，开服前10分钟提醒您。" : result.getMessage());
                            dialog.setButtonTextColor(getContext().getResources().getColor(R.color.ppx_theme));
                            dialog.setNegativeButton("确定", v -> {

                            });
                            dialog.setHtml(true);
                            dialog.setGravity(Gravity.LEFT);
                            dialog.show();
                    }

                    Analytics.logEvent("ACTION_CLICK_ORDER_GAME_SUCCESS", appInfo.getAppId(), appInfo.getAppName());
                    EventTracker.trackDownloadOrder(appInfo, true);
                } else {
                    // On cancel, the reminder is removed only if calendar permission is granted;
                    // the cancel report and toast run right away without waiting for the
                    // permission result.
                    SdkPermissionHelper.getInstance().requestCalendarPermissions(granted -> {
                        // 已授予 request 权限
                        if (granted) {
                            try {
                                if (CalendarReminderHelper.hasReminder(context, getSubscribeTitle())) {
                                    CalendarReminderHelper.removeReminder(context, getSubscribeTitle());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    AppUtils.reportCancelOrder(appInfo);
                    ToastUtils.show("已取消预约");
                    EventTracker.trackDownloadOrder(appInfo, false);
                }
            } else {
                ToastUtils.show(TextUtils.isEmpty(result.getMessage()) ? "请求失败，请稍后重试" : result.getMessage());
            }
        }
    });

}

/**
 * For a logged-out user with no cached user info, a welfare dialog is shown instead of
 * downloading. It needs a live top activity, show type 1, non-empty content and link, and
 * AppPreferences allowing it. Its register button opens account login, and its continue button
 * starts the download. The show time is saved afterwards.
 */
public void onDownloadClick() {
    Activity activity = ActivityStack.getInstance().getTopActivity();
    UserWelfareConfigInfo userWelfareConfigInfo = SdkGlobalConfig.getInstance().getUserWelfareConfigInfo();
    if (activity != null && userWelfareConfigInfo != null && userWelfareConfigInfo.getShowType() == 1
            && !TextUtils.isEmpty(userWelfareConfigInfo.getContent()) && !TextUtils.isEmpty(userWelfareConfigInfo.getLinkUrl())
            && AppPreferences.getInstance().shouldShowWelfareDialog() && !UserSession.isLoggedIn() && UserCache.getUserInfo() == null) {
        // 未登录时先提示福利，可选择注册账号或继续下载
        TipDialog dialog = new TipDialog(activity, userWelfareConfigInfo.getContent());
        dialog.setHtml(true);
        dialog.setTitle("福利提示");
        dialog.setGravity(Gravity.LEFT);
        dialog.setPositiveButton("账号注册", new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                if (ActivityUtils.isAlive(topActivity)) {
                    topActivity.startActivity(new Intent(topActivity, LoginByAccountActivity.class));
                }
            }
        });
        dialog.setNegativeButton("继续下载", new OnClickListener() {
            @Override
            public void onClick(View v) {
                callStartDownload(BaseMagicButton.this);
            }
        });
        dialog.setDismissOnNegative(true);
        dialog.show();
        AppPreferences.getInstance().setWelfareDialogTime(System.currentTimeMillis());
    } else {
        startDownload();
    }
}

    /**
     * Same as startDownloadOrInstall with toasts turned on.
     */
    public static void startInstall(String appId, String packageName) {
        startDownloadOrInstall(appId, packageName, true);
    }

    /**
     * Gives up with an optional toast while the package is being repacked, while an install is
     * pending, or when there is no finished task whose file exists. A task that ChannelPacker can
     * pack is repacked on a new thread before installing; any other task installs on the calling
     * thread.
     */
    public static void startDownloadOrInstall(String appId, String packageName, boolean prompt) {
        if (ChannelPacker.isPacking(appId)) {
            if (prompt) {
                ToastUtils.show("正在分包中..");
            }
            return;
        }

        if (InstallHelper.getInstance().isPending(packageName)) {
            if (prompt) {
                ToastUtils.show("正在安装中..");
            }
            return;
        }

        DownloadTask task = DownloadManager.getTask(appId);
        if (task == null || task.getStatus() != DownloadManager.STATE_FINISHED ||
                (!FileUtils.isFileExists(task.getFilePath()) && !FileUtils.isFileExists(AppHelper.stripApkSuffix(task.getFilePath())))) {
            if (prompt) {
                ToastUtils.show("安装文件已删除，请重新下载");
            }
            return;
        }

        if (ChannelPacker.canPack(task)) {
            new Thread(() -> repackAndInstall(task, prompt)).start();
        } else {
            installDownloadedFile(task);
        }
    }

    /**
     * Runs on the thread started above; installs only when packChannel reports success.
     */
    public static void repackAndInstall(DownloadTask task, boolean prompt) {
        if (ChannelPacker.packChannel(task)) {
            installDownloadedFile(task);
        } else {
            if (prompt) {
                ToastUtils.show("分包失败.");
            }
        }
    }

    /**
     * Prefers the stored path and falls back to the suffix-stripped one. The app id sent to
     * analytics is parsed as a long, or -1 when it is empty, so a non-numeric id makes
     * Long.parseLong throw.
     */
    public static void installDownloadedFile(DownloadTask task) {
        String path = FileUtils.isFileExists(task.getFilePath()) ? task.getFilePath() : AppHelper.stripApkSuffix(task.getFilePath());
        InstallHelper.getInstance().install(path);
        long appIdLong = -1;
        if (!TextUtils.isEmpty(task.getAppId())) {
            appIdLong = Long.parseLong(task.getAppId());
        }
        Analytics.logEvent("ACTION_DOWNLOAD_INSTALL",
                String.valueOf(appIdLong),
                task.getTitle());
    }

    /**
     * These static helpers expose private members and fields to callers that only hold a button
     * reference.
     */
    public static DownloadWatcher getDownloadHelper(BaseMagicButton baseMagicButton) {
        return baseMagicButton.downloadHelper;
    }

    public static void callStartDownload(BaseMagicButton baseMagicButton) {
        baseMagicButton.startDownload();
    }

    public static String getSubscribeTitleOf(BaseMagicButton baseMagicButton) {
        return baseMagicButton.getSubscribeTitle();
    }

    public static Activity getActivityOf(BaseMagicButton baseMagicButton) {
        return baseMagicButton.getCurrActivity();
    }

    /**
     * Used as the reminder's title, description and lookup key, so ordering and cancelling must
     * produce the same string for hasReminder and removeReminder to match.
     */
    private String getSubscribeTitle() {
        return "《" + appInfo.getAppName() + "》在10分钟后上线啦～";
    }

    /**
     * Uses the button's own context when it is a live Activity, otherwise the top activity from
     * ActivityStack if it is alive, otherwise null.
     */
    private Activity getCurrActivity() {
        if ((getContext() instanceof Activity) && ActivityUtils.isAlive((Activity) getContext())) {
            return (Activity) getContext();
        }
        return ActivityUtils.isAlive(ActivityStack.getInstance().getTopActivity()) ? ActivityStack.getInstance().getTopActivity() : null;
    }

    /**
     * A denied permission ends the order flow silently; no dialog is shown.
     */
    private void onPermissionResult(boolean passPermission) {
        // 已授予 request 权限
        if (passPermission) {
            showOrderDialog();
        }
    }
    public void setRebateMode(boolean rebateMode) {
        this.rebateMode = rebateMode;
    }

}
