/*
 * Draws a lottery and loads the lottery screen's data. drawLotteryAsync sends command 10302 alone
 * and hands the whole ApiResult to EventBus.postApiResult. loadLotteryInfo sends 10306, 10304 and
 * 10301 in one multi-command request, copies each part into an AppLotteryInfoResp and posts it on
 * BUS_GET_LOTTERY_INFO_DATA. Both run on TaskRunner.
 */
package app.api;

import app.request.MultiRequestBuilder;
import app.request.RequestBuilder;
import util.EventBus;
import app.model.DrawLotteryResp;
import app.popup.TaskRunner;
import com.google.gson.reflect.TypeToken;
import net.ApiResult;

import com.brivivia.android.common.entity.LotteryItemInfo;
import com.brivivia.android.data.bean.AppLotteryInfoResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Api 返回数据加载类（抽奖）
 */

public class LotteryLoader {

    /**
     * Posts the draw result on BUS_DRAW_LOTTERY through EventBus.postApiResult.
     */
    public static void drawLotteryAsync() {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                EventBus.postApiResult(requestDrawLottery(), "BUS_DRAW_LOTTERY");
            }
        });
    }

    public static void loadLotteryInfo() {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = requestLotteryInfo();
                // Three outcomes on one tag: postEmpty for a null result, postSuccess with data,
                // and postError with the message.
                if (apiResult == null) {
                    EventBus.postEmpty("BUS_GET_LOTTERY_INFO_DATA");
                    return;
                }
                if (apiResult.isSuccess()) {
                    AppLotteryInfoResp infoResp = new AppLotteryInfoResp();
                    // Each part is read by the id registered in buildLotteryInfoRequest, so the
                    // ids must match there.
                    infoResp.setUserScoreInfo((AppLotteryInfoResp.UserScoreInfo) apiResult.getData(10306));
                    infoResp.setLotteryScoreInfo((AppLotteryInfoResp.LotteryScoreInfo) apiResult.getData(10304));
                    // Raw List cast; its elements are LotteryItemInfo, per the TypeToken.
                    infoResp.setLotteryItems((List) apiResult.getData(10301));
                    EventBus.postSuccess("BUS_GET_LOTTERY_INFO_DATA", infoResp);
                } else {
                    EventBus.postError("BUS_GET_LOTTERY_INFO_DATA", apiResult.getMessage());
                }
            }
        });
    }

    public static ApiResult requestDrawLottery() {
        return buildDrawLotteryRequest();
    }

    public static ApiResult buildDrawLotteryRequest() {
        // The draw response is parsed into DrawLotteryResp.
        final RequestBuilder requestBuilder = new RequestBuilder(10302, DrawLotteryResp.class);
        return requestBuilder.execute();
    }

    public static ApiResult requestLotteryInfo() {
        return buildLotteryInfoRequest();
    }

    public static ApiResult buildLotteryInfoRequest() {
        return new MultiRequestBuilder()
                .addType(10306, AppLotteryInfoResp.UserScoreInfo.class)
                .addType(10304, AppLotteryInfoResp.LotteryScoreInfo.class)
                .addType(10301, new TypeToken<ArrayList<LotteryItemInfo>>() {
                }.getType())
                .execute();
    }
}
