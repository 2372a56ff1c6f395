/*
 * Drives a trial task screen for one fixed taskId: it loads the task detail, sends the other
 * requests the screen needs and checks the task's status. Three results come back on the bus keys
 * registered in the constructor, and onBusEvent routes each one to its handler. The status check
 * instead runs as a background job whose callback reports to the view directly. Each request
 * method first puts the view into a waiting state. The signup and integral handlers, like the
 * status callback, drop results once the view's Activity is gone.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;

import api.remote.Feedback;
import app.api.IntegralExchange;
import app.api.TrialTaskLoader;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import util.EventBus;
import util.LocalBroadcaster;
import app.model.ActiveIntegralResp;
import app.model.TrialTaskDetail;
import mvp.BasePresenter;
import paging.PageResult;
import result.ParseResult;
import result.ResultHelper2;
import account.UserSession;

public class TrialTaskPresenter extends BasePresenter<TrialTaskPresenter.TrialTaskView> {
    public final int taskId;

    public interface TrialTaskView {
        void showLoading();

        void onTrialTaskLoaded(AppInfo appInfo, long activeTime, String appVersionName, int appVersionCode, int progress);

        void onTrialDetail(TrialTaskDetail trialTaskDetail);

        void onRequestFailed();

        void onSubmitStart();

        void onSignupSuccess();

        void onSignupFailed(String message);

        void onIntegralLoaded();

        void onIntegralFailed();

        void onActiveTask(long coins, String coinUnit, MakeMoneyTaskInfo makeMoneyTaskInfo, int completeCount);

        void showProgress();

        void onTaskAvailable();

        void onTaskUnavailable();

    }

    public TrialTaskPresenter(TrialTaskView view, int taskId) {
        super(view);
        this.taskId = taskId;
        EventBus.register(this, "BUS_GET_TRIAL_TASK_DETAIL");
        EventBus.register(this, "BUS_SIGNUP_TRIAL_TASK_DETAIL");
        EventBus.register(this, "BUS_GET_ACTIVE_INTEGRAL");
    }

    public final void handleActiveIntegral(Object... args) {
        // The view is cast to Activity here and in the other liveness checks, so this presenter
        // needs an Activity as its view.
        if (!ActivityUtils.isAlive((Activity) this.view)) {
            return;
        }
        ParseResult result = ResultHelper2.parse(args);
        if (result.isSuccess()) {
            ActiveIntegralResp integralInfo = (ActiveIntegralResp) result.getData();
            // A successful parse with a null body, a status other than 1 or no task info is
            // handled the same way as a failed request.
            if (integralInfo == null || integralInfo.getStatus() != 1 || integralInfo.getTaskInfo() == null) {
                this.view.onIntegralFailed();
                this.showToast(result.getMessage());
                return;
            }
            this.view.onActiveTask(integralInfo.getCoin(), integralInfo.getCoinUnit(), integralInfo.getTaskInfo(), integralInfo.getCompleteCount());
            // The session's coin count is updated only for a logged-in user whose stored count
            // differs, so an unchanged count sends no USER_INFO_CHANGED broadcast.
            if (UserSession.isLogin() && integralInfo.getCoin() != UserSession.getInstance().getCoin()) {
                UserSession.getInstance().setCoin((int) integralInfo.getCoin());
                LocalBroadcaster.send(new Intent(SDKActions.USER_INFO_CHANGED));
                return;
            }
            return;
        }
        this.view.onIntegralFailed();
        this.showToast(result.getMessage());
    }

    public final void handleTrialTaskDetail(Object[] args) {
        ParseResult result = ResultHelper2.parse(args);
        if (result.isSuccess()) {
            TrialTaskDetail detail = (TrialTaskDetail) result.getData();
            PageResult pageResult = new PageResult<>();
            pageResult.setCurrentPage(0);
            pageResult.setItems(detail.getItems());
            // percent of the total count already used; -1 passes through unchanged
            int progress = detail.getTotalCount() > 0 ? (int) (((float) (detail.getTotalCount() - detail.getRemainCount())) / ((float) detail.getTotalCount()) * 100.0f) : 0;
            if (detail.getTotalCount() == -1) {
                progress = -1;
            }
            // onTrialTaskLoaded gets the summary fields and the progress first, then onTrialDetail
            // gets the whole detail.
            this.view.onTrialTaskLoaded(detail.getAppInfo(), detail.getActiveTime(), detail.getVersionName(), detail.getVersionCode(), progress);
            this.view.onTrialDetail(detail);
            return;
        }
        // This handler runs without a liveness check, and a failure only calls onRequestFailed,
        // with no toast.
        this.view.onRequestFailed();
    }

    public final void handleSignupResult(Object[] args) {
        if (!ActivityUtils.isAlive((Activity) this.view)) {
            return;
        }
        ParseResult result = ResultHelper2.parse(args);
        if (result.isSuccess()) {
            this.view.onSignupSuccess();
        } else {
            this.view.onSignupFailed(result.getMessage());
        }
    }

    public void loadTrialTask() {
        this.view.showLoading();
        TrialTaskLoader.publishTrialTaskDetail(this.taskId);
    }

    public void requestSignup(String goodsId, int skip) {
        this.view.onSubmitStart();
        IntegralExchange.getActiveIntegralAsync(goodsId, skip);
    }

    public void requestIntegral(int appId) {
        this.view.onIntegralLoaded();
        TrialTaskLoader.publishTrialSignup(appId);
    }

    public void checkTaskStatus(final String content) {
        this.view.showProgress();
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<api.remote.Feedback>() {
            @Override
            public api.remote.Feedback call() {
                return new api.remote.Feedback().feedback(content);
            }
        }, new TaskRunner.ResultCallback<api.remote.Feedback>() {
            @Override
            public void onResult(Feedback feedback) {
                // The callback runs after the background job finishes, so it checks first that the
                // Activity is still alive; any feedback that is not a success counts as
                // unavailable.
                if (!ActivityUtils.isAlive((Activity) TrialTaskPresenter.this.view)) {
                    return;
                }
                if (feedback.isSuccess()) {
                    TrialTaskPresenter.this.view.onTaskAvailable();
                    return;
                }
                TrialTaskPresenter.this.view.onTaskUnavailable();
            }
        });
    }

    @Override
    public void onBusEvent(String event, Object... args) {
        super.onBusEvent(event, args);
        // Each registered key goes to exactly one handler; other events reach only the base class.
        if ("BUS_GET_TRIAL_TASK_DETAIL".equals(event)) {
            handleTrialTaskDetail(args);
        } else if ("BUS_SIGNUP_TRIAL_TASK_DETAIL".equals(event)) {
            handleSignupResult(args);
        } else if ("BUS_GET_ACTIVE_INTEGRAL".equals(event)) {
            handleActiveIntegral(args);
        }
    }

}
