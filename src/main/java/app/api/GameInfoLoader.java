/*
 * Server-list, app-list and app-detail calls for a game, each ending in an EventBus post or a
 * returned ApiResult. The async entry points hand work to TaskRunner.postTask and call thin
 * request* wrappers. Those wrappers delegate to build*Request methods, which assemble a
 * RequestManager request and execute it synchronously. loadAppListPage instead passes its tag and
 * paging on to AppListRequest.request.
 */
package app.api;

import android.text.TextUtils;
import android.util.ArrayMap;

import util.EventBus;
import app.manager.RequestManager;
import app.popup.TaskRunner;
import net.ApiCall;
import net.ApiResponse;
import net.ApiRequest;
import net.ApiResult;
import paging.PageResult;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

import org.json.JSONObject;

import request.AppListRequest;

public class GameInfoLoader {

    // C13104
    public static void deleteSubscribeGameMsg(final String aAppId) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                // Sends command 13104 with the app id as dataid. Only the response's success flag
                // and message are used.
                ApiResult apiResult = requestAppDetail(aAppId);
                ApiResponse request = apiResult.getResponse();
                // Listeners tell success from failure by argument count: just the id on success,
                // the id plus a message otherwise.
                if (request != null) {
                    if (request.isSuccess()) {
                        EventBus.post("BUS_DELETE_SUBSCRIBE_GAME_MSG", aAppId);
                    } else {
                        EventBus.post("BUS_DELETE_SUBSCRIBE_GAME_MSG", aAppId, request.getMessage());
                    }
                } else {
                    // With no response object, the event has the same shape as on failure.
                    EventBus.post("BUS_DELETE_SUBSCRIBE_GAME_MSG", aAppId, "");
                }
            }
        });
    }

    public static void loadAppListPage(String responseTag, String iAppId, int iPage, String sSearch, int iPageSize) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        // ouserid is added only for a non-empty id. A null or empty id sends no ouserid at all.
        if (!TextUtils.isEmpty(iAppId)) {
            param.put("ouserid", iAppId);
        }
        // Command 13103, with items parsed as AppInfo.
        AppListRequest.request(responseTag, iPage, sSearch, 13103, iPageSize, AppInfo.class, false, param);
    }

    public static void loadServerAndAppInfo(final String responseTag, final int iPage, final int iPageSize, final String sSort, final String serverid) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                // serverid travels as the id parameter and sSort as the paging attach info, both
                // through buildServerInfoRequest.
                ApiResult apiResult = requestServerInfo(10913, iPage, iPageSize, sSort, serverid);
                PageResult<ServerInfo> serverResp = null;
                AppInfo appInfo = null;

                if (apiResult.isSuccess()) {
                    serverResp = (PageResult<ServerInfo>) apiResult.getData(10913);
                }

                // The app object is read from the raw body whether or not the call succeeded, so
                // appInfo can be set while serverResp is null. Any exception, such as a missing
                // response or an unparseable body, leaves appInfo null.
                try {
                    String body = apiResult.getResponse().getBody();
                    JSONObject jo = new JSONObject(body);
                    // isNull is true both for an absent key and for a JSON null, so neither case
                    // is parsed.
                    if (!jo.isNull("app")) {
                        appInfo = AppInfo.fromJson(jo.optString("app"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Either value may be null; listeners receive serverResp first, then appInfo.
                EventBus.post(responseTag, serverResp, appInfo);
            }
        });
    }

    public static ApiResult requestServerInfo(int cmd, int page, int iPageSize, String sSort, String appID) {
        return buildServerInfoRequest(cmd, page, iPageSize, sSort, appID);
    }

    /**
     * No addType is registered, so the result carries only the raw response and message, not typed
     * data.
     */
    public static ApiResult buildAppDetailRequest(String id) {
        RequestManager.RequestManagerBuilder api = RequestManager.newBuilder();
        api.withCommonParams()
                .put("cmd", 13104)
                .put("dataid", id);
        ApiRequest apiRequest = api.build();

        ApiCall.ResponseBuilder apiResponseBuilder = new ApiCall.ResponseBuilder();
        apiResponseBuilder.request(apiRequest);
        return apiResponseBuilder.build().execute();
    }

    public static ApiResult buildServerInfoRequest(int cmd, int page, int iPageSize, String sSort, String appID) {
        RequestManager.RequestManagerBuilder api = RequestManager.newBuilder();
        api.withCommonParams()
                .setPageCmd(cmd, page, iPageSize, sSort)
                .put("id", "" + appID);
        ApiRequest apiRequest = api.build();

        ApiCall.ResponseBuilder apiResponseBuilder = new ApiCall.ResponseBuilder();
        apiResponseBuilder.request(apiRequest);
        // The page is parsed as PageResult<ServerInfo> and keyed by cmd, so callers must read it
        // with the same cmd.
        apiResponseBuilder.addType(cmd, PageResult.typeOf(ServerInfo.class));
        return apiResponseBuilder.build().execute();
    }

    public static ApiResult requestAppDetail(String id) {
        return buildAppDetailRequest(id);
    }
}
