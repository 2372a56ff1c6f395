/*
 * Drives a paged list of earning tasks of one typeId, together with the user's score. loadData
 * pulls task pages through MakeMoneyTasks. Refresh and load-more events also go to
 * handleTaskFinished, which reports a finished task and syncs the cached score. loadTaskDetail
 * asks IntegralExchange for a task's reward, and the BUS_GET_ACTIVE_INTEGRAL reply is handled by
 * handleIntegralResult. receiveReward claims a reward on a background thread. When a handler
 * changes the session score it broadcasts USER_INFO_CHANGED, which this presenter also listens for
 * to push the score to the view.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import account.UserSession;
import app.api.IntegralExchange;
import app.api.MakeMoneyTasks;
import app.model.ActiveIntegralResp;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import api.remote.Feedback;
import result.ParseResult;
import result.ResultHelper2;
import util.EventBus;
import util.LocalBroadcaster;

import java.util.ArrayList;

public class MakeMoneyTaskPresenter extends ListPresenter<MakeMoneyTaskPresenter.MakeMoneyTaskView, MakeMoneyTaskInfo> {

    /**
     * Task category sent with every page request; it is set once in the constructor.
     */
    public int typeId;

    public interface MakeMoneyTaskView extends ListView<MakeMoneyTaskInfo> {

        void updateIntegral(long value);

        void showLoading();

        void hideLoading();

        void showIntegralResult(long taskId, String eventId, MakeMoneyTaskInfo taskDetail, int type);

        void onTaskFinished(String taskId, String eventId, long score);

        void onRewardSuccess();

        void onRewardFailed();

        void showDetailLoading();

    }

    public MakeMoneyTaskPresenter(MakeMoneyTaskView view, int typeId) {
        super(view);
        this.typeId = typeId;
        // Subscribes to the reply of loadTaskDetail; the name must match the string checked in
        // onEvent.
        EventBus.register(this, "BUS_GET_ACTIVE_INTEGRAL");
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)) {
            //用户积分变化
            if (UserSession.isLoggedIn()) {
                // Only runs when logged in; while logged out the view keeps whatever value it
                // already shows.
                view.updateIntegral(UserSession.getUser().getScore());
            }
        }
    }

    @Override
    public void addBroadcastActions(ArrayList<String> intentFilters) {
        super.addBroadcastActions(intentFilters);
        intentFilters.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onEvent(String eventName, Object... args) {
        super.onEvent(eventName, args);
        // Both list events run through handleTaskFinished, in addition to the base list handling
        // done by super.
        if (refreshEventName.equals(eventName) || loadMoreEventName.equals(eventName)) {
            handleTaskFinished(args);
        }
        if ("BUS_GET_ACTIVE_INTEGRAL".equals(eventName)) {
            handleIntegralResult(args);
        }
    }

    public final void handleIntegralResult(Object... args) {
        // The view is cast to Activity here and in the other checks, so a view that is not an
        // Activity throws ClassCastException.
        if (!ActivityUtils.isAlive((Activity) view)) {
            return;
        }
        ParseResult result = ResultHelper2.parse(args);
        if (result.isSuccess()) {
            ActiveIntegralResp resp = (ActiveIntegralResp) result.getData();
            // Requires status 1 and non-null task info; any other reply hides the loading state
            // and toasts the parsed message.
            if (resp != null && resp.getStatus() == 1 && resp.getTaskInfo() != null) {
                view.showIntegralResult(resp.getIntegral(), resp.getEventId(), resp.getTaskInfo(), resp.getType());
                // When the reply's score differs from the session's, the session score is updated
                // and USER_INFO_CHANGED is broadcast so listening screens refresh.
                if (UserSession.isLoggedIn() && resp.getScore() != UserSession.getUser().getScore()) {
                    UserSession.getUser().setScore((int) resp.getIntegral());
                    LocalBroadcaster.send(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            } else {
                view.hideLoading();
                showToast(result.getMessage());
            }
        } else {
            view.hideLoading();
            showToast(result.getMessage());
        }
    }

    public final void handleTaskFinished(Object... args) {
        // Only acts on more than seven args. It reads a String task id from args[1], a boxed Long
        // score from args[2] and a message from args[3]; a wrong type throws ClassCastException,
        // which the catch below swallows.
        if (args != null && args.length > 7) {
            try {
                String taskId = (String) args[1];
                long score = (long) args[2];
                String message = (String) args[3];
                if (!ActivityUtils.isAlive((Activity) MakeMoneyTaskPresenter.this.view)) {
                    return;
                }
                view.onTaskFinished(taskId, message, score);
                if (UserSession.isLoggedIn() && score != UserSession.getUser().getScore()) {
                    // The long score is narrowed to int for the session user.
                    UserSession.getUser().setScore((int) score);
                    LocalBroadcaster.send(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadData(String eventName, int pageId, String loadMoreKey) {
        // Requests one page of tasks for typeId, with a fixed final argument of 10.
        MakeMoneyTasks.loadMakeMoneyTasksAsync(eventName, typeId, pageId, loadMoreKey, 10);
    }

    public void loadTaskDetail(String eventId, int taskType) {
        // Shows the detail loading state; the answer arrives later as BUS_GET_ACTIVE_INTEGRAL.
        view.showDetailLoading();
        IntegralExchange.getActiveIntegralAsync(eventId, taskType);
    }

    /**
     * 领取具体逻辑任务的的奖励
     */
    public void receiveReward(final String taskId) {
        view.showLoading();
        // The claim runs in the background; the callback skips a dead view and otherwise reports
        // success or failure from Feedback.isSuccess.
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<Feedback>() {
            @Override
            public Feedback call() {
                return new Feedback().feedback(taskId);
            }
        }, new TaskRunner.ResultCallback<Feedback>() {
            @Override
            public void onResult(Feedback result) {
                if (!ActivityUtils.isAlive((Activity) MakeMoneyTaskPresenter.this.view)) {
                    return;
                }
                if (result.isSuccess()) {
                    view.onRewardSuccess();
                } else {
                    view.onRewardFailed();
                }
            }
        });
    }
}
