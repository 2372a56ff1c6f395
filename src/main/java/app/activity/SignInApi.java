/*
 * Fetches sign-in rules and today's sign-in status from the server and publishes them on EventBus.
 * Each fetch builds a RequestManager request for one command number, maps that same command to a
 * response class, and returns the executed ApiResult. The sync methods read that result and then
 * put data, remove a key or post an error under a bus key. The post methods pass the sync methods
 * to TaskRunner.postTask instead of calling them directly.
 */
package app.activity;

import app.popup.TaskRunner;

import net.ApiRequest;
import net.ApiResult;
import net.ApiCall.ResponseBuilder;

import app.manager.RequestManager;

import com.brivivia.android.common.entity.SignInInfo;

import util.EventBus;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.price.UuidStore;

public class SignInApi {

    /**
     * The command set on the options must match the one passed to mapping (both 10305), so that
     * the response for this command is parsed into SignInRuleResponse.
     */
    public static ApiResult fetchSignInRuleResponse() {
        RequestManager.RequestManagerBuilder builder = RequestManager.builder();
        builder.options().setCommand(10305);
        ApiRequest request = builder.build();
        ResponseBuilder responseBuilder = new ResponseBuilder();
        responseBuilder.request(request).mapping(10305, SignInRuleResponse.class);
        return responseBuilder.build().execute();
    }

    public static void syncSignInRuleResponse() {
        ApiResult result = fetchSignInRuleResponse();
        if (result.isSuccess()) {
            // The cast holds because of the 10305 mapping; a failed fetch removes the key instead
            // of posting an error, unlike syncSignInStatus.
            EventBus.put("BUS_SIGN_RULE", (SignInRuleResponse) result.getData());
        } else {
            EventBus.remove("BUS_SIGN_RULE");
        }
    }

    public static ApiResult fetchSignInStatus() {
        RequestManager.RequestManagerBuilder builder = RequestManager.builder();
        builder.options().setCommand(10303);
        ApiRequest request = builder.build();
        ResponseBuilder responseBuilder = new ResponseBuilder();
        responseBuilder.request(request).mapping(10303, UuidStore.class);
        return responseBuilder.build().execute();
    }

    public static void syncSignInStatus() {
        ApiResult result = fetchSignInStatus();
        if (result.isSuccess()) {
            UuidStore store = (UuidStore) result.getData();
            // A successful call still takes the error path unless status is 1: with status 0 the
            // result's message is posted as an error, the same as for a failed request.
            if (store.getStatus() == 1) {
                EventBus.put("BUS_SIGN", store);
            } else {
                EventBus.postError("BUS_SIGN", result.getMessage());
            }
        } else {
            EventBus.postError("BUS_SIGN", result.getMessage());
        }
    }

    public static void postSyncSignInRuleResponse() {
        TaskRunner.postTask(() -> syncSignInRuleResponse());
    }

    public static void postSyncSignInStatus() {
        TaskRunner.postTask(() -> syncSignInStatus());
    }

    /**
     * Gson fills these fields by their serialized names, and a key absent from the response leaves
     * its field at the default, so signInList and the strings can be null and the numbers zero.
     */
    public static class SignInRuleResponse {
        @SerializedName("score")
        private long score;

        @SerializedName("signinlist")
        private List<SignInInfo> signInList;

        @SerializedName("signinsorce")
        private int signInBonus;

        @SerializedName("signintip")
        private String signInTip;

        @SerializedName("tip")
        private String tip;

        @SerializedName("todaystate")
        private int todayState;

        public long getScore() {
            return score;
        }

        public List<SignInInfo> getSignInList() {
            return signInList;
        }

        public int getSignInBonus() {
            return signInBonus;
        }

        public String getSignInTip() {
            return signInTip;
        }

        public String getTip() {
            return tip;
        }

        public int getTodayState() {
            return todayState;
        }
    }
}
