/*
 * Loads the high-score must-play info on a background task. A success posts the info wrapped in an
 * event object, and a failure posts the server message, both under one bus key.
 */
package app.api;

import app.popup.TaskRunner;

import net.ApiResult;

import com.brivivia.android.common.entity.HighScoreMustPlayInfo;

import util.EventBus;

import app.request.RequestBuilder;

import com.google.gson.reflect.TypeToken;

import app.model.HighScoreMustPlayEvent;

public class HighScoreMustPlayLoader {

    public static ApiResult requestHighScoreMustPlay() {
        // A TypeToken of a non-generic class gives the same Type as the class itself, and it only
        // names the decode target.
        return new RequestBuilder(10229, new TypeToken<HighScoreMustPlayInfo>() {
        }.getType()).execute();
    }

    public static ApiResult fetchHighScoreMustPlay() {
        return requestHighScoreMustPlay();
    }

    public static void loadHighScoreMustPlayInBackground() {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = fetchHighScoreMustPlay();
                if (apiResult.isSuccess()) {
                    HighScoreMustPlayEvent event = new HighScoreMustPlayEvent();
                    // The cast relies on the data having been decoded to the type named in the
                    // request.
                    event.setInfo((HighScoreMustPlayInfo) apiResult.getData());
                    EventBus.postData("BUS_LOAD_HIGH_SCORE_MUST_PLAY_LIST", event);
                } else {
                    EventBus.postFailure("BUS_LOAD_HIGH_SCORE_MUST_PLAY_LIST", apiResult.getMessage());
                }
            }
        });
    }
}
