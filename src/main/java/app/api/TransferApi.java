/*
 * Handles game transfers: loading a transfer detail by id (command 18101), submitting a transfer
 * form (18105) and loading one transfer history record (18103). Each request method queues a
 * TaskRunner task that calls a fetch or submit wrapper. That wrapper forwards to a build method,
 * and the task then posts the outcome on its own BUS_ event.
 */
package app.api;

import app.popup.TaskRunner;

import net.ApiResult;

import com.brivivia.android.common.entity.TransferHistoryDetailInfo;

import app.request.RequestBuilder;
import util.EventBus;

import java.util.HashMap;

import model.TransferDetail;
import model.TransferDetailEvent;

/**
 * 转游API
 */
public class TransferApi {
    /**
     * 游戏转游
     */
    public static void requestTransferDetail(final String id) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                // postResult receives the raw result, successful or not, parsed as TransferDetail.
                ApiResult result = fetchTransfer(id);
                //设置结果
                EventBus.postResult(result, "BUS_GET_TRANSFER_GAME_DETAIL");
            }
        });
    }

    /**
     * 游戏转游提交
     */
    public static void requestTransferSubmit(final HashMap<String,String> params) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = submitTransfer(params);
                // A success posts only a success signal with no data, and a failure carries the
                // server message.
                if (result.isSuccess()) {
                    //操作成功
                    EventBus.postSuccess("BUS_SUBMIT_TRANSFER_GAME");
                } else {
                    //操作失败
                    EventBus.postFailure("BUS_SUBMIT_TRANSFER_GAME", result.getMessage());
                }
            }
        });
    }

    /**
     * 转游记录详情请求
     */
    public static void requestTransferHistoryDetail(final String orderagent) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = fetchTransferDetail(orderagent);

                if (apiResult.isSuccess()) {
                    //转游申请订单详情请求成功
                    try {
                        // The detail is wrapped in a TransferDetailEvent before posting. If the
                        // cast throws, only the stack trace is printed and nothing is posted.
                        TransferDetailEvent event = new TransferDetailEvent();
                        TransferHistoryDetailInfo detailInfo = (TransferHistoryDetailInfo) apiResult.getData();
                        event.setDetailInfo(detailInfo);
                        //操作结果
                        EventBus.postData("BUS_GET_TRANSFER_HISTORY_DETAIL", event);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //操作结果
                    EventBus.postFailure("BUS_GET_TRANSFER_HISTORY_DETAIL", apiResult.getMessage());
                }
            }
        });
    }

    /**
     * 转游请求
     */
    public static ApiResult buildTransferRequest(String id){
        ApiResult result;

        // The id is the only parameter, and TransferDetail is the parse class.
        RequestBuilder mgr = new RequestBuilder(18101,TransferDetail.class)
                .param("id",id);

        result = mgr.execute();
        return result;
    }

    /**
     * 获取转游详情
     */
    public static ApiResult buildTransferDetailRequest(String orderagent) {

        // orderagent is sent as the id parameter and the reply is parsed into
        // TransferHistoryDetailInfo.
        return new app.request.RequestBuilder(18103,
                TransferHistoryDetailInfo.class)
                .param("id", orderagent).execute();
    }

    /**
     * 提交转游
     */
    public static ApiResult buildTransferSubmitRequest(HashMap<String, String> params) {

        RequestBuilder mgr = new RequestBuilder(18105);

        // Each entry of params becomes a request parameter under its own key. A null map sends the
        // command with no extra parameters.
        if(params != null){
            for(String key:params.keySet()){
                mgr.param(key,params.get(key));
            }
        }

        return mgr.execute();
    }

    public static ApiResult fetchTransfer(String id) {
        return buildTransferRequest(id);
    }

    public static ApiResult fetchTransferDetail(String orderagent) {
        return buildTransferDetailRequest(orderagent);
    }

    public static ApiResult submitTransfer(HashMap params) {
        return buildTransferSubmitRequest(params);
    }
}
