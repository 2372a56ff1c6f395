/*
 * Fetches one game's details under code 10106 as a GameDataResp. fetchGameDataAsync copies nested
 * parts onto that object, then posts it on an EventBus name suffixed with the app id, so each
 * listener hears only the result for its own game.
 */
package app.api;

import bean.GameDataResp;

import com.brivivia.android.data.bean.GiftResp;
import com.brivivia.sdk.common.entity.AppInfo;

import util.EventBus;
import app.request.RequestBuilder;

import net.ApiResult;

import app.popup.TaskRunner;

public class GameDataApi {
    public static ApiResult fetchGameData(String id) {
        return buildGameDataRequest(id);
    }

    public static ApiResult buildGameDataRequest(String appId) {
        RequestBuilder requestBuilder = new RequestBuilder(10106, GameDataResp.class);
        // Concatenation turns a null appId into the string "null".
        return requestBuilder.put("id", "" + appId).send();
    }

    public static void fetchGameDataAsync(final String appId) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = fetchGameData(appId);
                // Both a failed request and a successful one with null data take the error branch.
                if (result.isSuccess() && result.getData() != null) {
                    GameDataResp gameData = (GameDataResp) result.getData();
                    AppInfo appInfo = gameData.getAppInfo();
                    if (appInfo != null) {
                        // Copies the activity list onto the nested AppInfo so it travels with the
                        // app. This step is skipped when no AppInfo came back.
                        appInfo.setGameActivityInfos(gameData.getActivityInfos());
                    }
                    // 秒转为毫秒
                    gameData.setTimeMillis(gameData.getTimeSeconds() * 1000L);
                    GiftResp giftResp = gameData.getGiftResp();
                    if (giftResp != null) {
                        // The gift lists are lifted from GiftResp onto GameDataResp itself.
                        // Without a GiftResp, those fields stay as they were parsed.
                        gameData.setGiftInfos(giftResp.getGiftInfos());
                        gameData.setRechargeGiftInfos(giftResp.getRechargeGiftInfos());
                    }
                    EventBus.postData("BUS_GET_GAME_DATA" + appId, gameData);
                } else {
                    EventBus.postError("BUS_GET_GAME_DATA" + appId, result.getMessage());
                }
            }
        });
    }
}
