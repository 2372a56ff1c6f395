package app.api;

import com.brivivia.sdk.common.entity.AppInfo;

import api.remote.GiftDetail;
import api.remote.PagedList;
import app.popup.TaskRunner;
import paging.PageResult;
import util.EventBus;

/** The gift-code screen's requests: pages of games with gift codes, and claiming one code. */
public class GiftCodeApi {

    /**
     * Loads one page in the background (command {@code cmd}, or {@code altCmd} when
     * {@code useAlt}) and posts it under the action with the total count: (page, total), or
     * (null, -1) when the request failed.
     */
    public static void fetchPage(final String action, final int page, final String lastId, final int pageSize,
                                 final boolean useAlt, final int cmd, final int altCmd) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                PagedList<AppInfo> request = new PagedList<>();
                request.request(useAlt ? altCmd : cmd, page, lastId, pageSize, AppInfo.class);
                PageResult<AppInfo> result = request.isSuccess() ? request.getCallback() : null;
                EventBus.post(action, result, result == null ? -1 : result.total);
            }
        });
    }

    /**
     * Claims the gift in the background (602) and posts the gift, or the server's message, under
     * "BUS_GET_GIFT_CODE_MSG_LOAD".
     */
    public static void redeem(final String code) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                GiftDetail detail = new GiftDetail().request(code);
                if (detail.isSuccess() && detail.getGift() != null) {
                    EventBus.post("BUS_GET_GIFT_CODE_MSG_LOAD", detail.getGift());
                } else {
                    EventBus.post("BUS_GET_GIFT_CODE_MSG_LOAD", detail.getMessage());
                }
            }
        });
    }
}
