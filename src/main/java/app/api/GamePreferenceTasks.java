/*
 * Wraps two preference APIs: 10230 returns a GamePreferenceList, and 13107 records an operation
 * whose type selects what is sent. Each async method posts a task to TaskRunner that runs the
 * synchronous request and announces the outcome on EventBus under a fixed event name, so callers
 * subscribe to that name instead of taking a return value. The request* methods only forward to
 * the build* methods.
 */
package app.api;

import app.data.GamePreferenceList;
import net.ApiResult;
import app.popup.TaskRunner;
import util.EventBus;
import app.request.RequestBuilder;

public class GamePreferenceTasks {

    public static ApiResult buildPreferenceListRequest() {
        return new RequestBuilder(10230, GamePreferenceList.class).execute();
    }

    public static ApiResult buildPreferenceRequest(String classId, String validClassId, int operatorType) {
        RequestBuilder builder = new RequestBuilder(13107);
        builder.addParam("type", operatorType);
        // Only type 2 carries class ids, sent as classid and trait_classid; for type 1, as sent by
        // reportPopupAsync, the two id arguments are ignored, which is why that caller passes
        // empty strings.
        if (operatorType == 2) {
            builder.addParam("classid", classId);
            builder.addParam("trait_classid", validClassId);
        }

        return builder.execute();
    }

    public static void loadPreferenceListAsync() {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult response = requestPreferenceList();
                // postResult receives the whole ApiResult, leaving success and error handling to
                // subscribers.
                EventBus.postResult(response, "BUS_LOAD_GAME_PREFERENCE_LIST");
            }
        });
    }

    public static void reportPopupAsync() {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult response = requestPreference("", "", 1);
                if (response.isSuccess()) {
                    EventBus.postSuccess("BUS_REPORT_POPPED_UP");
                } else {
                    EventBus.postError("BUS_REPORT_POPPED_UP", response.getMessage());
                }
            }
        });
    }

    public static void submitPreferenceAsync(final String classId, final String validClassId) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult response = requestPreference(classId, validClassId, 2);
                if (response.isSuccess()) {
                    EventBus.postSuccess("BUS_SUBMIT_GAME_PREFERENCE");
                } else {
                    EventBus.postError("BUS_SUBMIT_GAME_PREFERENCE", response.getMessage());
                }
            }
        });
    }

    public static ApiResult requestPreferenceList() {
        return buildPreferenceListRequest();
    }

    public static ApiResult requestPreference(String classId, String validClassId, int operatorType) {
        return buildPreferenceRequest(classId, validClassId, operatorType);
    }
}
