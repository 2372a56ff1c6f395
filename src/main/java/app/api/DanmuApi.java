/*
 * Sends and loads danmu messages for an id and reports through the event bus. sendDanmu and
 * loadDanmu check their input, then queue blocking work on TaskRunner. pollDanmu walks pages with
 * fetchDanmu (command 10918, type 2) and posts each non-empty page on "BUS_DANMU_MSG_LOAD".
 * submitDanmu sends command 10920 and posts the raw result together with the text on
 * "BUS_DANMU_MSG_SUBMIT".
 */
package app.api;

import android.text.TextUtils;

import app.popup.TaskRunner;

import net.ApiRequest;
import net.ApiResult;
import net.ApiCall.ResponseBuilder;

import app.manager.RequestManager;

import com.brivivia.sdk.common.entity.DanmuConfig;

import java.util.List;

import util.EventBus;

import paging.PageResult;

public class DanmuApi {

    /**
     * 发送弹幕
     */
    public static void sendDanmu(final String msg, final String id) {

        // Null or empty text is dropped before any task is queued, so no submit event fires for
        // it.
        if(TextUtils.isEmpty(msg)){
            return;
        }

        TaskRunner.postTask(() -> submitDanmu(id,msg));
    }



    public static void loadDanmu(final DanmuConfig config, final String id) {

        if(config == null){
            return;
        }

        // Polling starts only when the state is 1 and both page count and page size are positive.
        // Otherwise nothing loads and no event fires.
        if(config.getState() == 1
                && config.getMaxPage() > 0 && config.getPageSize() > 0){
            //开启弹幕
            TaskRunner.postTask(() -> pollDanmu(config,id));
        }
    }


    public static void pollDanmu(DanmuConfig config, String id){

        int pollNum = 0;
        int failNum = 0;
        int size = config.getPageSize();
        int maxPollNum = config.getMaxPage();

        // pollNum counts from zero while pages count from one, hence pollNum + 1. For example,
        // maxPage 3 requests pages 1, 2 and 3, unless an empty page ends the loop early.
        while (pollNum < maxPollNum) {
            ApiResult apiResult = fetchDanmu(pollNum + 1,size,id);
            //获取到弹幕
            if (apiResult.isSuccess()) {
                List temp = ((PageResult) apiResult.getData()).getList();
                if (temp != null && temp.size() > 0) {
                    //获取弹幕成功
                    EventBus.post("BUS_DANMU_MSG_LOAD", temp);
                } else {
                    //没有弹幕不用拉取了
                    break;
                }
                // A success resets the failure count, so the limit of three applies to consecutive
                // failures, not to the total.
                failNum = 0;
                pollNum++;
            } else {
                //拉取弹幕连续失败3次后停止，否则重试当前页
                failNum++;
                if (failNum >= 3) {
                    break;
                } else {
                    try {
                        // pollNum is not advanced here, so after a one-second pause the same page
                        // is retried.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    }


    public static ApiResult fetchDanmu(int pageIndex, int pageSize, String id) {
        ApiResult apiResult = null;

        RequestManager.RequestManagerBuilder br = RequestManager.newBuilder();
        br.common()
                .pageCmd(10918, pageIndex, pageSize)
                .param("id", id)
                .param("type", 2);

        ApiRequest req = br.build();

        ResponseBuilder responseBuilder = new ResponseBuilder();
        responseBuilder.request(req);
        responseBuilder.parseType(10918, PageResult.typeOf(String.class));
        apiResult = responseBuilder.build()
                .execute();

        return apiResult;
    }


    public static void submitDanmu(String id, String msg) {
        ApiResult apiResult = null;

        ApiRequest.Builder br = RequestManager.newBuilder();
        br.param("cmd", 10920);
        br.param("id", id);
        br.param("content", msg);
        ApiRequest req = br.build();

        ResponseBuilder responseBuilder = new ResponseBuilder();
        responseBuilder.request(req);
        apiResult = responseBuilder.build()
                .execute();

        EventBus.post("BUS_DANMU_MSG_SUBMIT", apiResult, msg);
    }


}
