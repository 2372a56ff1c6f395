/*
 * Submits a gift code for exchange and receives the outcome as an event-bus message rather than a
 * return value. exchangeCode shows loading and publishes the request. onEvent, registered in the
 * constructor for the result tag, parses the payload and passes either the codes or the error to
 * the view. Because registration happens in the constructor, every instance listens from the
 * moment it is created.
 */
package app.member;

import java.util.List;

import result.ParseResult;
import result.ResultHelper2;
import mvp.BasePresenter;
import app.api.GiftCodeExchanger;
import util.EventBus;
import toast.ToastUtils;
import exchange.ExchangeCodeItem;
import exchange.ExchangeCodeResult;

public class ExchangeCodePresenter extends BasePresenter<ExchangeCodePresenter.ExchangeCodeView> {

    /**
     * Events are matched by equality with this exact string, so the result must be posted under
     * it.
     */
    private static final String BUS_EXCHANGE_CODE_RESULT = "BUS_EXCHANGE_CODE_RESULT";

    public ExchangeCodePresenter(ExchangeCodeView view) {
        super(view);
        EventBus.register(this, BUS_EXCHANGE_CODE_RESULT);
    }

    public void exchangeCode(String code) {
        view.showLoading();
        GiftCodeExchanger.publishGiftCodeExchange(code);
    }

    @Override
    public void onEvent(String eventType, Object... args) {
        super.onEvent(eventType, args);

        if (BUS_EXCHANGE_CODE_RESULT.equals(eventType)) {
            // Other event types get only the base handling done above.
            ParseResult parseResult = ResultHelper2.parse(args);
            if (parseResult.isSuccess()) {
                // On success, the parsed data is cast to ExchangeCodeResult.
                view.onExchangeSuccess(((ExchangeCodeResult) parseResult.getData()).getCodes());
            } else {
                String errorMsg = parseResult.getMessage();
                // A failure is both toasted and passed to the view, so the view should not toast
                // it again.
                ToastUtils.show(errorMsg);
                view.onExchangeError(errorMsg);
            }
        }
    }

    public interface ExchangeCodeView {
        void showLoading();

        void onExchangeSuccess(List<ExchangeCodeItem> codes);

        void onExchangeError(String error);
    }
}
