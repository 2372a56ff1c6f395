/*
 * Builds an ordered list of popup tasks once, when the singleton is constructed, and then works
 * through a copy of that list one task at a time from a Handler polling loop that runs while the
 * main screen is on top. Each pass takes the head task and calls checkShow. That starts the task's
 * doCheckShow once on a visible MainActivity, and on later passes reports whether markDone has
 * been called and the task's dialog is closed; only then is the task reset and removed. Tasks
 * share static and instance flags (popupShown, channelGiftShown, returnTaskShown,
 * recommendCanShow), which let later tasks skip themselves and slow the polling. execute starts or
 * restarts the queue; on a login-triggered rerun after a finished queue, tasks whose isRecheckable
 * returns false are dropped without being checked.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lifecycle.ActivityStack;
import app.api.FestivalPopApi;
import app.common.RemoteConfig;
import core.AppContext;
import home.HomeDataHolder;
import image.ImageOptions;
import log.Logger;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import app.price.AppSettings;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.ui.AppHelper;
import app.ui.dialog.BaseVipDialog;
import account.UserSession;

import com.brivivia.android.common.entity.ChannelGiftConfig;
import com.brivivia.android.common.entity.FestivalPopInfo;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.ui.activity.GuideActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.dialog.FestivalPopDialog;
import com.brivivia.android.ui.dialog.NewbieWelfareDialog;
import com.brivivia.android.ui.dialog.UserReturnTaskDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.bumptech.glide.Glide;

import dialog.ChannelGiftDialog;
import dialog.ConnectionVipDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 全局弹窗管理器，按队列依次在主界面检测并展示各类弹窗。
 */
public class PopupManager {

    /**
     * Log tag used by the manager, every task and every callback below.
     */
    public static final String TAG = "i0";

    // ========== 单例 ==========

    /** 单例实例 */
    public static PopupManager INSTANCE;

    /**
     * 获取单例实例。
     */
    public static synchronized PopupManager getInstance() {
        // Creation is guarded by the class lock, so the constructor runs once and every add*
        // method's registration-time checks are evaluated only at the first getInstance call.
        if (INSTANCE == null) {
            INSTANCE = new PopupManager();
        }
        return INSTANCE;
    }

    // ========== 字段 ==========

    /** 所有任务列表 */
    public List<PopupTask> tasks = new LinkedList<>();

    /** 待执行队列 */
    public List<PopupTask> pendingTasks;

    /** 是否推荐弹窗可展示 */
    public boolean recommendCanShow = false;

    /** 渠道礼包是否已展示 */
    public static boolean channelGiftShown;

    /** 是否有弹窗已被展示 */
    public boolean popupShown = false;

    /** 回流任务是否已展示 */
    public static boolean returnTaskShown;

    /** 队列轮询 Handler */
    public Handler handler;

    /** 队列是否已执行完毕 */
    public boolean queueFinished;

    // ========== 构造 ==========

    public PopupManager() {
        // 初始化各弹窗任务
        // 0. 渠道礼包 —— 仅默认渠道
        addChannelGiftTask();
        // 1. 回流任务
        addReturnTask();
        // 2. 新人福利 —— 已登录不展示
        addNewbieWelfareTask();
        // 3. 建联弹窗
        addLinkPopupTask();
        // 4. 节假日活动
        addFestivalTask();
        // 5. 专属推荐
        addExclusiveRecommendTask();
    }

    // ========== 公开入口 ==========

