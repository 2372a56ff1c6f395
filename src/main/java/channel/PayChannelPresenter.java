package channel;

import com.brivivia.sdk.api.PayInfo;

import api.remote.OrderCreate;
import app.context.SdkContext;
import app.popup.TaskRunner;
import account.UserSession;
import mvp.BasePresenter;
import pay.PayLauncher;

/**
 * Creates the order of a payment (command 201) from what {@link PayLauncher} holds: the game,
 * pay type, where the payment started, the amount and the game's order, role and coupon. The
 * created order goes to the view, which starts the payment method it names.
 */
public class PayChannelPresenter extends BasePresenter<PayChannelPresenter.PayChannelView> {

    public PayChannelPresenter(PayChannelView view) {
        super(view);
    }

    public void startPay() {
        final PayInfo info = PayLauncher.getPayInfo();
        view.showLoading();
        TaskRunner.postTask(() -> {
            OrderCreate order = new OrderCreate().request(UserSession.getAccount(), SdkContext.getSessionTime(),
                    PayLauncher.getPayType(), PayLauncher.getPayPlatform(), PayLauncher.getPayMoney(), info.getOrderNo(),
                    info.getServerId(), info.getRoleId(), null, info.getCouponId(), info.getGoodsId(), null, null,
                    info.getExtraData(), UserSession.getUid(), null, null, 0);
            postToUi(() -> {
                view.hideLoading();
                if (order.isSuccess()) {
                    PayLauncher.saveOrderId(order.getOrderId());
                    view.onOrderCreated(order);
                } else {
                    view.onPayFailed(order.getCode(), order.getMessage());
                }
            });
        });
    }

    public interface PayChannelView {
        void showLoading();

        void hideLoading();

        int getPayTypeCode();

        void onPayFailed(int code, String msg);

        void onOrderCreated(OrderCreate orderCreate);
    }
}
