/*
 * Buys codes for a treasure draw and reports the purchase. buyTreasureCode sends the request, and
 * its result comes back on the bus key registered in the constructor. On success the view gets the
 * parsed info, and a BUY_TREASURE_CODE_SUCCESS broadcast goes out to other listeners. On failure
 * only a toast with the server message is shown.
 */
package app.presenter;

import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;

import app.api.SeizeTreasureApi;
import util.EventBus;
import util.LocalBroadcaster;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;

public class TreasureBuyPresenter extends BasePresenter<TreasureBuyPresenter.TreasureBuyView> {

    public interface TreasureBuyView {
        void onTreasureBought(SeizeTreasureBaseInfo seizeTreasureBaseInfo);
    }
    public TreasureBuyPresenter(TreasureBuyView treasureBuyView) {
        super(treasureBuyView);
        EventBus.register(this, "BUS_BUY_TREASURE_CODE_RESULT");
    }


    @Override
    public void onBusEvent(String event, Object... args) {
        super.onBusEvent(event, args);
        if("BUS_BUY_TREASURE_CODE_RESULT".equals(event)){
            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess()) {
                this.view.onTreasureBought((SeizeTreasureBaseInfo) result.getData());
                LocalBroadcaster.send(new Intent(Actions.BUY_TREASURE_CODE_SUCCESS));
                return;
            }
            // The view has no failure callback, so after a failed purchase it gets nothing beyond
            // this toast.
            showToast(result.getMessage());
        }
    }
    public void buyTreasureCode(final int productId, final int openIssue, final int buyCount) {
        // A count below 1 or a productId below 1 is dropped silently. openIssue is sent as given.
        if(buyCount<1){
            return ;
        }
        if (productId < 1) {
            return;
        }
        SeizeTreasureApi.loadBuyTreasureCode(productId, openIssue, buyCount);
    }
}
