/*
 * Drives one goods-trade screen identified by goodsId. Load, cancel and delete requests go out
 * through FleaMarketApi, and their results come back as EventBus events handled in onBusEvent. The
 * three bus action strings registered in the constructor must match the ones checked there. Login
 * and logout broadcasts reload the detail at once, while role-purchase and rename broadcasts for
 * this goods reload it after a delay.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import app.api.FleaMarketApi;
import util.EventBus;
import util.LocalBroadcaster;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;

public class GoodsTradePresenter extends BasePresenter<GoodsTradePresenter.GoodsTradeView> {

    public interface GoodsTradeView {
        void showDetailLoading();

        void onDetailFailed();

        void onGoodsDetailLoaded(GoodsInfo goodsInfo);

        void showCancelLoading();

        void onCancelFailed();

        void onCancelSuccess();

        void onTradeReload();

        void onDeleteFailed();

        void onGoodsDeleted();
    }

    /**
     * Id of the goods this screen shows. It is compared with broadcast extras to decide whether a
     * purchase concerns this page.
     */
    public String goodsId;

    public GoodsTradePresenter(GoodsTradeView view, String goodsId) {
        super(view);
        this.goodsId = goodsId;
        EventBus.register(this, "BUS_GET_GOODS_DETAIL_INFO");
        EventBus.register(this, "BUS_CANCLE_GOODS_TRADE");
        EventBus.register(this, "BUS_DELETE_GOODS_TRADE");
    }

    /**
     * Acts on the id passed in, which need not equal the goodsId field. The outcome arrives as
     * BUS_DELETE_GOODS_TRADE.
     */
    public void deleteGoodsTrade(String goodsId) {
        view.showDetailLoading();
        FleaMarketApi.deleteGoodsTrade(goodsId);
    }

    /**
     * Tells the view that a reload has started, then requests the detail. The result arrives as
     * BUS_GET_GOODS_DETAIL_INFO.
     */
    public void reloadGoods() {
        view.onTradeReload();
        FleaMarketApi.requestGoodsDetail("" + goodsId);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            // 刷新页面
            reloadGoods();
        } else if (TextUtils.equals(Actions.BUY_ROLE_SUCCESS, intent.getAction())
                || TextUtils.equals(Actions.MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY, intent.getAction())) {
            String goodsId = intent.getStringExtra("goodsId");
            // The local goodsId read from the extra hides the field. A reload is scheduled only
            // when the two match, and TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(this.goodsId, goodsId)) {
                // The reload runs 2000 ms later, on the looper of the thread that created this
                // Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reloadGoods();
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void registerActions(ArrayList<String> actionList) {
        super.registerActions(actionList);
        actionList.add(SDKActions.LOGIN_SUCCESS);
        actionList.add(SDKActions.LOGOUT_SUCCESS);
        actionList.add(Actions.BUY_ROLE_SUCCESS);
        actionList.add(Actions.MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY);
    }

    @Override
    public void onBusEvent(String action, Object... params) {
        super.onBusEvent(action, params);
        if ("BUS_GET_GOODS_DETAIL_INFO".equals(action)) {
            // ResultHelper2.parse turns the raw bus parameters into a success flag, data and a
            // message. On success the data is cast to GoodsInfo.
            ParseResult parser = ResultHelper2.parse(params);
            if (parser.isSuccess()) {
                view.onGoodsDetailLoaded((GoodsInfo) parser.getData());
            } else {
                // 展示请求失败
                view.onDetailFailed();
            }
        } else if ("BUS_CANCLE_GOODS_TRADE".equals(action)) {
            ParseResult parser = ResultHelper2.parse(params);
            if (parser.isSuccess()) {
                view.onCancelSuccess();
            } else {
                // Cancel and delete failures show the server message first. Detail failures only
                // call the view.
                showError(parser.getMessage());
                view.onCancelFailed();
            }
        } else if ("BUS_DELETE_GOODS_TRADE".equals(action)) {
            ParseResult parser = ResultHelper2.parse(params);
            if (parser.isSuccess()) {
                // Before the view is told, a local DELETE_GOODS_TRADE_SUCCESS broadcast carries
                // the deleted id from the result data under the key goods_id.
                Intent intentResult = new Intent(Actions.DELETE_GOODS_TRADE_SUCCESS);
                intentResult.putExtra("goods_id", (String) parser.getData());
                LocalBroadcaster.sendBroadcast(intentResult);
                view.onGoodsDeleted();
            } else {
                showError(parser.getMessage());
                view.onDeleteFailed();
            }
        }
    }

    /**
     * Like delete, this acts on the id passed in. The outcome arrives as BUS_CANCLE_GOODS_TRADE.
     */
    public void cancelGoodsTrade(String goodsId) {
        view.showCancelLoading();
        FleaMarketApi.cancelGoodsTrade(goodsId);
    }
}