    /**
     * 执行所有注册的弹窗任务。
     *
     * @param isFromLoginSuccess 是否从登录成功触发，为 true 时重新生成待执行队列并重置回流任务标记
     */
    public void execute(boolean isFromLoginSuccess) {
        Logger.debug(TAG, "excute:isFromLoginSuccess=" + isFromLoginSuccess);

        // 首次执行或登录成功时，重新从 tasks 复制出待执行队列
        if (this.pendingTasks == null && !this.queueFinished || isFromLoginSuccess) {
            // Because && binds tighter than ||, this runs when no queue exists and none has
            // finished yet, or on any login-triggered call. The copy lets removals from
            // pendingTasks leave tasks intact for later reruns; a call while a queue is still
            // pending keeps that queue.
            this.pendingTasks = new LinkedList<>(tasks);
        }

        Logger.debug(TAG, "excute: 执行完毕了么=" + queueFinished);

        // After a queue has finished and pendingTasks was set to null, a non-login call reaches
        // here with null and does nothing.
        if (this.pendingTasks != null) {
            // Each run clears recommendCanShow and cancels any scheduled recommendation, so the
            // recommend task schedules it again when it reaches the head of this queue.
            resetReturnTaskShown(isFromLoginSuccess);
            this.recommendCanShow = false;
            GameRecommendScheduler.cancelShow();

            // 打印待执行队列
            Logger.debug(TAG, "查看队列:");
            for (PopupTask pt : pendingTasks) {
                Logger.debug(TAG, "name=" + pt.getName());
            }

            startQueue();
        }
    }

    // ========== 各任务的初始化 ==========

