package payquery;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;

import app.member.OrderQueryPresenter;

/**
 * Asks how a paid order ended, through the app's order query ({@link OrderQueryPresenter}), and
 * reports it in the form the purchase pages take: the amount in yuan and the order id as trade
 * number.
 */
public class PayResultQueryPresenter {

    public final Callback callback;

    public PayResultQueryPresenter(Callback callback) {
        this.callback = callback;
    }

    public void query(final String orderId) {
        new OrderQueryPresenter(new OrderQueryPresenter.OrderQueryListener() {
            @Override
            public void onQueryStart() {
                callback.onQueryStart();
            }

            @Override
            public void onQuerySuccess(int status, int money, String timeStr, String content, DownloadAppTipInfo tip) {
                callback.onQuerySuccess(status, money / 100.0, orderId, null, tip, null);
            }

            @Override
            public void onQueryFailed(String message) {
                callback.onQueryFailed(message);
            }

            @Override
            public void onQueryTimeout() {
                callback.onQueryTimeout();
            }
        }).query(orderId);
    }

    public interface Callback {
        void onQueryStart();

        /** totalPay in yuan. */
        void onQuerySuccess(int orderStatus, double totalPay, String tradeNo, String shenheNo,
                            DownloadAppTipInfo downloadAppTipInfo, PayResultOtherInfo payResultOtherInfo);

        void onQueryTimeout();

        void onQueryFailed(String tipMsg);
    }
}
