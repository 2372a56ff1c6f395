/*
 * Backs a sale-listing edit screen. It submits edited listing fields, loads listing info and
 * requests points for a price, all through SaleInfoEditTasks. Their results return as the three
 * EventBus events registered in the constructor. A role selection arrives separately as a
 * SELECT_GAME_ROLE_DONE broadcast that carries the app and the role as parcelables.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

import app.api.SaleInfoEditTasks;
import util.EventBus;
import app.data.PointInfo;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;

public class SaleInfoPresenter extends BasePresenter<SaleInfoPresenter.SaleInfoView> {

    public interface SaleInfoView {
        void showSubmitting();
        void onSubmitEditFailed();
        void onSubmitEditSuccess(String msg);

        void showPointLoading();
        void onPointUpdated(int point);

        void onRoleSelected(AppInfo appInfo, AccountRoleInfo roleInfo);

        void onSaleInfoLoaded(GoodsInfo goodsInfo, String tipStr);

        void onSaleInfoFailed();
    }

    public SaleInfoPresenter(SaleInfoView view) {
        super(view);
        EventBus.register(this, "BUS_EDIT_SALE_INFO");
        EventBus.register(this, "BUS_POINT_RESULT");
        EventBus.register(this, "BUS_SUBMIT_EDIT_INFO");
    }

    /**
     * Every field, including the image list, is handed on as given. The outcome arrives as
     * BUS_SUBMIT_EDIT_INFO, and on success its message goes to the view.
     */
    public void submitEditInfo(String accountId, String price, String desc, String serverName,
                               String roleName, String contact, String qq, String phone, String imei,
                               List<String> imgList) {
        view.showSubmitting();
        SaleInfoEditTasks.submitEditInfoAsync(accountId, price, desc, serverName, roleName, contact,
                qq, phone, imei, imgList);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(Actions.SELECT_GAME_ROLE_DONE, action)) {
            AppInfo appInfo = intent.getParcelableExtra("appInfo");
            AccountRoleInfo roleInfo = intent.getParcelableExtra("roleInfo");
            // The extras are read without null checks, and getParcelableExtra returns null for an
            // absent key, so the view may receive null for either value.
            view.onRoleSelected(appInfo, roleInfo);
        }
    }

    @Override
    public void onBusEvent(String action, Object... params) {
        if ("BUS_EDIT_SALE_INFO".equals(action)) {
            ParseResult parser = ResultHelper2.parse(params);
            if (parser.isSuccess()) {
                // On success the parsed message goes to the view as the tip text, together with
                // the goods data.
                view.onSaleInfoLoaded((GoodsInfo) parser.getData(), parser.getMessage());
            } else {
                // 展示请求失败
                view.onSaleInfoFailed();
            }
        } else if ("BUS_POINT_RESULT".equals(action)) {
            ParseResult parser = ResultHelper2.parse(params);
            if (parser.isSuccess()) {
                // The success data is a PointInfo, and its point value goes straight to the view.
                view.onPointUpdated(((PointInfo) parser.getData()).getPoint());
            } else {
                // The error is shown only when the failed result carries a PointInfo flagged as
                // an error. Either way the points fall back to 0.
                if (parser.getData() != null && ((PointInfo) parser.getData()).isError()) {
                    showError(parser.getMessage());
                }
                view.onPointUpdated(0);
            }
        } else if ("BUS_SUBMIT_EDIT_INFO".equals(action)) {
            ParseResult parser = ResultHelper2.parse(params);
            if (parser.isSuccess()) {
                view.onSubmitEditSuccess(parser.getMessage());
            } else {
                // Submission failures show the server message first. Listing-load failures only
                // call the view.
                showError(parser.getMessage());
                view.onSubmitEditFailed();
            }
        }
    }

    public void requestPointInfo(String appId) {
        view.showPointLoading();
        SaleInfoEditTasks.loadEditSaleInfoAsync(appId);
    }

    @Override
    public void registerActions(ArrayList<String> actionList) {
        actionList.add(Actions.SELECT_GAME_ROLE_DONE);
    }

    /**
     * A null or empty price skips the request and reports 0 points at once. Otherwise the price is
     * parsed as a decimal int: "120" leads to loadPointResultAsync(120, isPackage), while "12.5"
     * makes parseInt throw NumberFormatException before any request.
     */
    public void updatePoint(String goodsPrice, boolean isPackage) {
        if (!TextUtils.isEmpty(goodsPrice)) {
            SaleInfoEditTasks.loadPointResultAsync(Integer.parseInt(goodsPrice), isPackage);
        } else {
            view.onPointUpdated(0);
        }
    }
}
