/*
 * Gift-code, gift-receipt and game-recommendation calls. Each *Async method only wraps its
 * synchronous twin in TaskRunner.postTask, and the synchronous methods run the request on the
 * calling thread. buildGiftRequest (command 604, built with the SDK builder) serves both
 * receiveGift and fetchGiftWithRetry. buildRecommendGameRequest (command 13108) serves
 * loadRecommendGame and fetchRecommendGame. Both builders send the current UserSession user name.
 */
package app.api;

import util.EventBus;
import app.manager.RequestManager;
import app.popup.TaskRunner;
import net.ApiCall;
import net.ApiRequest;
import net.ApiResult;
import account.UserSession;

import api.remote.GiftList;

import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiftLoader {

    public static void loadGiftCodeAsync(final String aId) {
        TaskRunner.postTask(() -> loadGiftCode(aId));
    }

    public static void loadGiftCode(final String aId) {
        // Whatever fetchGifts returns is posted unchanged.
        EventBus.post("BUS_TAG_LOAD_GIFT_CODE", new GiftList().fetchGifts(30, aId));
    }

    public static void loadRecommendGameAsync(String gameId) {
        TaskRunner.postTask(() -> loadRecommendGame(gameId));
    }

    public static void loadRecommendGame(String gameId) {
        // Posts the whole ApiResult rather than the parsed data. Type 2 makes the request carry
        // the game id.
        EventBus.post("BUS_TAG_LOAD_RECOMMEND_GAME", buildRecommendGameRequest(2, gameId));
    }

    public static void receiveGiftAsync(final String aId) {
        TaskRunner.postTask(() -> receiveGift(aId));
    }

    public static void receiveGift(String aId) {
        // A giftType of -1 fails the greater-than-zero check, so no gift_type is sent.
        ApiResult ret = buildGiftRequest(aId, -1);
        if (ret.isSuccess()) {
            // getData without an id returns the GiftListResp registered with addClass. The second
            // posted argument is the gift list on success and the message text on failure.
            GiftListResp result = (GiftListResp) ret.getData();
            EventBus.post("BUS_TAG_RECEIVE_GIFT", true, result.gifts);
        } else {
            EventBus.post("BUS_TAG_RECEIVE_GIFT", false, ret.getMessage());
        }
    }

    public static ApiResult buildRecommendGameRequest(int type, String aId) {
        RequestManager.RequestManagerBuilder builder = RequestManager.newBuilder();
        builder.put("cmd", 13108);
        builder.put("username", UserSession.getUserName());
        builder.put("type", type);
        // Only type 2 sends an id, so the empty string passed by fetchRecommendGame with type 1
        // never reaches the request.
        if (type == 2) {
            builder.put("id", aId);
        }
        ApiRequest request = builder.build();

        ApiCall.ResponseBuilder respBuilder = new ApiCall.ResponseBuilder();
        respBuilder.request(request);
        respBuilder.addClass(13108, GameRecommendInfo.class);
        return respBuilder.build().execute();
    }

    public static GameRecommendInfo fetchRecommendGame() {
        ApiResult ret = buildRecommendGameRequest(1, "");
        if (ret.isSuccess()) {
            return ((GameRecommendInfo) ret.getData());
        }
        // Any failed call yields null.
        return null;
    }

    public static String fetchGiftWithRetry(String aId) {
        // Makes up to three attempts. Failures at i=0 and i=1 each sleep 2 seconds; after the
        // third failure ++i reaches 3 and the method returns "". A success returns the result
        // message, not the parsed gifts.
        int i = 0;
        while (true) {
            ApiResult ret = buildGiftRequest(aId, 100);
            if (ret.isSuccess()) {
                return ret.getMessage();
            }
            if (++i >= 3) {
                return "";
            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                // An interrupted sleep is only logged, and the loop goes on to the next attempt.
                e.printStackTrace();
            }
        }
    }

    public static ApiResult buildGiftRequest(String aId, int giftType) {
        RequestManager.RequestManagerBuilder builder = RequestManager.newSdkBuilder();
        builder.put("cmd", 604);
        builder.put("username", UserSession.getUserName());
        builder.put("id", aId);
        if (giftType > 0) {
            builder.put("gift_type", giftType);
        }
        ApiRequest request = builder.build();

        ApiCall.ResponseBuilder respBuilder = new ApiCall.ResponseBuilder();
        respBuilder.request(request);
        respBuilder.addClass(604, GiftListResp.class);
        return respBuilder.build().execute();
    }

    /**
     * Parse target for command 604. Gson fills gifts from the JSON key giftlist.
     */
    public static class GiftListResp {
        @SerializedName("giftlist")
        public List<GiftInfo> gifts;
    }
}
