/*
 * Drives a task screen by loading the task list for typeId, requesting integral for a single task,
 * fetching returned coupons and verifying an account in the background, then passing each result
 * to the view. Bus replies arrive in onEvent and go to one handler per event; the constructor
 * registers all three events. The task-list and integral replies also update the session user's
 * score and broadcast USER_INFO_CHANGED when it differs, and onReceive turns that action into
 * onUserIntegralChanged. The view must be an Activity, since several handlers cast it for a
 * liveness check.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.core.SDKActions;
import app.api.CouponReturnApi;
import app.api.IntegralExchange;
import app.api.MakeMoneyTasks;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import api.remote.Feedback;
import result.ParseResult;
import result.ResultHelper2;
import mvp.BasePresenter;
import account.UserSession;
import app.model.ActiveIntegralResp;
import model.TaskListResult;
import util.EventBus;
import util.LocalBroadcaster;
import toast.ToastUtils;

import java.util.ArrayList;

public class MakeMoneyPresenter extends BasePresenter<MakeMoneyPresenter.MakeMoneyView> {

    /**
     * Selects which task list loadTaskList requests.
     */
    public int typeId;

    public interface MakeMoneyView {

        void showLoading();

        void dismissLoading();

        void showTaskListLoading();

        void onTaskListLoaded(TaskListResult results);

        void onTaskListFailed();

        void onActiveIntegralLoaded(long total, String task, MakeMoneyTaskInfo taskInfo, int position);

        void onActiveIntegralFailed();

        void onCouponReturned(int count);

        void onCouponFailed();

        void showMoreLoading();

        void onBindSuccess();

        void onBindFailed();

        void onUserIntegralChanged(long integral);
    }

    public MakeMoneyPresenter(MakeMoneyView view, int typeId) {
        super(view);

        this.typeId = typeId;

        EventBus.register(this, "BUS_GET_ACTIVE_INTEGRAL");

        EventBus.register(this, "BUS_LOAD_MAKE_MONEY_TASK_LIST_DATA_BY_TYPE");

        EventBus.register(this, "BUS_GET_RETURN_COUPON");
    }

    @Override
    public void onEvent(String eventName, Object... args) {
        super.onEvent(eventName, args);

        // Each reply event goes to its own handler; other events get only the base handling.
        if ("BUS_GET_ACTIVE_INTEGRAL".equals(eventName)) {
            onActiveIntegralResult(args);
        } else if ("BUS_LOAD_MAKE_MONEY_TASK_LIST_DATA_BY_TYPE".equals(eventName)) {
            onTaskListResult(args);
        } else if ("BUS_GET_RETURN_COUPON".equals(eventName)) {
            onReturnCouponResult(args);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // A logged-in view receives the score stored in UserSession; when logged out, the view
        // gets no call.
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED)) {
            if (UserSession.isLoggedIn()) {
                view.onUserIntegralChanged(UserSession.getUserInfo().getScore());
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);

        list.add(SDKActions.USER_INFO_CHANGED);
    }

    /**
     * 加载任务列表
     */
    public void loadTaskList() {
        view.showTaskListLoading();
        MakeMoneyTasks.loadTaskListByTypeAsync(typeId);
    }

    public void loadTaskPage(String msgTag, int taskId) {
        view.showMoreLoading();
        IntegralExchange.getActiveIntegralAsync(msgTag, taskId);
    }

    /**
     * 领取优惠券，刷新
     */
    public void refreshIntegral(int couponId) {
        if (view == null) {
            return;
        }
        // Loading is dismissed before the coupon request is made, not when its reply arrives.
        view.dismissLoading();
        CouponReturnApi.loadReturnCoupon(couponId);
    }

    /**
     * Expects the parsed data to be a TaskListResult. The view receives it before the session
     * score is compared.
     */
    public final void onTaskListResult(Object[] data) {
        ParseResult result = ResultHelper2.parse(data);
        if (result.isSuccess()) {
            view.onTaskListLoaded((TaskListResult) result.getData());

            TaskListResult results = (TaskListResult) result.getData();
            if (UserSession.isLoggedIn()) {
                // Only a differing total updates the session. The long total is narrowed to int
                // when stored, and the broadcast carries no extras, so receivers read the score
                // from UserSession.
                if (results.getTotalIntegral() != UserSession.getUserInfo().getScore()) {
                    UserSession.getUserInfo().setScore((int) results.getTotalIntegral());
                    LocalBroadcaster.send(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            }
        } else {
            view.onTaskListFailed();
        }
    }

    public final void onActiveIntegralResult(Object... data) {
        // Checked before parsing, so a reply that arrives after the Activity is gone changes
        // neither the view nor the session.
        if (!ActivityUtils.isAlive((Activity) view)) {
            return;
        }

        ParseResult result = ResultHelper2.parse(data);
        if (result.isSuccess()) {
            ActiveIntegralResp activeIntegralResult = (ActiveIntegralResp) result.getData();
            // Success also needs status 1 and a task info. Otherwise the reply is treated as a
            // failure and the parse result's message is shown.
            if (activeIntegralResult != null && activeIntegralResult.getStatus() == 1 && activeIntegralResult.getTaskInfo() != null) {
                view.onActiveIntegralLoaded(activeIntegralResult.getTotalIntegral(), activeIntegralResult.getTaskName(), activeIntegralResult.getTaskInfo(), activeIntegralResult.getPosition());

                if (UserSession.isLoggedIn()) {
                    if (activeIntegralResult.getTotalIntegral() != UserSession.getUserInfo().getScore()) {
                        UserSession.getUserInfo().setScore((int) activeIntegralResult.getTotalIntegral());
                        LocalBroadcaster.send(new Intent(SDKActions.USER_INFO_CHANGED));
                    }
                }
            } else {
                view.onActiveIntegralFailed();
                showMessage(result.getMessage());
            }
        } else {
            view.onActiveIntegralFailed();
            showMessage(result.getMessage());
        }
    }

    public final void onReturnCouponResult(Object[] data) {
        if (!ActivityUtils.isAlive(view)) {
            return;
        }
        ParseResult result = ResultHelper2.parse(data);
        if (result.isSuccess()) {
            // The parsed data is cast straight to int as the returned count, so it must be an
            // Integer.
            view.onCouponReturned((int) result.getData());
        } else {
            // Unlike the integral path, a failure is shown as a toast through ToastUtils rather
            // than through showMessage.
            ToastUtils.show(result.getMessage());

            view.onCouponFailed();
        }
    }

    /**
     * Follows the same background Feedback flow as checkLoginState, but reports through
     * onBindSuccess or onBindFailed.
     */
    public void verifyAccount(String content) {
        this.view.showLoading();
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<Feedback>() {
            @Override
            public Feedback call() {
                return new Feedback().feedback(content);
            }
        }, new TaskRunner.ResultCallback<Feedback>() {
            @Override
            public void onResult(Feedback result) {
                // Drops the result if the Activity is gone by the time the background job returns.
                if (!ActivityUtils.isAlive((Activity) view)) {
                    return;
                }
                if (result.isSuccess()) {
                    view.onBindSuccess();
                } else {
                    view.onBindFailed();
                }
            }
        });
    }
}
