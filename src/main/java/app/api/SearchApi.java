package app.api;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

import app.manager.RequestManager;

import java.util.List;

import paging.PageResult;

import net.ApiCall.ResponseBuilder;
import net.ApiRequest;
import net.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.popup.TaskRunner;

import util.EventBus;

public class SearchApi {
    /**
     * Returns the first server name of the first app only when type is 1; every other case returns
     * "".
     */
    public static String extractFirstServerName(int type, PageResult<AppInfo> result) {
        if (type == 1 && result != null) {
            List<AppInfo> appInfoList = result.getList();
            if (appInfoList != null && appInfoList.size() > 0) {
                List<ServerInfo> serverInfoList = appInfoList.get(0).getServerList();
                if (serverInfoList != null && serverInfoList.size() > 0) {
                    return serverInfoList.get(0).getName();
                }
            }
        }
        return "";
    }

    public static String pickServerName(int type, PageResult result) {
        return extractFirstServerName(type, result);
    }

    public static void searchAppsAsync(
            final String tag,
            final int pageIndex,
            final String sortType,
            final int timeType,
            final int searchType,
            final String keyword
    ) {
        TaskRunner.postTask(
                new Runnable() {
                    @Override
                    public void run() {
                        RequestManager.RequestManagerBuilder requestManagerBuilder = RequestManager.newBuilder();
                        // Page size is fixed at 10, and sortType fills the fourth setPage
                        // argument, where other callers pass a keyword.
                        requestManagerBuilder.get()
                                .setPage(10110, pageIndex, 10, sortType)
                                .addParam("timetype", timeType)
                                .addParam("type", searchType);
                        // "keyword" is sent only when it is non-empty.
                        if (!TextUtils.isEmpty(keyword)) {
                            requestManagerBuilder.addParam("keyword", keyword);
                        }
                        ApiRequest request = requestManagerBuilder.build();
                        ResponseBuilder responseBuilder = new ResponseBuilder().setRequest(request);
                        responseBuilder.addType(10110, PageResult.typeOf(AppInfo.class));
                        ApiResult result =  responseBuilder.create().execute();
                        if (result.isSuccess()) {
                            PageResult pageResult = (PageResult) result.getDataByCode(10110);
                            // pageIndex is passed as the type, so a server name is extracted only
                            // for page 1 and later pages get "".
                            String serverName = pickServerName(pageIndex, pageResult);
                            String suggestKeyword;
                            try {
                                // The suggested keyword is read from the raw JSON's "keyword"
                                // field, and a parse failure gives "".
                                suggestKeyword = new JSONObject(result.getResultDataByCode(10110).getJson()).optString("keyword");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                suggestKeyword = "";
                            }
                            EventBus.dispatch(tag, pageResult, serverName, suggestKeyword);
                        } else {
                            // Failure dispatches the tag alone.
                            EventBus.dispatch(tag);
                        }

                    }
                }
        );
    }
}
