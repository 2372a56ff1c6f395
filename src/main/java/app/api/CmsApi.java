/*
 * Loads one page of content items for a content id and broadcasts it under an event name the
 * caller picks. requestCms queues the work on TaskRunner. That work calls fetchCms, which forwards
 * to buildCmsRequest to run command 10211 with paging, then parses the raw data as a PageResult of
 * AppInfo.
 */
package app.api;

import app.popup.TaskRunner;

import net.ApiResult;

import com.brivivia.sdk.common.entity.AppInfo;

import app.request.RequestBuilder;

import org.json.JSONObject;

import util.EventBus;

import paging.PageResult;

/**
 * 内容API相关
 */
public class CmsApi {

    /**
     * 请求内容列表
     */
    public static void requestCms(final String event, final String cmsid,
                                  final int page, final String channel, final int pagesize) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = fetchCms(cmsid, page, channel, pagesize);
                // Every failure posts the bare event with no payload: a null or failed result, a
                // null page, or a parse exception. Listeners must treat an event with no arguments
                // as a failure.
                if (result != null && result.isSuccess()) {
                    try {
                        String data = result.getResponse().getData();
                        JSONObject jsonObject = new JSONObject(data);
                        String imageUrl = jsonObject.optString("imageurl");
                        PageResult pageResult = PageResult.parse(data, AppInfo.class);

                        if (pageResult != null) {
                            // Only the first page passes the imageurl field to listeners. For
                            // example, page 1 posts (pageResult, imageUrl) and page 2 posts only
                            // (pageResult).
                            if (page == 1) {
                                EventBus.post(event, pageResult, imageUrl);
                            } else {
                                EventBus.post(event, pageResult);
                            }
                        } else {
                            EventBus.post(event);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        EventBus.post(event);
                    }

                } else {
                    EventBus.post(event);
                }
            }
        });
    }

    /**
     * 请求内容列表
     */
    public static ApiResult buildCmsRequest(String id, int pageIndex, String channel, int pageSize) {
        return new RequestBuilder(10211)
                .param("cmsid", id)//内容ID
                .page(10211, pageIndex, pageSize, channel)
                .execute();
    }

    public static ApiResult fetchCms(String id, int pageIndex, String channel, int pageSize) {
        return buildCmsRequest(id, pageIndex, channel, pageSize);
    }



}
