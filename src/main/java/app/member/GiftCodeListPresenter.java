/*
 * Lists gift packs and claims gift codes. List pages are fetched through GiftLoader with
 * GiftList.totalCount, listType and a fixed 10, and a GET_DETAIL_GIFTBAG_SUCCESS broadcast
 * triggers refresh. requestGiftCode sets isLoading and calls GiftLoader.claim. The outcome arrives
 * as the bus event registered in the constructor. That event clears isLoading and either shows an
 * error text as a toast or hands the claimed GiftInfo to the view.
 */
package app.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.ArrayList;

import api.remote.GiftList;
import app.loader.GiftLoader;
import toast.ToastUtils;
import util.EventBus;

public class GiftCodeListPresenter extends ListPresenter<GiftCodeListPresenter.GiftCodeView, GiftInfo> {

    /**
     * Blocks a second claim until the bus event arrives; the event clears it even when it carries
     * no arguments.
     */
    public boolean isLoading = false;
    public final int listType;

    public GiftCodeListPresenter(GiftCodeView giftCodeView, int type) {
        super(giftCodeView);
        this.listType = type;

        // Subscribes this presenter to the claim result event that onBusEvent handles.
        EventBus.register(this, "BUS_GET_GIFT_CODE_MSG_LOAD");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        if (!TextUtils.equals(SDKActions.GET_DETAIL_GIFTBAG_SUCCESS, intent.getAction())) {
            return;
        }

        refresh();
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);

        actions.add(SDKActions.GET_DETAIL_GIFTBAG_SUCCESS);
    }

    @Override
    public void onBusEvent(String event, Object... args) {
        super.onBusEvent(event, args);

        if ("BUS_GET_GIFT_CODE_MSG_LOAD".equals(event)) {
            isLoading = false;
            if (args == null || args.length <= 0) {
                return;
            }

            // The first argument is either an error text or the claimed gift
            Object arg = args[0];
            if (arg instanceof String) {
                ToastUtils.show((String) arg);
            } else if (arg instanceof GiftInfo) {
                view.onGiftCodeReceived((GiftInfo) arg);
            }
        }
    }

    public void requestGiftCode(String id) {
        // While a claim is pending, further requests only show a wait message and do not call the
        // loader.
        if (isLoading) {
            ToastUtils.show("领取中，请稍等");
            return;
        }

        isLoading = true;

        GiftLoader.claim(id);
    }

    @Override
    public void onRequest(String action, int page, String keyword) {
        GiftLoader.fetchList(action, GiftList.totalCount, listType, page, keyword, 10);
    }

    public interface GiftCodeView extends ListView<GiftInfo> {
        void onGiftCodeReceived(GiftInfo giftInfo);
    }
}
