/*
 * fetchSignInfo and sign run their network calls on a background task and report on the UI thread.
 * sign first asks for the sign-in status, then reloads the sign-in state so the card gets fresh
 * totals whether or not signing worked; it counts as success only when the status is 1 and the
 * state loaded.
 */
package presenters;

import com.brivivia.android.common.entity.SignInInfo;

import java.util.List;

import app.activity.SignInApi;
import app.popup.TaskRunner;
import app.price.UuidStore;
import mvp.BasePresenter;
import net.ApiResult;

/**
 * The welfare tab's sign-in card: loads the sign-in state (command 10305) and signs in (10303,
 * status 1 when signed), then shows the state again.
 */
public class SignInPresenter extends BasePresenter<SignInPresenter.SignInView> {

    public SignInPresenter(SignInView view) {
        super(view);
    }

    public void fetchSignInfo() {
        TaskRunner.postTask(() -> {
            ApiResult result = SignInApi.fetchSignInRuleResponse();
            // A failed load and a successful one with no data both end in onEmpty.
            SignInApi.SignInRuleResponse info = result.isSuccess() ? result.getData() : null;
            postToUi(() -> {
                if (info == null) {
                    view.onEmpty();
                } else {
                    view.onSignInSuccess(info.getScore(), info.getSignInBonus(), info.getTip(),
                            info.getSignInTip(), info.getTodayState(), info.getSignInList());
                }
            });
        });
    }

    /** On failure the server's message is shown over the state as loaded. */
    public void sign() {
        // hideLoading is called below only on the success path; the error path goes straight to
        // onSignInError.
        view.showLoading();
        TaskRunner.postTask(() -> {
            ApiResult signed = SignInApi.fetchSignInStatus();
            UuidStore status = signed.isSuccess() ? signed.getData() : null;
            // A status counts only when the call succeeded and returned data; any value other than
            // 1, or no answer at all, is a failure.
            boolean success = status != null && status.getStatus() == 1;
            // The state is reloaded even after a failed sign, so the error view also gets current
            // totals.
            ApiResult result = SignInApi.fetchSignInRuleResponse();
            SignInApi.SignInRuleResponse info = result.isSuccess() ? result.getData() : null;
            postToUi(() -> {
                if (success && info != null) {
                    view.hideLoading();
                    view.onSignInSuccess(info.getScore(), info.getSignInBonus(), info.getTip(),
                            info.getSignInTip(), info.getTodayState(), info.getSignInList());
                    return;
                }
                // When signing worked but the reload failed, a fixed retry-later text is used;
                // otherwise it is the sign call's own server message.
                String message = success ? "签到失败，稍后再试" : signed.getMessage();
                if (info == null) {
                    // Without a loaded state, the error carries zero totals, an empty description
                    // and no list.
                    view.onSignInError(0, 0, message, "", 0, null);
                } else {
                    view.onSignInError(info.getScore(), info.getSignInBonus(), message, info.getSignInTip(),
                            info.getTodayState(), info.getSignInList());
                }
            });
        });
    }

    public interface SignInView {
        void showLoading();

        void hideLoading();

        void onEmpty();

        /** unusedText is the rules text, summary the description; totalDay gets the answer's signinsorce. */
        void onSignInSuccess(long totalScore, int totalDay, String unusedText, String summary, int todaySigned,
                             List<SignInInfo> infos);

        /** summary is shown as a message, msg replaces the description. */
        void onSignInError(long totalScore, int totalDay, String summary, String msg, int todaySigned,
                           List<SignInInfo> infos);
    }
}
