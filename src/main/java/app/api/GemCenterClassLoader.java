/*
 * Requests a class list on a background task and posts the outcome under one event-bus key, tagged
 * with the caller's request id. A success posts the list, and anything else posts the message.
 */
package app.api;

import app.popup.TaskRunner;

import app.util2.ChannelUtils;

import net.ApiResult;

import com.brivivia.android.common.entity.ClassInfo;

import app.request.RequestBuilder;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import util.EventBus;

public class GemCenterClassLoader {

    public static void requestGemCenterClassList(int ptype, int requestId) {
        int cmd;
        // The channel decides which command number is used, and the same number is also sent as
        // the "cmd" parameter.
        if (ChannelUtils.isSpecialChannel()) {
            cmd = 10238;
        } else {
            cmd = 10214;
        }

        ApiResult apiResult = new RequestBuilder(cmd, new TypeToken<ArrayList<ClassInfo>>() {
        }.getType())
                .addParam("cmd", cmd)
                .addParam("ptype", 1)
                .addParam("toptype", ptype)
                .execute();
        // A null or failed result still posts under the same key, with the message (or null) in
        // place of a list.
        if (apiResult != null && apiResult.isSuccess()) {
            EventBus.post("BUS_GET_GEME_CENTER_CLASSLIST", requestId, (List) apiResult.getData());
        } else {
            EventBus.post("BUS_GET_GEME_CENTER_CLASSLIST", requestId,
                    apiResult != null ? apiResult.getMessage() : null);
        }
    }

    public static void publishGemCenterClassList(int requestId, int ptype) {
        TaskRunner.postTask(() -> requestGemCenterClassList(ptype, requestId));
    }
}
