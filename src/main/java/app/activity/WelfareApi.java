/*
 * Loads welfare center data with command 10236, parsed as WelfareCenterEntity, and publishes it
 * under one EventBus key; postFetchWelfareCenter runs the same fetch through TaskRunner.
 */
package app.activity;

import app.popup.TaskRunner;

import net.ApiRequest;
import net.ApiResult;
import net.ApiCall.ResponseBuilder;

import app.manager.RequestManager;

import com.brivivia.android.ui2.welfare.model.WelfareCenterEntity;

import util.EventBus;

public class WelfareApi {
    public static void fetchWelfareCenter() {
        ApiRequest request = RequestManager.builder().options().setCommand(10236).build();
        ApiResult result = new ResponseBuilder().request(request).mapping(10236, WelfareCenterEntity.class).build().execute();
        if (result.isSuccess()) {
            // Success puts the parsed data under the key, and failure posts the result message as
            // an error on that same key.
            EventBus.put("TARGET_WELFARE_CENTER_INFO", result.getData());
        } else {
            EventBus.postError("TARGET_WELFARE_CENTER_INFO", result.getMessage());
        }
    }

    public static void postFetchWelfareCenter() {
        TaskRunner.postTask(() -> fetchWelfareCenter());
    }
}
