/*
 * Lists recyclable alt accounts and submits recycle or redeem actions. Both async methods run on
 * TaskRunner and pick their command from the type argument: type 1 uses 12113/12114, anything else
 * 19101/19102. The list call posts the page and its attach info under the caller's tag. The action
 * call posts on RECYCLE_OR_REDEMPTION_ALT with a RecycleAltResult that carries the caller's tags
 * back.
 */
package app.api;

import android.text.TextUtils;

import app.request.RequestBuilder;
import util.EventBus;
import util.EventBus;
import app.model.RecycleAltResult;
import app.popup.TaskRunner;
import net.ApiResult;
import paging.PageResult;

import com.brivivia.android.common.entity.RecycleAltAccountInfo;

/**
 * 回收小号
 */

public class RecycleAltAccount {

    /**
     * 回收小号列表
     */
    public static void recycleAltAccountAsync(final String responseTag, final int iPage, final String attachinfo, final int state, final int type) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = requestRecycleAltAccount(state, type, iPage, attachinfo);
                PageResult<RecycleAltAccountInfo> pageResult;
                // The page is assigned inside the condition. A null result, a failure or null data
                // all fall through to a post with no arguments.
                if (apiResult != null && apiResult.isSuccess() && (pageResult = (PageResult<RecycleAltAccountInfo>) apiResult.getData()) != null) {
                    // Attach info is posted beside the page for the next page request.
                    EventBus.post(responseTag, pageResult, pageResult.getAttachInfo());
                    return;
                }
                EventBus.post(responseTag);
            }
        });
    }

    public static ApiResult requestRecycleAltAccount(int state, int type, int pageIndex, String attachInfo) {
        return buildRecycleAltAccountRequest(state, type, pageIndex, attachInfo);
    }

    public static ApiResult buildRecycleAltAccountRequest(int state, int type, int pageIndex, String attachInfo) {
        // For example, type 1 gives 12113, while type 0 or 2 gives 19101.
        final int cmd = type == 1 ? 12113 : 19101;
        // Page size is fixed at 10, and the paging is set on the same cmd as the response type.
        RequestBuilder api = new RequestBuilder(cmd, PageResult.typeOf(RecycleAltAccountInfo.class))
                .setPageCmd(cmd, pageIndex, 10, attachInfo)
                .put("state", state);
        return api.execute();
    }

    /**
     * 回收兑换小号
     */
    public static void redeemAltAccountAsync(final int responseTag, final int resultType, final int state, final int dataType, final String dataId, final String altitemid, final String coinCount, final String smsCode) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult result = requestRedeemAltAccount(state, dataType, dataId, altitemid, coinCount, smsCode);
                // responseTag and resultType are never sent to the server. They ride back on the
                // event so a listener can match it to its caller.
                RecycleAltResult recycleAltResult = new RecycleAltResult();
                recycleAltResult.setResponseTag(responseTag);
                recycleAltResult.setResultType(resultType);
                EventBus.postResult("RECYCLE_OR_REDEMPTION_ALT", result.isSuccess(), result.getMessage(), recycleAltResult);
            }
        });
    }

    public static ApiResult requestRedeemAltAccount(int state, int type, String dataId, String altitemid, String coinCount, String smsCode) {
        return buildRedeemAltAccountRequest(state, type, dataId, altitemid, coinCount, smsCode);
    }

    public static ApiResult buildRedeemAltAccountRequest(int state, int type, String dataId, String altitemid, String coinCount, String smsCode) {
        final int cmd = type == 1 ? 12114 : 19102;
        // No response class is registered, so only the success flag and the message are used.
        RequestBuilder api = new RequestBuilder(cmd)
                .put("state", state)
                .put("dataid", dataId)
                .put("altid", altitemid)
                .put("coin", coinCount);
        // smscode is sent only when it is non-empty.
        if (!TextUtils.isEmpty(smsCode)) {
            api.put("smscode", smsCode);
        }
        return api.execute();
    }

}
