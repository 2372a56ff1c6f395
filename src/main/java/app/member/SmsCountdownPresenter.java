/*
 * Sends an SMS code and drives a 60-second resend countdown. verifyCode starts the SMS request,
 * and its result comes back as an event-bus message. On success the counter is zeroed and ticks
 * once per second through delayed UI messages until it reaches 60.
 */
package app.member;

import android.os.Message;

import result.ParseResult;
import result.ResultHelper2;
import mvp.BasePresenter;
import api.SmsApi;
import util.EventBus;

public class SmsCountdownPresenter extends BasePresenter<SmsCountdownPresenter.SmsCountdownView> {

    /**
     * This counts elapsed seconds; the view is shown 60 minus this value.
     */
    public int countdown;

    public SmsCountdownPresenter(SmsCountdownView view) {
        super(view);
        EventBus.register(this, SMS_EVENT_TAG);
    }

    @Override
    public void handleUiMessage(Message msg) {
        super.handleUiMessage(msg);
        if (msg.what == TIMER_COUNTDOWN) {
            // Worked case: after the first tick the counter is 1, so the view shows 59. The tick
            // that raises it to 60 finishes the countdown instead of rescheduling.
            countdown++;
            if (countdown >= 60) {
                view.onCountdownFinished();
            } else {
                view.onCountdownTick(60 - countdown);
                sendEmptyUiMessageDelayed(TIMER_COUNTDOWN, intervalSecInMilli);
            }
        }
    }

    public void resetCountdown() {
        // At 60, the next pending tick raises the counter to 61 and finishes the countdown early.
        this.countdown = 60;
    }

    public void verifyCode(String countryCode, String mobile, String optCode, int bizCode) {
        SmsApi.sendSms(countryCode, mobile, optCode, bizCode);
    }

    @Override
    public void onEvent(String eventType, Object... args) {
        super.onEvent(eventType, args);
        if (SMS_EVENT_TAG.equals(eventType)) {
            ParseResult parseResult = ResultHelper2.parse(args);
            if (parseResult.isSuccess()) {
                view.onSmsSent();
                countdown = 0;
                sendEmptyUiMessage(TIMER_COUNTDOWN);
            } else {
                view.onSmsError(parseResult.getMessage());
            }
        }
    }

    public interface SmsCountdownView {

        void onSmsSent();

        void onSmsError(String error);

        void onCountdownTick(int second);

        void onCountdownFinished();
    }

    private static final String SMS_EVENT_TAG = "BUS_SEND_SMS_RESULT";

    private static final int TIMER_COUNTDOWN = 34;

    private static final int intervalSecInMilli = 1000;
}
