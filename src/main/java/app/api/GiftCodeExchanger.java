/*
 * Submits a gift code for exchange on a background task and hands the whole result to the event
 * bus under the exchange key.
 */
package app.api;

import app.popup.TaskRunner;

import net.ApiResult;

import util.EventBus;

import app.request.RequestBuilder;

import exchange.ExchangeCodeResult;

public class GiftCodeExchanger {

    public static ApiResult requestGiftCodeExchange(String code) {
        // This call uses submit rather than execute, as the profile update does.
        return new RequestBuilder(603, ExchangeCodeResult.class)
                .addParam("giftcode", code)
                .submit();
    }

    public static ApiResult fetchGiftCodeExchange(String code) {
        return requestGiftCodeExchange(code);
    }

    public static void publishGiftCodeExchange(String code) {
        TaskRunner.postTask(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = fetchGiftCodeExchange(code);
                EventBus.postResult(apiResult, "BUS_EXCHANGE_CODE_RESULT");
            }
        });
    }
}
