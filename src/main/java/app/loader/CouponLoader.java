package app.loader;

import com.brivivia.sdk.common.entity.CouponInfo;

import api.remote.PagedList;
import app.popup.TaskRunner;
import util.EventBus;

/** Loads pages of the user's coupons (command 305) for the coupon lists. */
public class CouponLoader {

    /**
     * Requests one page of coupons of this list type in the background and posts the page under
     * the action (the list's refresh or load-more action); a failed request posts null.
     */
    public static void load(final String action, final int listType, final int page, final String lastId,
                            final int pageSize) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                PagedList<CouponInfo> request = new PagedList<>();
                request.put("type", listType);
                request.request(305, page, lastId, pageSize, CouponInfo.class);
                EventBus.post(action, request.isSuccess() ? request.getCallback() : null);
            }
        });
    }
}
