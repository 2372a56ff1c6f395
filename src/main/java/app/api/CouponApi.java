/*
 * Fetches the coupon list for an app id with command 11114, parses the payload as
 * ArrayList<CouponInfo>, and publishes it on "BUS_GET_COUPON_LIST". requestCouponList runs the
 * blocking fetch on TaskRunner, and fetchCouponList just forwards to the builder.
 */
package app.api;

import net.ApiRequest;
import net.ApiResult;
import net.ApiCall.ResponseBuilder;

import app.popup.TaskRunner;

import app.manager.RequestManager;

import com.brivivia.sdk.common.entity.CouponInfo;

import util.EventBus;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CouponApi {

    public static ApiResult buildCouponListRequest(String appId){
        ApiResult result;
        RequestManager.RequestManagerBuilder br = RequestManager.newBuilder();

        br.common()
                .cmd(11114)
                .param("id",appId);
        ApiRequest req = br.build();

        ResponseBuilder responseBuilder = new ResponseBuilder();
        // The anonymous TypeToken subclass keeps the generic element type, so the parser can
        // produce CouponInfo items instead of untyped values.
        responseBuilder.request(req)
                .parseType(11114, new TypeToken<ArrayList<CouponInfo>>() {
                }.getType());
        result = responseBuilder.build()
                .execute();

        return result;
    }



    public static ApiResult fetchCouponList(String appId){
        return buildCouponListRequest(appId);
    }


    /**
     * 获取优惠券列表
     *
     */
    public static void requestCouponList(final boolean silent,final String appId) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = fetchCouponList(appId);
                if (result.isSuccess()) {
                    EventBus.postData("BUS_GET_COUPON_LIST", (List<CouponInfo>) result.getData());
                } else if(!silent) {
                    EventBus.postFailure( "BUS_GET_COUPON_LIST", result.getMessage());
                }
            }
        });
    }

}
