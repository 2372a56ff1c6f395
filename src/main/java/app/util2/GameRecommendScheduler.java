/*
 * Schedules a delayed game-recommendation popup on the main thread. scheduleShow posts a single
 * RecommendTask through a shared Handler after a delay in seconds, read from the remote
 * popupInterval array at index showCount. When the timer fires, the task sets recommendPending and
 * fetches a recommendation in the background. The dialog is shown only if the current activity is
 * MainActivity with its main tab selected. Each dialog shown advances showCount, so the next
 * schedule uses the next interval; scheduling stops once showCount reaches the array length or
 * when remote config or preferences turn it off. All state is static and shared by these methods.
 */
package app.util2;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.UiThread;

import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.dialog.GameRecommendDialog;

import lifecycle.ActivityStack;
import app.api.GiftLoader;
import app.common.RemoteConfig;
import log.Logger;
import app.popup.TaskRunner;
import stats.StatisticsAgent;

/**
 * 游戏推荐弹窗调度器
 */

public class GameRecommendScheduler {
    /**
     * Set from the moment a task fires until its result is handled, and blocks scheduleShow from
     * posting another task in that window.
     */
    public static boolean recommendPending;
    public static Handler handler;
    /**
     * Number of dialogs shown so far in this process, which is also the index into popupInterval.
     */
    public static int showCount;
    public static RecommendTask recommendTask;

    @UiThread
    public static void scheduleShow() {
        // Any value other than 1 stops scheduling and drops the handler and task, so a later call
        // starts fresh.
        if (RemoteConfig.isPopupRecommend != 1) {
            //非调度状态
            handler = null;
            recommendTask = null;
            return;
        }

        int[] popupIntervals = RemoteConfig.popupInterval;
        if (popupIntervals != null) {
            // Working on a copy means later changes to the remote array's elements do not affect
            // this scheduling pass.
            popupIntervals = popupIntervals.clone();
        }
        final int showCount = GameRecommendScheduler.showCount;

        // Example: with intervals {30, 60} and showCount 2 the index is past the end, so
        // scheduling stops for good.
        if (!AppPreferences.getInstance().shouldShowGameRecommend() ||
                popupIntervals == null || showCount >= popupIntervals.length) {
            handler = null;
            recommendTask = null;
            return;
        }

        PopupManager popupManager = PopupManager.getInstance();
        // When the popup manager refuses, the handler and task are kept so a later call can still
        // schedule.
        if (!popupManager.isRecommendCanShow()) {
            return;
        }

        if (recommendPending) {
            //已有推荐任务在执行中，不重复调度
            return;
        }

        if (recommendTask == null) {
            recommendTask = new RecommendTask();
        }
        if (handler == null) {
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread as @UiThread requires.
            handler = new Handler();
        } else {
            //移除之前的任务
            handler.removeCallbacks(recommendTask);
        }

        // Example: intervals {30, 60} and showCount 1 post the task 60,000 ms later.
        handler.postDelayed(recommendTask, popupIntervals[showCount] * 1000L);
    }

    @UiThread
    public static void cancelShow() {
        if (handler != null && recommendTask != null) {
            handler.removeCallbacks(recommendTask);
        }
    }

    public static class RecommendTask implements Runnable {

        @Override
        public void run() {
            //表示定时器已到期，显示推荐弹框被挂起
            recommendPending = true;
            TaskRunner.runInBackground(new TaskRunner.BackgroundJob<GameRecommendInfo>() {
                @Override
                public GameRecommendInfo call() {
                    return GiftLoader.fetchRecommendGame();
                }
            }, new TaskRunner.ResultCallback<GameRecommendInfo>() {
                @Override
                public void onResult(GameRecommendInfo game) {
                    Activity current = ActivityStack.getInstance().getCurrentActivity();
                    // Leaving the main page or tab ends this round without rescheduling; a later
                    // scheduleShow call must start the next one.
                    if (!(current instanceof MainActivity)) {
                        recommendPending = false;
                        return;
                    }
                    MainActivity main = (MainActivity) current;
                    if (!main.isMainTabSelected()) {
                        recommendPending = false;
                        return;
                    }

                    // The pending flag is cleared before rescheduling so scheduleShow is not
                    // blocked; a null result leaves showCount unchanged, so the same interval is
                    // used again.
                    if (game == null) {
                        recommendPending = false;
                        scheduleShow();
                        return;
                    }
                    recommendPending = false;
                    // Advancing before showing makes logShow receive a count starting at 1: the
                    // first dialog logs count 1.
                    nextShowCount();

                    Logger.debug(PopupManager.TAG, "====显示推荐弹窗===");

                    new GameRecommendDialog(current, game).show();

                    logShow(getShowCount());
                }
            });
        }

        public final void logShow(int showCount) {
            switch (showCount) {
                case 1:
                    StatisticsAgent.onEvent("NEW_OPEN_GAME_REC_DIALOG_FIRST_SHOW");
                    break;
                case 2:
                    StatisticsAgent.onEvent("NEW_OPEN_GAME_REC_DIALOG_SECOND_SHOW");
                    break;
                case 3:
                    StatisticsAgent.onEvent("NEW_OPEN_GAME_REC_DIALOG_THIRD_SHOW");
                    break;
                // Counts above 3 record no event.
                default:
                    break;
            }
        }
    }

    public static int getShowCount() {
        return showCount;
    }

    public static int nextShowCount() {
        return showCount++;
    }
}
