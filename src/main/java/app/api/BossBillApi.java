/*
 * Fetches boss bill info with command 19100, parsed as BossBillInfo, and reports it on
 * "TARGET_BOSS_BILL_INFO". requestBossBillAsync queues the blocking call on TaskRunner, while
 * requestBossBill runs it on the caller's thread.
 */
package app.api;

import app.popup.TaskRunner;

import net.ApiRequest;
import net.ApiResult;
import net.ApiCall.ResponseBuilder;

import app.manager.RequestManager;

import com.brivivia.android.common.entity.BossBillInfo;

import util.EventBus;

public class BossBillApi {


    public static void requestBossBillAsync() {
        TaskRunner.postTask(() -> requestBossBill());
    }

    public static void requestBossBill() {
        RequestManager.RequestManagerBuilder builder = RequestManager.newBuilder();

        ApiRequest request = builder.common().cmd(19100).build();


        ApiResult result = new ResponseBuilder().request(request)
                .parseClass(19100, BossBillInfo.class).build().execute();
        // Success posts the parsed data and failure posts only the server message, so listeners
        // get one event per call either way.
        if (result.isSuccess()) {
            EventBus.postData("TARGET_BOSS_BILL_INFO", result.getData());
        } else {
            EventBus.postFailure("TARGET_BOSS_BILL_INFO", result.getMessage());
        }
    }


}