    /**
     * 添加渠道礼包任务。
     */
    public final void addChannelGiftTask() {
        // Registration happens in the constructor, so non-default channels never get this task for
        // the life of the process.
        if (!ChannelUtils.isDefaultChannel()) {
            return;
        }
        // The dialog field keeps the last dialog this task created, so isShowing can hold the
        // queue until that dialog closes.
        tasks.add(new PopupTask("渠道礼包弹窗") {
            public ChannelGiftDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.debug(TAG, "=====渠道礼包弹窗==== doCheckShow ");
                // The remote config is read at check time, not at registration, so a value that
                // arrives after construction is still used.
                ChannelGiftConfig config = RemoteConfig.gameReferralTraffic;
                if (AppPreferences.getInstance().shouldShowChannelGiftDialog() && config != null &&
                        config.isPopupGiftValid()) {
                    // The dialog is attached to the current top activity rather than to the
                    // activity passed in by checkShow.
                    Activity topActivity = ActivityStack.getInstance().getTopActivity();
                    dialog = new ChannelGiftDialog(topActivity, config.getGiftImg(), config.getAppId());
                    dialog.show();

                    Logger.debug(TAG, "=====渠道礼包弹窗==== act=" + topActivity + ",config=" + config);

                    AppPreferences.getInstance().resetChannelGiftDialog();
                    // The festival task reads channelGiftShown and skips itself on the default
                    // channel once this gift dialog has been shown.
                    channelGiftShown = true;
                    popupShown = true;
                }
                // markDone runs whether or not a dialog was shown; isReady still keeps this task
                // at the head until an open dialog is dismissed.
                markDone();
            }

            @Override
            public boolean isRecheckable() {
                return true;
            }

            @Override
            public boolean isShowing() {
                return dialog != null && dialog.isShowing();
            }

            @Override
            public boolean isPersistent() {
                return false;
            }
        });
    }

    /**
     * 添加回流任务。
     */
    public final void addReturnTask() {
        tasks.add(new PopupTask("回归任务弹窗") {
            public UserReturnTaskDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.debug(TAG, "=====回归任务弹窗==== doCheckShow ");
                ReturnTaskInfo returnTaskInfo = RemoteConfig.returnTask;
                // Shows only when the remote return-task info exists with a positive end time and
                // the per-user preference allows it. The per-user flag is written before the
                // dialog is created.
                if (returnTaskInfo != null && returnTaskInfo.getEndTime() > 0 &&
                        AppPreferences.getInstance().shouldShowReturnBackDialog(UserSession.getUserId())) {
                    AppPreferences.getInstance().setFirstShowReturnBackDialog(UserSession.getUserId(), false);

                    Logger.debug(TAG, "=====回归任务弹窗=" + RemoteConfig.returnTask);
                    dialog = new UserReturnTaskDialog(activity, RemoteConfig.returnTask);
                    dialog.show();
                    // When the user is logged in, the festival task checks returnTaskShown and
                    // skips itself; only a login-triggered execute clears the flag through
                    // resetReturnTaskShown.
                    returnTaskShown = true;
                    popupShown = true;
                }
                markDone();
            }

            @Override
            public boolean isRecheckable() {
                return true;
            }

            @Override
            public boolean isShowing() {
                return dialog != null && dialog.isShowing();
            }

            @Override
            public boolean isPersistent() {
                return false;
            }
        });
    }

    /**
     * 添加新人福利任务。
     * 仅在从未登录过、当前未登录且今天尚未展示过时添加。
     */
    public final void addNewbieWelfareTask() {
        // 该开关开启时不提示
        if (AppHelper.isOtherConfigEnabled()) {
            // Every check in this method runs once, in the constructor, so the newbie task is
            // either in the list for the whole process or absent from it.
            return;
        }
        // 有游戏引流配置不提示
        if (HomeDataHolder.popAppInfo != null) {
            Logger.debug(TAG, "=====> 新人福利提示弹窗 有游戏引流配置。不显示喔。info=" + HomeDataHolder.popAppInfo);
            return;
        }
        // 曾经登录过的不提示
        int lastLoginType = AppPreferences.getInstance().getLastLoginType();
        // -1 is the value this code treats as "never logged in"; any other stored login type keeps
        // the task out.
        if (lastLoginType != -1) {
            Logger.debug(TAG, "=====> 新人福利提示弹窗.已经登录过,不显示。");
            return;
        }
        // 已登录用户不弹
        if (UserSession.isLoggedIn()) {
            Logger.debug(TAG, "=====> 新人福利提示弹窗.已登录状态下，不显示");
            return;
        }
        // 检查时间：今天是否已经展示过
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String todayStr = d.format(date);
        long timeLong = AppPreferences.getInstance().getNewbieWelfareDialogTime(null);
        String lastShownStr = d.format(new Date(timeLong));
        if (TextUtils.equals(lastShownStr, todayStr)) {
            Logger.debug(TAG, "=====> 新人福利提示弹窗.今天已经显示过,不显示。");
            return;
        }
        Logger.debug(TAG, "=====> 新人福利提示弹窗.未登录状态下，今日首次可以显示");
        tasks.add(new NewbieWelfareTask(PopupManager.this, "新人福利提示弹窗"));
    }

    /**
     * 添加建联任务。
     */
    public final void addLinkPopupTask() {
        // This task returns true from isPersistent, so the 4 s timeout in checkShow never marks it
        // done; only the branches below and the image callbacks do.
        tasks.add(new PopupTask("建联弹窗") {
            public ConnectionVipDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.debug(TAG, "=====建联弹窗==== doCheckShow");
                if (UserSession.isLoggedIn()) {
                    // 已登录，检查建联配置
                    VipServiceConfigInfo vipServiceConfigInfo = null;
                    if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
                        vipServiceConfigInfo = SdkGlobalConfig.getInstance()
                                .getOtherScatteredConfigInfo().getVipServiceConfigInfo();
                    }
                    // Continues only when the config exists, the relation status is not 1, and
                    // both AppSettings reminder checks return true; any other case finishes the
                    // task without a dialog.
                    if (vipServiceConfigInfo == null ||
                            vipServiceConfigInfo.getRelationStatus() == 1 ||
                            !AppSettings.getDefault().isVipDialogNoReminderToday() ||
                            !AppSettings.getDefault().isVipDialogNoReminder()) {
                        Logger.debug(TAG, "=====建联弹窗==== 不满足显示条件");
                        markDone();
                        return;
                    }

                    Logger.debug(TAG, "=====建联弹窗==== 用户已登录，已满足显示条件");
                    // Visibility is checked before the image request and again in onResourceReady,
                    // because the activity can be hidden or destroyed while the background image
                    // loads.
                    if (!ActivityUtils.isActivityValid(activity) || !ActivityUtils.isActivityVisible(activity)) {
                        markDone();
                        return;
                    }

                    Logger.debug(TAG, "=====建联弹窗==== mainActivity 可视。");

                    // 先创建弹窗，背景图加载完成后再展示
                    dialog = new ConnectionVipDialog(activity);
                    // The request is bound to the application context, so it is not cancelled with
                    // the activity. The callback therefore rechecks the activity itself.
                    Glide
                            .with(AppContext.getContext())
                            .asBitmap()
                            .load(vipServiceConfigInfo.getServiceQrBackground())
                            .diskCacheStrategy(ImageOptions.DEFAULT)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap bitmap,
                                                            @Nullable Transition<? super Bitmap> transition) {
                                    if (!ActivityUtils.isActivityValid(activity) || !ActivityUtils.isActivityVisible(activity)) {
                                        markDone();
                                        return;
                                    }
                                    // markDone follows the show call, but isReady keeps the queue
                                    // waiting until the user closes the dialog.
                                    BaseVipDialog.showAndAnimate(dialog);
                                    markDone();
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    // A failed image load finishes the task without showing
                                    // anything, so the queue is not stuck on a persistent task.
                                    markDone();
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                    // Returning here skips the trailing markDone, leaving completion to the Glide
                    // callbacks above.
                    return;
                } else {
                    Logger.debug(TAG, "=====建联弹窗==== 用户未登录，不显示");
                }
                // Reached only when the user is not logged in.
                markDone();
            }

            @Override
            public boolean isRecheckable() {
                return true;
            }

            @Override
            public boolean isShowing() {
                return dialog != null && dialog.isShowing();
            }

            @Override
            public boolean isPersistent() {
                return true;
            }
        });
    }

    /**
     * 添加节假日活动任务。
     */
    public final void addFestivalTask() {
        tasks.add(new FestivalPopTask(PopupManager.this, "节假日活动弹窗"));
    }

    /**
     * 添加专属推荐任务。
     */
    public final void addExclusiveRecommendTask() {
        tasks.add(new PopupTask("专属推荐弹窗") {

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.debug(TAG, "=====专属推荐弹窗 =====doCheckShow isCanShow="
                        + recommendCanShow);
                // recommendCanShow stays true for the rest of the run, so scheduleShow is called
                // at most once per execute even if this task is checked again.
                if (!recommendCanShow) {
                    // 仅在本轮首次执行时开始推荐
                    recommendCanShow = true;
                    GameRecommendScheduler.scheduleShow();
                }
                // popupShown is set even though no dialog is shown here, so polling drops to the
                // 1000 ms interval once this task has run.
                popupShown = true;
                markDone();
            }

            @Override
            public boolean isRecheckable() {
                return true;
            }

            @Override
            public boolean isShowing() {
                // Always false, so this task is removed on the first pass after markDone.
                return false;
            }

            @Override
            public boolean isPersistent() {
                return false;
            }
        });
    }

    // ========== 队列执行核心 ==========

    /**
     * 启动弹窗队列轮询。
     */
    public final void startQueue() {
        // An empty queue is cleared and nothing is posted. A null queue falls through, and
        // queueRunner stops on it at once.
        if (this.pendingTasks != null && this.pendingTasks.size() == 0) {
            this.pendingTasks = null;
            return;
        }

        if (this.handler == null) {
            // The no-argument Handler binds to the calling thread's Looper, so the first
            // startQueue call must come from a thread that has one. The dialogs shown later need
            // that to be the main thread.
            this.handler = new Handler();
        }

        // Removing before posting keeps repeated execute calls from running two polling loops at
        // the same time.
        this.handler.removeCallbacks(this.queueRunner);
        this.handler.post(this.queueRunner);
    }

    /**
     * 队列执行逻辑（Runnable）。
     */
    public Runnable queueRunner = new Runnable() {

        @Override
        public void run() {
            try {
                // A null queue ends the loop; nothing is reposted until startQueue is called
                // again.
                if (pendingTasks == null) {
                    handler.removeCallbacks(queueRunner);
                    return;
                }

                // Tasks are taken only from the head, so a task waiting on its dialog or callback
                // blocks every task behind it.
                if (canShowPopups() && pendingTasks.size() > 0) {
                    try {
                        PopupTask task = pendingTasks.get(0);
                        // 队列已执行完毕过时，无需再次检测的任务直接移除；否则检测完成后移除
                        if (queueFinished && !task.isRecheckable() || task.checkShow()) {
                            Logger.debug(TAG, "=====remove:" + task.getName());
                            // The same task objects live in tasks and in every later copy, so
                            // reset clears started, startTime and checked before a task can run in
                            // another queue.
                            task.reset();
                            pendingTasks.remove(task);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A task that throws is dropped from the head, so the exception cannot
                        // stall the rest of the queue.
                        pendingTasks.remove(0);
                    }
                    // queueFinished becomes true only here, when the last task is removed; execute
                    // reads it when it decides whether to rebuild the queue.
                    if (pendingTasks.size() == 0) {
                        pendingTasks = null;
                        queueFinished = true;

                        Logger.debug(TAG, "run: 执行完毕");
                    }
                }

                // 只要当前在 MainActivity 或者有数据，就一直 post
                if (isMainActivityTop() || pendingTasks.size() > 0) {
                    // The loop polls every 50 ms until any task sets popupShown, and every 1000 ms
                    // after that.
                    int delay = 50;
                    if (popupShown) {
                        // 已有弹窗展示过时，降低轮询频率
                        delay = 1000;
                    }
                    handler.postDelayed(this, delay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // ========== 辅助方法 ==========

    public final boolean isMainActivityTop() {
        return ActivityStack.getInstance().getTopActivity() instanceof MainActivity;
    }

    /** Popups wait while the first-launch guide is open. */
    public final boolean canShowPopups() {
        return GuideActivity.shown;
    }

    public boolean isRecommendCanShow() {
        return recommendCanShow;
    }

    public final void resetReturnTaskShown(boolean isFromLoginSuccess) {
        // Only login-triggered runs clear the flag, so the festival task skips itself again after
        // a return dialog only until the next login.
        if (isFromLoginSuccess) {
            returnTaskShown = false;
        }
    }

    // ========== 内部任务容器 ==========

    /**
     * 弹窗任务基类。
     */
    public abstract static class PopupTask {

        public String name;

        /** 开始时间 */
        public long startTime;

        /** 是否已开始 */
        public boolean started;

        /** 是否已完成（markDone 调用过） */
        public boolean checked;

        public PopupTask(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Needed before a task object is reused in a later queue; otherwise started and checked
         * from the previous run would make it finish without running doCheckShow.
         */
        public void reset() {
            this.started = false;
            this.startTime = 0;
            this.checked = false;
        }

        /**
         * 执行弹窗检测。
         */
        public abstract void doCheckShow(MainActivity activity);

        public void markDone() {
            this.checked = true;
        }

        /**
         * 任务已完成且弹窗未在展示。
         */
        public boolean isReady() {
            // Both conditions are needed: a task that called markDone but still has its dialog
            // open keeps the queue waiting.
            return this.checked && !isShowing();
        }

        /**
         * 当前任务是否正在展示中。
         */
        public abstract boolean isShowing();

        /**
         * 在可见的主界面上开始检测；非持久任务开始超过 4S 后视为完成。
         * 返回任务是否已完成。
         */
        public boolean checkShow() {
            // Until the top activity is a visible MainActivity with no splash showing, the task is
            // neither started nor timed, and the call reports not ready.
            Activity topActivity = ActivityStack.getInstance().getTopActivity();
            if (topActivity instanceof MainActivity) {
                if (!ActivityUtils.isActivityVisible(topActivity)) {
                    return false;
                }
                if (MainActivity.splashShowing) {
                    return false;
                }
                // doCheckShow runs only on the first eligible call; later calls only check the
                // timeout and readiness.
                if (!started) {
                    startTime = System.currentTimeMillis();
                    started = true;
                    doCheckShow((MainActivity) topActivity);
                } else {
                    // Example: a task started at 10000 ms is marked done on the first poll after
                    // 14000 ms, such as 14001 (difference 4001). Since polls are 50 or 1000 ms
                    // apart, the timeout is seen up to one interval late.
                    if (System.currentTimeMillis() - startTime > 4000L) {
                        // 超过 4S 不管它
                        if (!isPersistent()) {
                            markDone();
                        }
                    }
                }
                return isReady();
            }
            return false;
        }

        /**
         * 返回 true 表示不受 4S 超时限制，需等待任务自行完成。
         */
        public abstract boolean isPersistent();

        /**
         * 返回 true 表示队列已执行完毕后再次执行时，该任务仍需重新检测。
         */
        public abstract boolean isRecheckable();
    }

    /**
     * 新人福利提示弹窗任务。
     */
    private class NewbieWelfareTask extends PopupTask {

        private NewbieWelfareDialog newbieDialog;
        /**
         * Kept so the image target can set popupShown on this manager after the dialog is shown.
         */
        private final PopupManager manager;

        NewbieWelfareTask(PopupManager mgr, String name) {
            super(name);
            this.manager = mgr;
        }

        @Override
        public void doCheckShow(MainActivity activity) {
            String rewardPopImgUrl = RemoteConfig.welfareImg;
            Logger.debug(TAG, "=====> 新人福利提示弹窗====，doCheckShow， imgUrl=" + rewardPopImgUrl);
            // Without an image URL the task finishes at once; with one, completion waits for the
            // image target's callbacks, since this task is persistent.
            if (!TextUtils.isEmpty(rewardPopImgUrl)) {
                Glide
                        .with(BaseApplication.getAppContext())
                        .load(rewardPopImgUrl)
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .into(new NewbieWelfareImageTarget(this, activity));
            } else {
                markDone();
            }
        }

        @Override
        public boolean isRecheckable() {
            // False, so a login rerun after a finished queue removes this task without showing it
            // again.
            return false;
        }

        @Override
        public boolean isShowing() {
            return newbieDialog != null && newbieDialog.isShowing();
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        /**
         * 图片加载完成后展示新人福利弹窗。
         */
        private class NewbieWelfareImageTarget extends CustomTarget<Drawable> {
            private final NewbieWelfareTask task;
            private final MainActivity activity;

            NewbieWelfareImageTarget(NewbieWelfareTask task, MainActivity activity) {
                this.task = task;
                this.activity = activity;
            }

            @Override
            public void onResourceReady(@NonNull Drawable resourceBig,
                                        @Nullable Transition<? super Drawable> transition) {
                // The dialog and the stored time are written only when the activity is still valid
                // and visible; either way the task is marked done below.
                if (ActivityUtils.isActivityValid(activity) && ActivityUtils.isActivityVisible(activity)) {
                    // 展示
                    Logger.debug(TAG, "=====> 新人福利提示弹窗，resourceBig=" + resourceBig);
                    task.newbieDialog = new NewbieWelfareDialog(activity, resourceBig);
                    task.newbieDialog.show();
                    task.manager.popupShown = true;

                    // 设置今天已经显示
                    long nowTime = System.currentTimeMillis();
                    // Stores the current time, which addNewbieWelfareTask compares by calendar day
                    // the next time the manager is constructed.
                    AppPreferences.getInstance().setNewbieWelfareDialogTime(null, nowTime);
                } else {
                    Logger.debug(TAG, "=====> 新人福利提示弹窗,界面不可见，不显示");
                }
                task.markDone();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                task.markDone();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        }
    }

    /**
     * 节假日活动任务。
     */
    private class FestivalPopTask extends PopupTask {

        private FestivalPopDialog festivalDialog;
        private final PopupManager manager;

        FestivalPopTask(PopupManager mgr, String name) {
            super(name);
            this.manager = mgr;
        }

        @Override
        public void doCheckShow(MainActivity activity) {
            Logger.debug(TAG, "=====节假日活动弹窗==== doCheckShow ");
            // 已登录且已展示回流任务时不展示
            if (UserSession.isLoggedIn() && returnTaskShown) {
                markDone();
                return;
            }
            // 已展示渠道礼包时不展示
            if (ChannelUtils.isDefaultChannel() && channelGiftShown) {
                markDone();
                return;
            }

            // 后台请求节假日活动信息
            TaskRunner.runInBackground(new FestivalRequest(this), new FestivalResultCallback(this, activity));
        }

        @Override
        public boolean isRecheckable() {
            // False, so after the first finished queue a login rerun removes this task without
            // another request.
            return false;
        }

        @Override
        public boolean isShowing() {
            return festivalDialog != null && festivalDialog.isShowing();
        }

        @Override
        public boolean isPersistent() {
            return true;
        }

        /**
         * 后台请求节假日活动信息。
         */
        private class FestivalRequest extends TaskRunner.BackgroundJob<FestivalPopApi.FestivalPopResult> {
            private final FestivalPopTask task;

            FestivalRequest(FestivalPopTask task) {
                this.task = task;
            }

            @Override
            public FestivalPopApi.FestivalPopResult call() {
                Logger.debug(TAG, "=====节假日活动弹窗  发起请求=====");
                // A new API object is created for each request; the result is passed to
                // FestivalResultCallback.onResult.
                return new FestivalPopApi().fetchFestivalPop();
            }
        }

        /**
         * 请求结果回调。
         */
        private class FestivalResultCallback extends TaskRunner.ResultCallback<FestivalPopApi.FestivalPopResult> {
            private final FestivalPopTask task;
            private final MainActivity activity;

            FestivalResultCallback(FestivalPopTask task, MainActivity activity) {
                this.task = task;
                this.activity = activity;
            }

            @Override
            public void onResult(FestivalPopApi.FestivalPopResult result) {
                // An unsuccessful result finishes the task without a dialog.
                if (result.isSuccess()) {
                    Logger.debug(TAG, "=====节假日活动弹窗  请求结束=====");
                    SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date();
                    String todayStr = d.format(date);
                    FestivalPopInfo festivalPopInfo = result.getFestivalPop();
                    long timeLong = AppPreferences.getInstance().getFestivalDialogTime();

                    // Loads the image only when no festival dialog is already showing, the
                    // response carries popup info, and the stored festival time does not fall on
                    // today's date string.
                    if (!FestivalPopDialog.showing && festivalPopInfo != null &&
                            !TextUtils.equals(d.format(new Date(timeLong)), todayStr)) {
                        Logger.debug(TAG, "=====节假日活动弹窗  festivalPopInfo=" + festivalPopInfo);
                        Logger.debug(TAG, "=====节假日活动弹窗  加载大图");
                        Glide
                                .with(BaseApplication.getAppContext())
                                .load(festivalPopInfo.getIcon())
                                .diskCacheStrategy(ImageOptions.DEFAULT)
                                .into(new FestivalImageTarget(this, festivalPopInfo));
                    } else {
                        task.markDone();
                    }
                } else {
                    task.markDone();
                }
            }

            /**
             * 图片加载完成后展示节假日活动弹窗。
             */
            private class FestivalImageTarget extends CustomTarget<Drawable> {
                private final FestivalResultCallback callback;
                private final FestivalPopInfo info;

                FestivalImageTarget(FestivalResultCallback callback, FestivalPopInfo info) {
                    this.callback = callback;
                    this.info = info;
                }

                @Override
                public void onResourceReady(@NonNull Drawable resourceBig,
                                            @Nullable Transition<? super Drawable> transition) {
                    Logger.debug(TAG, "=====节假日活动弹窗  加载大图完成====");
                    // The activity is checked again because it may have been hidden while the
                    // request and image load were running.
                    if (ActivityUtils.isActivityValid(callback.activity) && ActivityUtils.isActivityVisible(callback.activity)) {
                        Logger.debug(TAG, "=====节假日活动弹窗，界面可见时，展示=====");
                        callback.task.festivalDialog = new FestivalPopDialog(callback.activity, resourceBig, info);
                        callback.task.festivalDialog.show();
                        callback.task.manager.popupShown = true;
                    }
                    // markDone runs whether or not the dialog was shown; isReady still waits for
                    // an open dialog to close.
                    callback.task.markDone();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A failed image load finishes the task so the persistent festival task does
                    // not block the queue.
                    callback.task.markDone();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            }
        }
    }
}
