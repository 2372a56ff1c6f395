/*
 * Fetches the user profile through a TaskRunner background job and calls the view's onAuthorized
 * only when the request succeeds and ActivityUtils still reports the view alive. A null or failed
 * result ends silently.
 */
package app.member;

import api.remote.UserProfile;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import mvp.BasePresenter;

public class AuthCheckPresenter extends BasePresenter<AuthCheckPresenter.AuthView> {

    public AuthCheckPresenter(AuthView view) {
        super(view);
    }

    public void checkAuthorization() {
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<UserProfile>() {
            @Override
            public UserProfile call() {
                // The return value, possibly null, is what onResult receives; the null check there
                // covers that case.
                return new UserProfile().request();
            }
        }, new TaskRunner.ResultCallback<UserProfile>() {
            @Override
            public void onResult(UserProfile result) {
                if (result == null || !result.isSuccess()) {
                    return;
                }

                if (ActivityUtils.isAlive(view)) {
                    view.onAuthorized();
                }
            }
        });
    }

    public interface AuthView {
        void onAuthorized();
    }
}
