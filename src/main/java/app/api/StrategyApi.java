/*
 * Loads and changes strategy data and reports each outcome through EventBus from a TaskRunner
 * task. The collect list combines a paged app list (code 13102) with a strategy app list (code
 * 10914) into a CollectStrategyResult; the detail call pages comments from code 10903 and, on page
 * 1 only, also asks for the strategy itself (code 10902); the favor call toggles a strategy
 * through code 10910. The build methods run synchronously and the create methods simply forward to
 * them.
 */
package app.api;

import android.util.ArrayMap;

import app.popup.TaskRunner;

import net.ApiResponse;
import net.ApiRequest;
import net.ApiCall;
import net.ApiResult;

import app.manager.RequestManager;

import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import util.EventBus;
import app.request.MultiRequestBuilder;
import app.request.RequestBuilder;

import com.google.gson.reflect.TypeToken;

import model.CollectStrategyResult;

import util.EventBus;

import paging.PageResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:攻略相关会话
 */
public class StrategyApi
{
    public static int defaultPage = 1;


    // 收藏攻略游戏列表
    public static void loadCollectStrategy()
    {
        TaskRunner.postTask(new Runnable()
        {
            @Override
            public void run()
            {
                ApiResult result = createCollectRequest();
                // A null result posts a failure with no message, unlike the error path below.
                if (result == null)
                {
                    EventBus.postFailure("BUS_GET_COLLECT_STRATEGY");
                    return;
                }
                if (result.isSuccess())
                {
                    CollectStrategyResult collectStrategyResult = new CollectStrategyResult();
                    // Both casts rely on the response types registered in buildCollectRequest:
                    // PageResult of AppInfo for 13102 and ArrayList of StrategyAppInfo for 10914.
                    PageResult pageResult = (PageResult) result.getDataOf(13102);
                    collectStrategyResult.setAppList(pageResult.getList());
                    collectStrategyResult.setStrategyAppList((List) result.getDataOf(10914));
                    EventBus.postSuccess("BUS_GET_COLLECT_STRATEGY", collectStrategyResult);
                }
                else
                {
                    EventBus.postError("BUS_GET_COLLECT_STRATEGY", result.getMessage());
                }
            }
        });
    }

    // 获取攻略详情
    public static void loadStrategyDetail(final String busEventName, final String id, final int shortType, final int page, final String orderField, final int sortType)
    {
        TaskRunner.postTask(new Runnable()
        {
            @Override
            public void run()
            {
                ApiResult result = createStrategyDetailRequest(id, shortType, page, orderField, sortType);

                if (result != null && result.isSuccess())
                {
                    // The comment page is read first; the strategy is only requested on page 1,
                    // and if reading or parsing it throws, strategyInfo stays null while the page
                    // is still dispatched.
                    PageResult pageResult = (PageResult) result.getDataOf(10903);
                    StrategyInfo strategyInfo = null;
                    try
                    {
                        strategyInfo = StrategyInfo.fromJson(result.getResponse(10902).getContent());
                    }
                    catch (Exception e1)
                    {
                        e1.printStackTrace();
                    }
                    EventBus.dispatch(busEventName, pageResult, strategyInfo);
                }
                else
                {
                    // Failure dispatches the event name alone, with no page or strategy arguments.
                    EventBus.dispatch(busEventName);
                }
            }
        });
    }
    
    // 收藏和取消收藏攻略
    // true收藏，false取消收藏
    public static void changeFavorStrategy(final String id, final boolean save)
    {
          TaskRunner.postTask(new Runnable()
          {
              @Override
              public void run()
              {
                  ApiResult result = createFavorRequest(id, save);
                  if (result == null)
                  {
                      EventBus.postFailure("BUS_CHANGE_FAVOR_STRATEGY");
                      return;
                  }
          
                  if (result.isSuccess())
                  {
                      // The save flag is posted back so listeners know whether the strategy was
                      // added or removed.
                      EventBus.postSuccess("BUS_CHANGE_FAVOR_STRATEGY", save);
                  }
                  else
                  {
                      ApiResponse error = result.getError();
                      // With no error response, nothing is posted, so listeners get no event for
                      // this failure.
                      if (error == null)
                          return;
          
                      EventBus.postError("BUS_CHANGE_FAVOR_STRATEGY", error.getMessage());
                  }
              }
          });
    }
    
    public static ApiResult createFavorRequest(String strategyID, boolean save)
    {
        return buildFavorRequest(strategyID, save);
    }
    
    public static ApiResult buildFavorRequest(String strategyID, boolean save)
    {
        return new RequestBuilder(10910)
                .addParam("id", strategyID == null ? "" : strategyID)
                // 0是收藏，1是取消收藏
                .addParam("state", save ? 0 : 1)
                .execute();
    }
    
    public static ApiResult createCollectRequest()
    {
        return buildCollectRequest();
    }
    
    // 收藏攻略游戏列表
    public static ApiResult buildCollectRequest()
    {
        // Only the first page of 200 apps is asked for; 10914 is given just a response type here,
        // with no params.
        return new MultiRequestBuilder()
                .addRequest(13102, RequestBuilder.parameterizedType(PageResult.class, AppInfo.class))
                .addParam(13102, "page", 1)
                .addParam(13102, "pagesize", 200)
                .addType(10914, new TypeToken<ArrayList<StrategyAppInfo>>()
                {
                }.getType())
                .execute();
    }
    
    public static ApiResult createStrategyDetailRequest(String id, int shortType, int page, String orderField, int sortType)
    {
        return buildStrategyDetailRequest(id, shortType, page, orderField, sortType);
    }
    
    public static int pendingCount;
    
    // 获取攻略详情后台请求
    public static ApiResult buildStrategyDetailRequest(String id, int shortType, int page, String orderField, int sortType)
    {
        
        RequestManager.RequestManagerBuilder builder = RequestManager.newBuilder();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("id", id);
        params.put("shorttype", shortType);
        // addPageRequest sets page, sort type and order field for 10903, while id and shorttype
        // come from the params map.
        builder.newRequest()
                .addPageRequest(10903, page, sortType, orderField)
                .addParams(params);
        
        // 第一页时同时请求攻略详情
        if (page == 1)
        {
            // The detail request takes an empty parameter map.
            builder.addRequestWithParams(10902, new ArrayMap<>());
        }
        
        ApiRequest request = builder.build();
        
        ApiCall.ResponseBuilder responseBuilder = new ApiCall.ResponseBuilder();
        
        responseBuilder.setRequest(request);
        // Only 10903 gets a response type, a PageResult of CommentInfo; 10902 is read as raw
        // content in loadStrategyDetail.
        responseBuilder.addType(10903, PageResult.typeOf(CommentInfo.class));

        ApiCall responses = responseBuilder.build();
        
        return responses.execute();
    }
}
