package presenter;

import app.popup.TaskRunner;
import app.request.RequestBuilder;
import mvp.BasePresenter;
import net.ApiResult;
import signin.SignInResponse;

/** Signs the user in for today (command 10303) and hands the drawn rewards to the card page. */
public class SignPresenter extends BasePresenter<SignPresenter.SignView> {

    public SignPresenter(SignView view) {
        super(view);
    }

    public void signIn() {
        view.showLoading();
        TaskRunner.postTask(() -> {
            ApiResult result = new RequestBuilder(10303, SignInResponse.class).execute();
            postToUi(() -> {
                if (result.isSuccess()) {
                    view.onSignResult(result.getData());
                } else {
                    view.onSignFailed(result.getMessage());
                }
            });
        });
    }

    public interface SignView {
        void showLoading();

        /** The rewards; null when the answer had no data. */
        void onSignResult(SignInResponse result);

        void onSignFailed(String errMsg);
    }
}
