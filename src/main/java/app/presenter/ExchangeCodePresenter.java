/*
 * Exchanges a gift code. exchangeCode notifies the view and publishes the request, and the result
 * comes back on the bus event registered in the constructor. On success the parsed item list goes
 * to the view. On failure the server message is shown and the same text is passed to
 * onExchangeFailed.
 */
package app.presenter;

import mvp.BasePresenter;
import exchange.ExchangeCodeItem;
import exchange.ExchangeCodeResult;
import result.ParseResult;
import result.ResultHelper2;
import app.api.GiftCodeExchanger;
import util.EventBus;

import java.util.List;

/**
 * 礼包兑换
 */
public class ExchangeCodePresenter extends BasePresenter<ExchangeCodePresenter.ExchangeCodeView>
{
    public interface ExchangeCodeView
    {
        void onExchangeStart();

        void onExchangeResult(List<ExchangeCodeItem> items);

        void onExchangeFailed(String errorMsg);
    }

    public ExchangeCodePresenter(ExchangeCodeView view)
    {
        super(view);
        EventBus.register(this, "BUS_EXCHANGE_CODE_RESULT");
    }

    @Override
    public void onBusCallback(String busEvent, Object... args)
    {
        super.onBusCallback(busEvent, args);
        if ("BUS_EXCHANGE_CODE_RESULT".equals(busEvent))
        {
            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess())
            {
                ExchangeCodeResult exchangeCodeResult = (ExchangeCodeResult) result.getData();
                view.onExchangeResult(exchangeCodeResult.getItems());
            } else
            {
                // The presenter shows the message and also forwards it to the view, so the view
                // need not show it a second time.
                String errMsg = result.getMessage();
                showMessage(errMsg);
                view.onExchangeFailed(errMsg);
            }
        }
    }

    public void exchangeCode(String code)
    {
        view.onExchangeStart();
        GiftCodeExchanger.publishGiftCodeExchange(code);
    }
}
