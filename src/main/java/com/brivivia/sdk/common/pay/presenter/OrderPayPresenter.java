/*
 * Creates a coin order from the pay info held by PayLauncher and the current user session.
 * startPay posts MSG_START_PAY. handleBackground takes it, builds the order, and sends loading,
 * result and error messages, which the base class routes to the UI handler and so to
 * handleMessage. On success the session's coin and black-coin balances are updated before the view
 * is told. The base payParams is null here; every order field comes from PayLauncher, UserSession
 * and SdkContext.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;

import com.brivivia.sdk.api.PayInfo;

import api.remote.CoinOrder;

import app.context.SdkContext;

import pay.PayLauncher;

import account.UserSession;

public class OrderPayPresenter extends BasePayPresenter<OrderPayPresenter.OrderPayView> {

    /**
     * Handled only in handleBackground; the other message codes are handled only in handleMessage.
     */
    public final int MSG_START_PAY = 16;

    public final int MSG_SHOW_LOADING = 32;
    public final int MSG_HIDE_LOADING = 34;
    public final int MSG_PAY_RESULT = 35;
    public final int MSG_PAY_ERROR = 36;

    public OrderPayPresenter(OrderPayView view, Activity activity) {
        super(view, activity, null);
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case MSG_SHOW_LOADING:
                view.showLoading();
                break;
            case MSG_HIDE_LOADING:
                view.hideLoading();
                break;
            case MSG_PAY_RESULT:
                view.onPaySuccess();
                break;
            case MSG_PAY_ERROR:
                String errMsg = "支付失败";
                // A missing or non-string obj keeps the default text. arg1 carries the server
                // code, or -1 when no order came back.
                if (msg.obj != null && msg.obj instanceof String) {
                    errMsg = (String) msg.obj;
                }
                view.showErrorWithCode(msg.arg1, errMsg);
                break;
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void handleBackground(Message msg) {
        super.handleBackground(msg);
        switch (msg.what) {
            case MSG_START_PAY:
                // Loading is shown before the request and hidden before any result message is
                // queued, so the view gets the hide before success or error.
                sendMessage(MSG_SHOW_LOADING);
                CoinOrder coinOrder = buildPayRequest();
                sendMessage(MSG_HIDE_LOADING);
                if (coinOrder != null) {
                    // The order id is saved whether or not the order reports success.
                    PayLauncher.saveOrderId(coinOrder.getOrderId());
                }
                if (coinOrder == null) {
                    Message errMsg = obtainMessage();
                    errMsg.what = MSG_PAY_ERROR;
                    // -1 marks the case where buildPayRequest returned null, such as when
                    // PayLauncher has no pay info.
                    errMsg.arg1 = -1;
                    errMsg.sendToTarget();
                } else if (coinOrder.isSuccess()) {

                    // Balances are updated before MSG_PAY_RESULT is sent, so the session already
                    // holds the new values when onPaySuccess runs.
                    UserSession.getInstance().updateCoin(coinOrder.getCoin());
                    UserSession.getInstance().updateBlackCoin(coinOrder.getBlackCoin());

                    Message resultMsg = obtainMessage();
                    resultMsg.what = MSG_PAY_RESULT;
                    resultMsg.sendToTarget();

                } else {
                    Message errMsg = obtainMessage();
                    errMsg.what = MSG_PAY_ERROR;
                    errMsg.obj = coinOrder.getMessage();
                    errMsg.arg1 = coinOrder.getCode();
                    errMsg.sendToTarget();
                }
                break;
        }
    }

    @Override
    public void startPay() {
        //延迟300毫秒
        sendMessageDelayed(MSG_START_PAY, 300);
    }

    /**
     * Returns null when PayLauncher has no pay info. Otherwise it gathers the pay info, pay type,
     * session user and session time and passes them to CoinOrder.request positionally, so this
     * argument order must match that method.
     */
    public final CoinOrder buildPayRequest() {
        PayInfo payInfo = PayLauncher.getPayInfo();
        if (payInfo == null) {
            return null;
        }
        int PayType = PayLauncher.getPayType();
        String uid = UserSession.getUid();
        String account = UserSession.getAccount();
        String userName = UserSession.getNickname();
        long sessionTime = SdkContext.getSessionTime();
        int saleCount = payInfo.getCount();
        float saleMoney = payInfo.getPrice();
        String goodName = payInfo.getProductName();
        String gameId = payInfo.getGameId();
        String roleId = payInfo.getRoleId();
        String serverId = payInfo.getServerId();
        String callBackUrl = payInfo.getNotifyUrl();
        String attr = payInfo.getExtraData();
        String tradeNo = payInfo.getOrderNo();
        String channelId = payInfo.getChannelId();

        CoinOrder coinOrder = new CoinOrder().request(PayType,
                account, userName, sessionTime, 1, saleCount, saleMoney,
                goodName, gameId, serverId, callBackUrl, tradeNo,
                channelId, uid, roleId, attr);

        return coinOrder;
    }


    public interface OrderPayView extends PayView {

        void showErrorWithCode(int errCode, String errMsg);
    }
}
