package presenter;

import dailysign.DaySignPresenter;
import mvp.BasePresenter;
import result.ParseResult;
import result.ResultHelper2;
import signin.SignInPage;
import util.EventBus;

/**
 * Presenter of the sign-in centre: its day-sign part loads the sign-in page, and the centre takes
 * the banner and rules link from the same answer; a failed load only ends the refresh.
 */
public class SignCenterPresenter extends BasePresenter<SignCenterPresenter.SignCenterView> {

    public SignCenterPresenter(SignCenterView view) {
        super(view);
        EventBus.register(this, DaySignPresenter.BUS_SIGN_IN_PAGE);
    }

    @Override
    public void onBusCallback(String action, Object... args) {
        super.onBusCallback(action, args);
        if (DaySignPresenter.BUS_SIGN_IN_PAGE.equals(action)) {
            ParseResult result = ResultHelper2.parse(args);
            if (result.isSuccess()) {
                view.onInfoLoaded((SignInPage) result.getData());
            } else {
                view.onRefreshFinished();
            }
        }
    }

    public interface SignCenterView {
        void onInfoLoaded(SignInPage info);

        void onRefreshFinished();
    }
}
