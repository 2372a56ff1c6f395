/*
 * Loads the role details of a traded goods item and renames the role. Both are requests whose
 * results come back on the two bus keys registered in the constructor. onBusEvent routes each key
 * to its handler, which parses the payload and either calls the view's success callback or shows
 * the server message and calls the failure callback. loadRoleInfo and modifyRoleName tell the view
 * that a request started before sending it.
 */
package app.presenter;

import com.brivivia.android.common.entity.GoodsInfo;

import api.remote.RoleNameRequest;
import app.api.FleaMarketApi;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import util.EventBus;
import model.RoleInfo;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;

public class RoleInfoPresenter extends BasePresenter<RoleInfoPresenter.RoleInfoView> {

    public interface RoleInfoView {
        void showLoading();
        void onRoleInfo(GoodsInfo goodsInfo, String roleName, String serverName);
        void onRoleError();
        void onRenameStart();
        void onRenameFailed();
        void onRenameSuccess();
    }

    public RoleInfoPresenter(RoleInfoView view) {
        super(view);
        EventBus.register(this, "BUS_GET_BUY_ROLE_INFO");
        EventBus.register(this, "BUS_MODIFY_ROLE_NAME");
    }

    public void loadRoleInfo(String goodsId) {
        this.view.showLoading();
        FleaMarketApi.requestBuyRoleInfo(goodsId);
    }

    /**
     * Unlike handleRoleInfo, this handler has no liveness check, so the view receives the rename
     * callback whenever the event arrives.
     */
    public final void handleRenameResult(Object[] args) {
        ParseResult result = ResultHelper2.parse(args);
        if (result.isSuccess()) {
            this.view.onRenameSuccess();
        } else {
            this.showToast(result.getMessage());
            this.view.onRenameFailed();
        }
    }

    public void modifyRoleName(String goodsId, String newName) {
        this.view.onRenameStart();
        // The rename is sent with the sell trade type, and the goods id identifies the item.
        FleaMarketApi.modifyRoleName(FleaMarketApi.TRADE_TYPE_SELL, goodsId, newName);
    }

    /**
     * Closes the unpaid order of a cancelled payment; the market's orders are cancelled as sell
     * trades (as the trade history does), the server keeps them by goods id.
     */
    public void cancelOrder(String orderId, String goodsId) {
        FleaMarketApi.cancelOrderAsync(goodsId, FleaMarketApi.TRADE_TYPE_SELL);
    }

    @Override
    public void onBusEvent(String event, Object... args) {
        super.onBusEvent(event, args);
        if ("BUS_GET_BUY_ROLE_INFO".equals(event)) {
            handleRoleInfo(args);
        } else if ("BUS_MODIFY_ROLE_NAME".equals(event)) {
            handleRenameResult(args);
        }
    }

    public final void handleRoleInfo(Object[] args) {
        // A role info result that arrives after the view is gone is dropped before parsing.
        if (!ActivityUtils.isAlive(this.view)) {
            return;
        }
        ParseResult result = ResultHelper2.parse(args);
        if (result.isSuccess()) {
            // On success the data is cast to RoleInfo, and its goods info, role name and server
            // name are passed to the view as separate arguments.
            RoleInfo roleInfo = (RoleInfo) result.getData();
            this.view.onRoleInfo(roleInfo.getGoodsInfo(), roleInfo.getRoleName(), roleInfo.getServerName());
            return;
        }
        this.showToast(result.getMessage());
        this.view.onRoleError();
    }

    public void checkRoleName(final String goodsId, final String roleName) {
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<RoleNameRequest>() {
            @Override
            public RoleNameRequest call() {
                return new RoleNameRequest().request(goodsId, roleName);
            }
        }, new TaskRunner.ResultCallback<RoleNameRequest>() {
            @Override
            public void onResult(RoleNameRequest roleNameRequest) {
            }
        });
    }
}
