/*
 * Runs app searches and category listings on TaskRunner workers and delivers the results on
 * EventBus under a caller-supplied name. searchAppsAsync sends one paged request under code 10110
 * and returns the page together with a server name and a suggested keyword. requestClassApps
 * builds a combined request: a paged app list, plus the second-level class list (10214) and an
 * optional filter list on first load. The three load entry points only choose the codes and the
 * number passed as sortType.
 */
package app.api;

import android.text.TextUtils;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

import app.manager.RequestManager;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import paging.PageResult;

import net.ApiCall;
import net.ApiCall.ResponseBuilder;
import net.ApiRequest;
import net.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.popup.TaskRunner;

import util.EventBus;

public class SearchApi {
    /**
     * Returns the first server name of the first app only when type is 1 and both lists are
     * non-empty; every other case gives an empty string.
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
                        // The page request uses a fixed 10 in the argument after pageIndex.
                        // timetype and type are always sent, while keyword is left out when it is
                        // empty.
                        requestManagerBuilder.get()
                                .setPage(10110, pageIndex, 10, sortType)
                                .addParam("timetype", timeType)
                                .addParam("type", searchType);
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
                            // for page 1; later pages dispatch an empty string.
                            String serverName = pickServerName(pageIndex, pageResult);
                            String suggestKeyword;
                            try {
                                // The suggested keyword is read from the raw 10110 JSON rather
                                // than from the typed page. A JSONException gives an empty string.
                                suggestKeyword = new JSONObject(result.getResultDataByCode(10110).getJson()).optString("keyword");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                suggestKeyword = "";
                            }
                            // Success dispatches three values after the tag, while failure
                            // dispatches the tag alone.
                            EventBus.dispatch(tag, pageResult, serverName, suggestKeyword);
                        } else {
                            EventBus.dispatch(tag);
                        }

                    }
                }
        );
    }

    public static void loadClassApps(final String busName, final int page, final String orderField, final String classId, final String keyword, final boolean isFirstLoad)
    {
        // Uses list code 10225, with no filter list (-1) and 10 in the sortType slot.
        requestClassApps(10225, -1, busName, page, 10, orderField, classId, keyword, isFirstLoad);
    }

    public static void loadClassAppsWithFilter(final String busName, final int page, final String orderField, final String classId, final String keyword, final boolean isFirstLoad)
    {
        // Uses list code 10206, with filter list 10207 and 4 in the sortType slot.
        requestClassApps(10206, 10207, busName, page, 4, orderField, classId, keyword, isFirstLoad);
    }

    // 一级分类
    public static void requestClassApps(final int classAppUrl, final int filterUrl, final String busName, final int page, final int sortType, final String orderField, final String classId, final String keyword, final boolean isFirstLoad)
    {
        // The list request always carries classid and keyword as given. Only a first load adds
        // 10214, plus the filter request when filterUrl is positive, so passing -1 turns the
        // filter off.
        TaskRunner.postTask(new Runnable()
        {

            @Override
            public void run()
            {
                RequestManager.RequestManagerBuilder builder = RequestManager.newBuilder();
                builder.newRequest()
                        // 游戏列表接口
                        .addPageRequest(classAppUrl, page, sortType, orderField)
                        // 传入游戏类型ID
                        .addParam("classid", classId)
                        // 关键字搜索
                        .addParam("keyword", keyword);

                // 是否为第一次加载
                if (isFirstLoad)
                {
                    // 二级分类
                    builder.addRequest(10214);
                    // 二级分类属性
                    if (filterUrl > 0)
                    {
                        builder.addRequest(filterUrl);
                    }
                }

                ApiRequest request = builder.build();

                ApiCall.ResponseBuilder responseBuilder = new ApiCall.ResponseBuilder();

                responseBuilder.setRequest(request);
                // 游戏列表接口
                responseBuilder.addType(classAppUrl, PageResult.typeOf(AppInfo.class));
                // 二级分类
                responseBuilder.addType(10214, new TypeToken<ArrayList<ClassInfo>>()
                {
                }.getType());

                // 二级分类属性
                if (filterUrl > 0)
                {
                    // The filter reply is typed as a plain list of AppInfo, not as a page.
                    Type type = new TypeToken<ArrayList<AppInfo>>()
                    {
                    }.getType();
                    responseBuilder.addType(filterUrl, type);
                }

                // The 10214 type is registered even on later loads that did not request it. Its
                // data is read back only when isFirstLoad is true.
                ApiCall responses = responseBuilder.build();

                ApiResult result = responses.execute();

                PageResult pageResult = null;

                // The lists start empty rather than null. On failure or a later load, the listener
                // gets empty lists, and on failure pageResult stays null.
                List<ClassInfo> classInfoList = new ArrayList<>();
                List<AppInfo> filterClassList = new ArrayList<>();

                if (result.isSuccess())
                {
                    pageResult = (PageResult) result.getDataOf(classAppUrl);

                    if (isFirstLoad)
                    {
                        classInfoList = (List) result.getDataOf(10214);
                        // 二级分类属性
                        if (filterUrl > 0)
                        {
                            filterClassList = (List) result.getDataOf(filterUrl);
                        }
                    }
                }

                // The event always carries three values in the same order, whatever the outcome.
                EventBus.dispatch(busName, pageResult, classInfoList, filterClassList);
            }
        });
    }

    public static void loadSpecialClassApps(final String busName, final int page, final String orderField, final String classId, final String keyword, final boolean isFirstLoad)
    {
        // Follows the same flow as loadClassApps, using list code 10205.
        requestClassApps(10205, -1, busName, page, 10, orderField, classId, keyword, isFirstLoad);
    }
}
