/*
 * Loads the detail of one treasure draw and signals a reload after a code purchase.
 * loadTreasureDetail shows the loading state and calls SeizeTreasureApi. The reply arrives as
 * BUS_LOAD_SEIZE_TREASURE_DETAIL, which onEvent parses to either show the detail or toast the
 * message and show the failed state. A BUY_TREASURE_CODE_SUCCESS broadcast calls view.onRefresh,
 * leaving the view to request the detail again.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.api.SeizeTreasureApi;
import mvp.BasePresenter;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import result.ParseResult;
import result.ResultHelper2;
import util.EventBus;

import java.util.ArrayList;

public class SeizeTreasureDetailPresenter2 extends BasePresenter<SeizeTreasureDetailPresenter2.SeizeTreasureDetailView> {

    public interface SeizeTreasureDetailView {
        /**
         * 显示夺宝详情
         */
        void showTreasureDetail(SeizeTreasureBaseInfo info);

        /**
         * 加载失败
         */
        void showLoadFailed();

        void showLoading();

        void onRefresh();
    }

    public SeizeTreasureDetailPresenter2(SeizeTreasureDetailView view) {
        super(view);
        EventBus.register(this, "BUS_LOAD_SEIZE_TREASURE_DETAIL");
    }

    @Override
    public void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (TextUtils.equals(Actions.BUY_TREASURE_CODE_SUCCESS, intent.getAction())) {
            view.onRefresh();
        }
    }

    @Override
    public void addBroadcastActions(ArrayList<String> intentFilters) {
        super.addBroadcastActions(intentFilters);
        // Registering the action here is what lets onBroadcastReceived react to a purchase.
        intentFilters.add(Actions.BUY_TREASURE_CODE_SUCCESS);
    }

    @Override
    public void onEvent(String eventName, Object... args) {
        super.onEvent(eventName, args);
        if ("BUS_LOAD_SEIZE_TREASURE_DETAIL".equals(eventName)) {
            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess()) {
                // On success the payload is cast to SeizeTreasureBaseInfo, so the event must carry
                // one.
                view.showTreasureDetail((SeizeTreasureBaseInfo) result.getData());
            } else {
                showToast(result.getMessage());
                view.showLoadFailed();
            }
        }
    }

    public void loadTreasureDetail(int periodsId, int policyId, boolean checkAvailabled) {
        view.showLoading();
        // checkAvailabled is passed through unchanged along with the period and policy ids.
        SeizeTreasureApi.loadSeizeTreasureDetail(periodsId, policyId, checkAvailabled);
    }

}
