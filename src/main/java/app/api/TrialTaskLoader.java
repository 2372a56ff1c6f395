/*
 * Two trial-task calls are keyed by the app id in play_appid: a detail lookup decoded as
 * TrialTaskDetail and a signup that declares no response type. Each has a background publisher;
 * the detail result goes to the bus whole, while signup posts only success or the failure message.
 */
package app.api;

import app.popup.TaskRunner;

import net.ApiResult;

import util.EventBus;

import app.request.RequestBuilder;

import app.model.TrialTaskDetail;

public class TrialTaskLoader {

    public static ApiResult requestTrialTaskDetail(int appId) {
        return new RequestBuilder(11124, TrialTaskDetail.class)
                .addParam("play_appid", appId)
                .execute();
    }

    public static ApiResult requestTrialSignup(int appId) {
        // The builder gets the command alone, so no response type is registered for the signup
        // reply, and only its success flag and message are used.
        return new RequestBuilder(11125)
                .addParam("play_appid", appId)
                .execute();
    }

    public static ApiResult fetchTrialTaskDetail(int appId) {
        return requestTrialTaskDetail(appId);
    }

    public static ApiResult fetchTrialSignup(int appId) {
        return requestTrialSignup(appId);
    }

    public static void publishTrialTaskDetail(int appId) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = fetchTrialTaskDetail(appId);
                EventBus.postResult(apiResult, "BUS_GET_TRIAL_TASK_DETAIL");
            }
        });
    }

    public static void publishTrialSignup(int appId) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = fetchTrialSignup(appId);
                if (apiResult.isSuccess()) {
                    EventBus.postSuccess("BUS_SIGNUP_TRIAL_TASK_DETAIL");
                } else {
                    EventBus.postFailure("BUS_SIGNUP_TRIAL_TASK_DETAIL", apiResult.getMessage());
                }
            }
        });
    }
}
