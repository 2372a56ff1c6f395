package app.loader;

import android.content.Intent;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.GiftInfo;

import api.remote.GiftDetail;
import api.remote.GiftList;
import api.remote.PagedList;
import app.context.SdkContext;
import app.popup.TaskRunner;
import util.EventBus;
import util.LocalBroadcaster;

/**
 * The in-game gift list (cmd 601) and claiming a gift's code (cmd 602), each in the background;
 * results go to GiftCodeListPresenter on the bus.
 */
public class GiftLoader {

    /**
     * Posts one page of gifts of the list type under action, or null when the request failed.
     * lastId is the last gift of the previous page; totalCount is the list's running count, which
     * the request does not need.
     */
    public static void fetchList(final String action, final int totalCount, final int listType, final int page,
                                 final String lastId, final int pageSize) {
        TaskRunner.postTask(() -> {
            PagedList<GiftInfo> request = new PagedList<>();
            request.put("qtype", listType);
            request.put("classid", GiftList.classId);
            request.put("appid", SdkContext.getSessionTime()); // the game's own gifts only
            request.request(601, page, lastId, pageSize, GiftInfo.class);
            EventBus.post(action, request.isSuccess() ? request.getCallback() : null);
        });
    }

    /**
     * Claims the gift's code: posts the gift (with its code) or the server's message under
     * BUS_GET_GIFT_CODE_MSG_LOAD, and tells the gift lists on success.
     */
    public static void claim(final String id) {
        TaskRunner.postTask(() -> {
            GiftDetail detail = new GiftDetail().request(id);
            if (detail.isSuccess() && detail.getGift() != null) {
                EventBus.post("BUS_GET_GIFT_CODE_MSG_LOAD", detail.getGift());
                LocalBroadcaster.send(new Intent(SDKActions.GET_DETAIL_GIFTBAG_SUCCESS));
            } else {
                EventBus.post("BUS_GET_GIFT_CODE_MSG_LOAD", detail.getMessage());
            }
        });
    }
}
