/*
 * Loads the home screen's data in one multi-command request, assembles a HomeMainResp, caches it
 * in KvStore and posts it on BUS_APP_HOME_MAIN_RESULT. loadHomeMain runs on TaskRunner.
 * buildHomeMainRequest decides which commands join the request from ChannelUtils.isAltChannel, and
 * the loader reads each part back by the same command ids.
 */
package app.api;

import app.request.MultiRequestBuilder;
import util.EventBus;
import app.context.SdkContext;
import app.popup.TaskRunner;
import app.price.KvStore;
import com.google.gson.reflect.TypeToken;
import net.ApiResult;
import app.util2.ChannelUtils;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.data.bean.HomeMainResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Api 返回数据加载类（首页）
 */

public class HomeMainLoader {

    public static void loadHomeMain() {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = fetchHomeMain();
                // Chosen by the same isAltChannel test as in buildHomeMainRequest, so getData
                // reads the id that was actually requested.
                int API_GET_TOP_ENTRANCE = ChannelUtils.isAltChannel()
                        ? 10232 : 10226;
                if (apiResult.isSuccess()) {
                    HomeMainResp homeMainResp = new HomeMainResp();
                    // Raw List casts. Element types come from the TypeToken registered for each
                    // id.
                    homeMainResp.setBannerInfos((List) apiResult.getData(10109));
                    homeMainResp.setTopEntranceInfo((List) apiResult.getData(API_GET_TOP_ENTRANCE));
                    HomeMainResp.HomeMsgBannerInfo homeMsgBannerInfo = (HomeMainResp.HomeMsgBannerInfo)
                            apiResult.getData(10208);
                    // 10208 and 10114 are requested only off the alt channel, and this null check
                    // guards a message-banner part that is absent.
                    if (homeMsgBannerInfo != null) {
                        List<RollMsgInfo> rollMsgInfoList = homeMsgBannerInfo.getList();
                        if (rollMsgInfoList != null) {
                            // Type 1 fills msgInfos and type 2 fills msgBannerInfos; any other
                            // type leaves both unset.
                            if (homeMsgBannerInfo.getType() == 1) {
                                homeMainResp.setMsgInfos(rollMsgInfoList);
                            } else if (homeMsgBannerInfo.getType() == 2) {
                                homeMainResp.setMsgBannerInfos(rollMsgInfoList);
                            }
                        }
                    }
                    homeMainResp.setHomeWelfareGamesInfo((HomeMainResp.HomeWelfareGamesInfo)
                            apiResult.getData(10114));
                    homeMainResp.setHomeRecOneInfo((HomeMainResp.HomeRecOneInfo)
                            apiResult.getData(10118));
                    // The cache is written only on success and before posting, so a failure leaves
                    // the previously stored config in place.
                    KvStore.getInstance(SdkContext.getAppContext())
                            .put("KEY_HOME_MAIN_FRAGMENT_CONFIG", homeMainResp);
                    EventBus.postSuccess("BUS_APP_HOME_MAIN_RESULT", homeMainResp);
                } else {
                    EventBus.postError("BUS_APP_HOME_MAIN_RESULT", apiResult.getMessage());
                }
            }
        });
    }

    public static ApiResult fetchHomeMain() {
        return buildHomeMainRequest();
    }

    public static ApiResult buildHomeMainRequest() {
        int API_GET_TOP_ENTRANCE = ChannelUtils.isAltChannel()
                ? 10232 : 10226;
        MultiRequestBuilder multiRequestBuilder = new MultiRequestBuilder()
                .addType(10109, new TypeToken<ArrayList<BannerInfo>>() {
                }.getType())
                .addType(API_GET_TOP_ENTRANCE, new TypeToken<ArrayList<TopEntranceInfo>>() {
                }.getType())
                .addType(10118, HomeMainResp.HomeRecOneInfo.class);
        // On the alt channel three commands are sent (10109, 10232, 10118); otherwise five are
        // sent (10109, 10226, 10118, 10208, 10114).
        if (!ChannelUtils.isAltChannel()) {
            multiRequestBuilder.addType(10208, HomeMainResp.HomeMsgBannerInfo.class)
                    .addType(10114, HomeMainResp.HomeWelfareGamesInfo.class);
        }
        return multiRequestBuilder.execute();
    }

}
