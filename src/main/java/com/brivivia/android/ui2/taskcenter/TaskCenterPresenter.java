/*
 * Drives the task list: it loads pages of tasks of one type, claims rewards, reports finished
 * tasks and keeps the logged-in user's score in UserSession in step with server replies. Page
 * loads and claims are asynchronous and answer through bus events handled in onEvent. Task reports
 * run on a background job with a callback. Every score change is written to UserSession and
 * announced as a USER_INFO_CHANGED broadcast. onReceive listens for that same broadcast and pushes
 * the score to the view, so a claim updates the view's score both directly and through the
 * broadcast.
 */
package com.brivivia.android.ui2.taskcenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.price.ActivityUtils;

import api.remote.Feedback;

import app.model.ActiveIntegralResp;

import app.api.MakeMoneyTasks;
import app.api.IntegralExchange;

import util.LocalBroadcaster;
import util.EventBus;

import account.UserSession;

import result.ParseResult;
import result.ResultHelper2;

import app.popup.TaskRunner;

public class TaskCenterPresenter extends ListPresenter<TaskCenterPresenter.TaskCenterView, MakeMoneyTaskInfo> {
    public int taskType;

    /** Set while this list's claim waits for its result, which is posted to every claim's listeners. */
    public boolean claiming;

    public TaskCenterPresenter(TaskCenterView view, int taskType) {
        super(view);
        this.taskType = taskType;
        // Every instance registers for claim results, which is why the claiming flag is needed to
        // tell them apart.
        EventBus.register(this, "BUS_GET_ACTIVE_INTEGRAL");
    }

    @Override
    public void loadPage(String token, int page, String key) {
        // Each page asks the server for 10 tasks of this presenter's type.
        MakeMoneyTasks.loadMakeMoneyTasksAsync(token, taskType, page, key, 10);
    }

    public void receiveReward(String token, int score) {
        view.showRequestProgress();
        // The flag is set before the request starts, so the result event is accepted even if it
        // arrives quickly.
        claiming = true;
        IntegralExchange.getActiveIntegralAsync(token, score);
    }

    public void reportTask(final String token) {
        view.showReportingProgress();
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<Feedback>() {
            @Override
            public Feedback call() {
                return new Feedback().feedback(token);
            }
        }, new TaskRunner.ResultCallback<Feedback>() {
            @Override
            public void onResult(Feedback result) {
                // The callback may run after the screen is gone, so a dead view gets nothing.
                if (!ActivityUtils.isAlive(view)) {
                    return;
                }
                if (result.isSuccess()) {
                    view.onTaskReportSucceeded();
                } else {
                    view.onTaskReportFailed();
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.equals(action, SDKActions.USER_INFO_CHANGED)) {
            if (UserSession.isLoggedIn()) {
                view.updateIntegral(UserSession.getUserInfo().getScore());
            }
        }
    }

    @Override
    public void addFilterActions(ArrayList<String> actions) {
        super.addFilterActions(actions);
        // Without this action in the filter, onReceive would never see score changes.
        actions.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onEvent(String key, Object... args) {
        super.onEvent(key, args);
        // Page results carry the bottom-bar tips in the same event arguments, so they are read on
        // both first and later pages.
        if (refreshAction.equals(key) || loadMoreAction.equals(key)) {
            handleTaskTips(args);
        }
        // A claim's result belongs to the list that asked (other lists and pages claim too).
        if ("BUS_GET_ACTIVE_INTEGRAL".equals(key) && claiming) {
            // Clearing the flag before handling makes one claim produce at most one handling; a
            // later event with no new claim is ignored.
            claiming = false;
            handleActiveIntegral(args);
        }
    }

    public final void handleActiveIntegral(Object... args) {
        if (!ActivityUtils.isAlive(view)) {
            return;
        }
        ParseResult resultObj = ResultHelper2.parse(args);
        if (resultObj.isSuccess()) {
            ActiveIntegralResp result = (ActiveIntegralResp) resultObj.getData();
            // Only code 1 with a returned task counts as success; every other outcome hides the
            // progress dialog and shows the parsed error instead.
            if (result != null && result.getCode() == 1 && result.getTask() != null) {
                //跟新任务状态
                view.onTaskRewarded(result.getScore(), result.getMessage(), result.getTask(), result.getPosition());
                //更新用户当前的积分
                if (UserSession.isLoggedIn() && result.getScore() != UserSession.getUserInfo().getScore()) {
                    // The score is narrowed to int, and the broadcast is sent only when the value
                    // differs, so an unchanged score triggers nothing.
                    UserSession.getUserInfo().setScore((int) result.getScore());
                    LocalBroadcaster.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            } else {
                view.hideProgress();
                showError(resultObj.getError());
            }
        } else {
            view.hideProgress();
            showError(resultObj.getError());
        }
    }

    public final void handleTaskTips(Object... args) {

        // At least 8 arguments are required, so 7 or fewer return early, although only indices 1
        // to 3 are read.
        if (args == null || args.length <= 7) {
            return;
        }

        try {
            String message = (String) args[1];
            // args[2] must be a boxed Long; an Integer there throws ClassCastException, which the
            // catch below prints and which skips the update.
            long currentScore = (long) args[2];
            String url = (String) args[3];

            if (!ActivityUtils.isAlive(view)) {
                return;
            }
            view.showTaskTips(message, url, currentScore);
            //更新用户当前的积分
            if (UserSession.isLoggedIn()) {
                if (currentScore != UserSession.getUserInfo().getScore()) {
                    UserSession.getUserInfo().setScore((int) currentScore);
                    LocalBroadcaster.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callbacks the presenter uses to drive the screen, on top of the list loading callbacks
     * inherited from ListView.
     */
    public interface TaskCenterView extends ListPresenter.ListView<MakeMoneyTaskInfo> {
        void showRequestProgress();

        void onTaskRewarded(long score, String msg, MakeMoneyTaskInfo task, int position);

        void hideProgress();

        void showReportingProgress();

        void onTaskReportFailed();

        void onTaskReportSucceeded();

        void showTaskTips(String message, String url, long currentScore);

        void updateIntegral(long integral);
    }
}
