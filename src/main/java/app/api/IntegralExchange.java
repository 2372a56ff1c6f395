/*
 * Points-goods exchange, goods activation and the goods list. The two async methods run on
 * TaskRunner. Each builds a RequestBuilder for one command (11103 or 11110), whose data is parsed
 * into a response class, and posts the outcome under a fixed tag. loadIntegralGoods hands paging
 * to AppListRequest with command 11102.
 */
package app.api;

import android.text.TextUtils;

import app.request.RequestBuilder;
import util.EventBus;
import request.AppListRequest;
import app.model.ActiveIntegralResp;
import app.model.IntegralExchangeResp;
import app.popup.TaskRunner;
import net.ApiResponse;
import net.ApiResult;

import com.brivivia.android.common.entity.IntegralGoodsInfo;

public class IntegralExchange {

    // C11103 兑换积分商品
    public static void exchangeIntegralGoodsAsync(final int id, final String phone) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {

                ApiResult apiResult = requestIntegralExchange(id, phone);
                ApiResponse request = apiResult.getResponse();
                // With no response object the task returns without posting, so listeners hear
                // nothing for that call.
                if (request == null) {
                    return;
                }
                if (apiResult.isSuccess()) {
                    IntegralExchangeResp result = (IntegralExchangeResp) apiResult.getData();
                    // isSuccess is always true in this branch. The message comes from the
                    // response, and the parsed IntegralExchangeResp rides along.
                    EventBus.postResult("BUS_INTEGRAL_EXCHANGE_GOODS", apiResult.isSuccess(), request.getMessage(), result);
                } else {
                    EventBus.postError("BUS_INTEGRAL_EXCHANGE_GOODS", request.getMessage());
                }
            }
        });
    }

    public static ApiResult requestIntegralExchange(int id, String phone) {
        return buildIntegralExchangeRequest(id, phone);
    }

    public static ApiResult buildIntegralExchangeRequest(int id, String phone) {
        RequestBuilder api = new RequestBuilder(11103, IntegralExchangeResp.class)
                .put("id", id);
        // phone is sent only when it is non-empty.
        if (!TextUtils.isEmpty(phone)) {
            api.put("phone", phone);
        }
        return api.execute();
    }

    // C11110 激活积分商品
    public static void getActiveIntegralAsync(final String id, final int skip) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = requestGetActiveIntegral(id);
                ApiResponse request = apiResult.getResponse();
                if (request == null) {
                    return;
                }
                if (apiResult.isSuccess()) {
                    // getData without an id returns the ActiveIntegralResp registered in
                    // buildGetActiveIntegralRequest.
                    ActiveIntegralResp resp = (ActiveIntegralResp) apiResult.getData();
                    // skip is never sent to the server. It rides back on the response for the
                    // listener.
                    resp.setSkip(skip);
                    EventBus.postResult("BUS_GET_ACTIVE_INTEGRAL", apiResult.isSuccess(), request.getMessage(), resp);
                } else {
                    EventBus.postError("BUS_GET_ACTIVE_INTEGRAL", request.getMessage());
                }
            }
        });
    }

    public static ApiResult requestGetActiveIntegral(String id) {
        return buildGetActiveIntegralRequest(id);
    }

    public static ApiResult buildGetActiveIntegralRequest(String id) {
        RequestBuilder api = new RequestBuilder(11110, ActiveIntegralResp.class)
                .put("id", id);
        return api.execute();
    }

    public static void loadIntegralGoods(String responseTag, int iPage, String sSearch, int iPageSize) {
        // Items are parsed as IntegralGoodsInfo; this overload of AppListRequest.request takes no
        // extra parameter map.
        AppListRequest.request(responseTag, iPage, sSearch, 11102, iPageSize, IntegralGoodsInfo.class, false);
    }

}
