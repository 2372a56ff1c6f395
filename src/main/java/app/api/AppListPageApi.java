/*
 * Requests one page of app data under code 10107 for a given set of local apps. The apps are sent
 * as a JSON array in the applist parameter, together with the page index, page size and keyword.
 * fetchAppListPageAsync runs the request on a TaskRunner worker and answers on EventBus under the
 * caller's tag. On success the payload is a PageResult with status 0; on any failure the bare tag
 * is dispatched with no payload.
 */
package app.api;

import com.brivivia.sdk.common.entity.AppInfo;

import app.request.RequestBuilder;

import java.util.List;

import paging.PageResult;

import net.ApiResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.popup.TaskRunner;

import util.EventBus;

public class AppListPageApi {

    public static ApiResult fetchAppListPage(List localApps, int pageIndex, String keyword, int pageSize) {
        return buildAppListPageRequest(localApps, pageIndex, keyword, pageSize);
    }

    public static ApiResult buildAppListPageRequest(List<AppInfo> localApps, int pageIndex, String keyword, int pageSize) {
        JSONArray jsonArray = new JSONArray();
        // localApps must not be null, or this loop throws before any request is sent. An empty
        // list sends the text [].
        for (AppInfo appInfo : localApps) {
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("packagename", appInfo.getPackageName());
                jsonObj.put("versioncode", appInfo.getVersionCode());
                jsonObj.put("versionname", appInfo.getVersionName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObj);
        }
        // The code 10107 is given both to the builder and to withPaging, and applist is added
        // after the paging values.
        return new RequestBuilder(10107).withPaging(10107, pageIndex, pageSize, keyword).put("applist", jsonArray.toString()).send();
    }

    public static void fetchAppListPageAsync(final String tag, final List<AppInfo> localApps, final int page, final String keyword, final int pageSize) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = fetchAppListPage(localApps, page, keyword, pageSize);
                if (result != null && result.isSuccess()) {
                    try {
                        String jsonStr = result.getResultData().getJson();
                        PageResult pageResult = new PageResult<>();
                        pageResult.setList(AppInfo.fromJsonList(jsonStr));
                        // Status 0 is set explicitly here, because the PageResult is built locally
                        // rather than parsed from the reply.
                        pageResult.setStatus(0);
                        EventBus.dispatch(tag, pageResult);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        // A parse failure falls back to the same payload-less dispatch as a failed
                        // request, so listeners see only one failure shape.
                        EventBus.dispatch(tag);
                    }
                }
                else {
                    EventBus.dispatch(tag);
                }
            }
        });
    }
}
