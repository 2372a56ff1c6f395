/*
 * Loads a paged GoodsInfo list for one selectType and changes the trade state of a goods item.
 * changeTradeState shows loading, marks this presenter as the requester and calls FleaMarketApi.
 * The outcome comes back on the BUS_CHANGE_GOODS_TRADE_STATE event: the requester reports the new
 * state or the failure, and every other presenter only refreshes on success. A
 * DELETE_GOODS_TRADE_SUCCESS broadcast with a non-empty goods_id tells the view to drop that item.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api.FleaMarketApi;
import util.EventBus;
import app.event.GoodsTradeEvent;
import request.AppListRequest;
import result.ParseResult;
import result.ResultHelper2;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能：商品交易
 */
public class GoodsTradePresenter2 extends ListPresenter<GoodsTradePresenter2.GoodsListView, GoodsInfo> {
    public final int selectType;
    /** Whether this tab asked for the change under way: every tab hears its answer, only this one reports it. */
    public boolean changing;

    public interface GoodsListView extends ListView<GoodsInfo> {
        void onTradeFailed();

        void onGoodsDeleted(String str);

        void onTradeStateChanged(String str, int i);

        void showTradeLoading();
    }

    public GoodsTradePresenter2(GoodsListView goodsListView, int i) {
        super(goodsListView);
        this.selectType = i;
        EventBus.register(this, "BUS_CHANGE_GOODS_TRADE_STATE");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(Actions.DELETE_GOODS_TRADE_SUCCESS, intent.getAction()) && this.view != null) {
            String stringExtra = intent.getStringExtra("goods_id");
            if (!TextUtils.isEmpty(stringExtra)) {
                ((GoodsListView) this.view).onGoodsDeleted(stringExtra);
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(Actions.DELETE_GOODS_TRADE_SUCCESS);
    }

    @Override
    public void loadPage(String str, int i, String str2) {
        Map<String, Object> hashMap = new HashMap<>();
        // selectType is sent as the boxed Integer parameter selecttype on every page load. 12108
        // and 10 are fixed values.
        hashMap.put("selecttype", Integer.valueOf(this.selectType));
        AppListRequest.request(str, i, str2, 12108, 10, GoodsInfo.class, false, hashMap);
    }

    @Override
    public void onBusEvent(String str, Object... objArr) {
        super.onBusEvent(str, objArr);
        if ("BUS_CHANGE_GOODS_TRADE_STATE".equals(str)) {
            ParseResult parseResult = ResultHelper2.parse(objArr);
            if (!changing) { // another tab's (or the listing page's) change: this list only reloads
                if (parseResult.isSuccess()) {
                    refresh();
                }
                return;
            }
            // The flag is cleared before branching, whether the change succeeded or failed, so the
            // next result event is treated as another tab's.
            changing = false;
            if (parseResult.isSuccess()) {
                // On success the payload is cast to GoodsTradeEvent, and its goods id and new
                // state go to the view instead of a list reload.
                GoodsTradeEvent goodsTradeEvent = (GoodsTradeEvent) parseResult.getData();
                ((GoodsListView) this.view).onTradeStateChanged(goodsTradeEvent.getGoodsId(), goodsTradeEvent.getTradeState());
                return;
            }
            reportError(parseResult.getErrorMessage());
            ((GoodsListView) this.view).onTradeFailed();
        }
    }

    public void changeTradeState(String str, int i) {
        ((GoodsListView) this.view).showTradeLoading();
        // The flag is set before the API call, so it is already true if the result event is
        // delivered during that call.
        changing = true;
        FleaMarketApi.changeGoodsTradeState(str, i);
    }
}
