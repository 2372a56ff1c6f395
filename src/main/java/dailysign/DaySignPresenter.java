/*
 * Fetches the sign-in page on a background task and delivers it to the view through the event bus,
 * not directly. loadSignInfo posts the data or the error under BUS_SIGN_IN_PAGE. onBusCallback,
 * registered for that action, turns it back into a ParseResult and calls the view.
 */
package dailysign;

import app.popup.TaskRunner;
import app.request.RequestBuilder;
import mvp.BasePresenter;
import net.ApiResult;
import result.ParseResult;
import result.ResultHelper2;
import signin.SignInPage;
import util.EventBus;

/**
 * Loads the sign-in page (command 10305: banner, rules link, sign days, today's state, award
 * tips) and posts it under {@link #BUS_SIGN_IN_PAGE}, where the sign-in centre also reads it.
 */
public class DaySignPresenter extends BasePresenter<DaySignPresenter.DaySignView> {

    public static final String BUS_SIGN_IN_PAGE = "BUS_SIGN_IN_PAGE";

    public DaySignPresenter(DaySignView view) {
        super(view);
        // Each instance registers itself, so it also receives posts from loads started by any
        // other instance.
        EventBus.register(this, BUS_SIGN_IN_PAGE);
    }

    public void loadSignInfo() {
        TaskRunner.postTask(() -> {
            ApiResult result = new RequestBuilder(10305, SignInPage.class).execute();
            // A success without data is treated as a failure, so the view never gets a null page.
            if (result.isSuccess() && result.getData() != null) {
                EventBus.postData(BUS_SIGN_IN_PAGE, result.getData());
            } else {
                EventBus.postError(BUS_SIGN_IN_PAGE, result.getMessage());
            }
        });
    }

    @Override
    public void onBusCallback(String action, Object... args) {
        super.onBusCallback(action, args);
        if (BUS_SIGN_IN_PAGE.equals(action)) {
            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess()) {
                view.showSignInfo((SignInPage) result.getData());
            } else {
                view.onSignInfoFailed();
            }
        }
    }

    public interface DaySignView {
        void showSignInfo(SignInPage signInfo);

        void onSignInfoFailed();
    }
}
