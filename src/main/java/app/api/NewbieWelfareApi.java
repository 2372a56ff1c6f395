/*
 * Loads newbie welfare data and requests coupons for a set of rule ids. fetchNewbieWelfareAsync
 * sends codes 10227 and 10228 together in one combined request and assembles their two typed parts
 * into one NewbieWelfareResp on BUS_GET_NEWBIE_WELFARE. fetchCouponsAsync sends the rule ids under
 * code 11116 and reports only success, or the server message, on BUS_GET_NEWBIE_COUPON_LIST.
 */
package app.api;

import com.brivivia.android.data.bean.NewbieWelfareResp;

import util.EventBus;
import app.request.MultiRequestBuilder;
import app.request.RequestBuilder;

import net.ApiResult;

import org.json.JSONArray;

import app.popup.TaskRunner;

public class NewbieWelfareApi {
    public static ApiResult fetchNewbieWelfare() {
        return buildNewbieWelfareRequest();
    }

    public static ApiResult fetchCoupons(JSONArray jsonArray) {
        return buildCouponRequest(jsonArray);
    }

    public static ApiResult buildCouponRequest(JSONArray jsonArray) {
        RequestBuilder requestBuilder = new RequestBuilder(11116);
        // The JSONArray object itself is passed as the value, and an empty string is sent when it
        // is null.
        return requestBuilder.put("ruleid", jsonArray == null ? "" : jsonArray).send();
    }

    public static ApiResult buildNewbieWelfareRequest() {
        MultiRequestBuilder requestBuilder = new MultiRequestBuilder();
        // Each code is registered with its own class, so the combined reply is parsed into two
        // separately typed parts.
        requestBuilder.addRequest(10227, NewbieWelfareResp.NewbieInfo.class);
        requestBuilder.addRequest(10228, NewbieWelfareResp.NewbieAppGiftInfo.class);
        return requestBuilder.sendAll();
    }

    public static void fetchNewbieWelfareAsync() {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = fetchNewbieWelfare();
                if (result.isSuccess()) {
                    NewbieWelfareResp newbieWelfareResp = new NewbieWelfareResp();
                    // Each part is picked out by its own code and cast to the class that
                    // buildNewbieWelfareRequest registered for that code.
                    newbieWelfareResp.setNewbieInfo((NewbieWelfareResp.NewbieInfo) result.getDataByCode(10227));
                    newbieWelfareResp.setNewbieAppGiftInfo((NewbieWelfareResp.NewbieAppGiftInfo) result.getDataByCode(10228));
                    EventBus.postData("BUS_GET_NEWBIE_WELFARE", newbieWelfareResp);
                } else {
                    EventBus.postError("BUS_GET_NEWBIE_WELFARE", result.getMessage());
                }
            }
        });
    }

    public static void fetchCouponsAsync(final JSONArray jsonArray) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = fetchCoupons(jsonArray);
                if (!result.isSuccess()) {
                    EventBus.postError("BUS_GET_NEWBIE_COUPON_LIST", result.getMessage());
                    return;
                }
                // Success carries no data; the listener learns only the outcome.
                EventBus.postSuccess("BUS_GET_NEWBIE_COUPON_LIST");
            }
        });
    }
}
