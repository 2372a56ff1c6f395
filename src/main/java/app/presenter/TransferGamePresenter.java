/*
 * Submits a game transfer and relays role selection. submitTransfer shows loading and sends the
 * parameter map through TransferApi, and the result returns as the BUS_SUBMIT_TRANSFER_GAME event
 * registered in the constructor. Separately, a SELECT_GAME_ROLE_DONE broadcast delivers the chosen
 * app and role to the view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.TransferApi;
import util.EventBus;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;

public class TransferGamePresenter extends BasePresenter<TransferGamePresenter.TransferGameView> {

    public interface TransferGameView {
        void showTransferLoading();
        void onTransferFailed();
        void onTransferSuccess();

        void onTransferRoleSelected(AppInfo appInfo, AccountRoleInfo roleInfo);
    }

    public TransferGamePresenter(TransferGameView view) {
        super(view);
        EventBus.register(this, "BUS_SUBMIT_TRANSFER_GAME");
    }

    /**
     * The map is handed on here without any checks.
     */
    public void submitTransfer(HashMap<String, String> params) {
        view.showTransferLoading();
        TransferApi.requestTransferSubmit(params);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(Actions.SELECT_GAME_ROLE_DONE, action)) {
            // getParcelableExtra returns null for an absent key, so the view can receive null for
            // the app, the role or both.
            AppInfo appInfo = intent.getParcelableExtra("appInfo");
            AccountRoleInfo roleInfo = intent.getParcelableExtra("roleInfo");
            view.onTransferRoleSelected(appInfo, roleInfo);
        }
    }

    @Override
    public void registerActions(ArrayList<String> actionList) {
        // This is the only broadcast action the presenter subscribes to.
        actionList.add(Actions.SELECT_GAME_ROLE_DONE);
    }

    @Override
    public void onBusEvent(String action, Object... params) {
        super.onBusEvent(action, params);
        if ("BUS_SUBMIT_TRANSFER_GAME".equals(action)) {
            ParseResult parser = ResultHelper2.parse(params);
            if (parser.isSuccess()) {
                view.onTransferSuccess();
            } else {
                // A failure shows the server message before onTransferFailed is called.
                showError(parser.getMessage());
                view.onTransferFailed();
            }
        }
    }
}
