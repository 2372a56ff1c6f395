/*
 * Drives a screen that shows a role offered for purchase, renames a role and submits a purchase
 * order. requestRoleInfo and modifyRoleName each show a loading state and then fire a
 * FleaMarketApi request. Their replies come back as EventBus events that the constructor
 * subscribes to, and onEvent routes each one by name to a handler. Each handler parses the args
 * with ResultHelper2 and either updates the view or toasts the message. buyFleaRole instead
 * submits an order on a background thread through TaskRunner.
 */
package app.presenter;

import app.api.FleaMarketApi;
import mvp.BasePresenter;
import model.RoleInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import remote.FleaRoleOrderRequest;
import result.ParseResult;
import result.ResultHelper2;
import util.EventBus;

public class FleaRolePresenter extends BasePresenter<FleaRolePresenter.FleaRoleView> {

    public interface FleaRoleView {
        /**
         * 显示角色信息
         */
        public void showRoleInfo(GoodsInfo goodsInfo, String roleId, String roleName);

        /**
         * 加载中
         */
        public void showLoading();

        /**
         * 显示加载错误
         */
        public void showLoadFailed();

        /**
         * 修改角色名成功
         */
        void showModifySuccess();

        /**
         * 显示修改角色名失败
         */
        void showModifyFailed();

        /**
         * 显示修改角色名加载中
         */
        void showModifyLoading();
    }

    public FleaRolePresenter(FleaRoleView view) {
        super(view);
        // These subscriptions must exist before any request is made, and the names must match the
        // strings compared in onEvent, or the reply never reaches a handler.
        EventBus.register(this, "BUS_GET_BUY_FLEA_ROLE_INFO");
        EventBus.register(this,"BUS_MODIFY_ROLE_NAME");
    }

    /**
     * 请求购买金币角色的信息
     */
    public void requestRoleInfo(final String accountId, final int serverId) {
        view.showLoading();
        FleaMarketApi.requestBuyFleaRoleInfo(accountId, serverId);
    }

    public void modifyRoleName(final int serverId,final String accountId,final String roleName){
        view.showModifyLoading();
        FleaMarketApi.modifyRoleName(serverId,accountId,roleName);
    }

    @Override
    public void onEvent(String eventName, Object... args) {
        // super runs first so the base presenter still sees every event; names other than the two
        // below are ignored here.
        super.onEvent(eventName, args);
        if ("BUS_GET_BUY_FLEA_ROLE_INFO".equals(eventName)) {
            handleRoleInfo(args);
        }else if ("BUS_MODIFY_ROLE_NAME".equals(eventName)){
            handleRoleNameModified(args);
        }
    }

    /**
     * 处理角色角色名修改
     */
    public final void handleRoleNameModified(Object[] args) {

        // The success case only reports success; on failure the parsed message is toasted before
        // the failed state is shown.
        ParseResult result=ResultHelper2.parse(args);
        if (result.isSuccess()){
            view.showModifySuccess();
        }else {
            showToast(result.getMessage());
            view.showModifyFailed();
        }

    }

    public final void handleRoleInfo(Object[] args) {
        // Drops the reply if the view is gone, so a late response cannot update a closed screen.
        if (!ActivityUtils.isAlive(view)) {
            return;
        }
        ParseResult result = ResultHelper2.parse(args);
        if (result.isSuccess()) {
            // On success the payload is cast to RoleInfo, so the event must carry one; its goods
            // info, id and name are passed on separately.
            RoleInfo roleInfo = (RoleInfo) result.getData();
            view.showRoleInfo(roleInfo.getGoodsInfo(), roleInfo.getRoleId(), roleInfo.getRoleName());
        } else {
            showToast(result.getMessage());
            view.showLoadFailed();
        }
    }

    /**
     * 购买金币角色
     */
    public void buyFleaRole(final String id, final String roleId) {
        // The order is submitted inside the background job; the result callback takes no action on
        // the returned request.
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<FleaRoleOrderRequest>() {
            @Override
            public FleaRoleOrderRequest call() {
                return new FleaRoleOrderRequest().submit(id, roleId);
            }
        }, new TaskRunner.ResultCallback<FleaRoleOrderRequest>() {
            @Override
            public void onResult(FleaRoleOrderRequest orderDetailResult) {
            }
        });
    }

}
