/*
 * Presenter for a paged AppInfo list that also handles gift results arriving on the
 * "BUS_GET_GIFT_CODE_MSG_LOAD" bus action, which the constructor registers. onBusEvent sends a
 * String payload to showError and a GiftInfo payload to the view, and records the total count
 * carried by list refresh and load-more events. requestData and redeemGiftCode only start
 * GiftCodeApi calls.
 */
package app.presenter;

import app.api.GiftCodeApi;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import util.EventBus;

/**
 * 描述：礼包码模块 Presenter
 */
public class GiftCodePresenter extends ListPresenter<GiftCodePresenter.GiftCodeView, AppInfo> {
    /**
     * 默认值，数据未获取到
     */
    public int mTotalCount = -1;

    public GiftCodePresenter(GiftCodePresenter.GiftCodeView view) {
        super(view);
        EventBus.register(this, "BUS_GET_GIFT_CODE_MSG_LOAD");
    }

    @Override
    public void onBusEvent(String action, Object... data) {
        super.onBusEvent(action, data);
        if ("BUS_GET_GIFT_CODE_MSG_LOAD".equals(action)) {
            // A String payload is an error message: it is shown and the method returns, so the
            // total-count step below is skipped for that event.
            if (data != null && data.length > 0 && data[0] instanceof String) {
                showError((String) data[0]);
                return;
            } else if (data != null && data.length > 0 && data[0] instanceof GiftInfo) {
                view.onGiftLoaded((GiftInfo) data[0]);
            }
        }

        // 记录总数
        if (refreshAction.equals(action) || loadMoreAction.equals(action)) {
            if (data != null && data.length > 1) {
                // The cast assumes data[1] is an Integer; for data {page, 25} the count becomes
                // 25.
                mTotalCount = (int) data[1];
            }
        }
    }

    @Override
    public void requestData(String action, int page, String triggerMode) {
        GiftCodeApi.fetchPage(action, page, triggerMode,
                10,
                false,
                10502,
                10501);
    }

    /**
     * 请求领取礼包码
     *
     * @param code 礼包码
     */
    public void redeemGiftCode(String code) {
        GiftCodeApi.redeem(code);
    }

    /**
     * 获取总数
     */
    public int getTotalCount() {
        return mTotalCount;
    }

    public interface GiftCodeView extends ListView<AppInfo> {
        /**
         * 成功获取礼包码数据
         */
        void onGiftLoaded(GiftInfo giftInfo);

    }
}
