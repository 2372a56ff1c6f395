/*
 * Sends the given content through a Feedback call on a background thread and reports the outcome
 * to the view. checkLoginState shows loading first, then the job's result picks onSuccess or
 * onFailed. The view must be an Activity, because the result callback casts it to one.
 */
package app.presenter;

import android.app.Activity;

import app.popup.TaskRunner;
import api.remote.Feedback;
import app.price.ActivityUtils;
import mvp.BasePresenter;

public class AccountCheckPresenter extends BasePresenter<AccountCheckPresenter.AccountCheckView> {

    public interface AccountCheckView {

        void showLoading();

        void onSuccess();

        void onFailed();
    }

    public AccountCheckPresenter(AccountCheckView view) {
        super(view);
    }

    public void checkLoginState(String content) {
        this.view.showLoading();
        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<Feedback>() {
            @Override
            public Feedback call() {
                return new Feedback().feedback(content);
            }
        }, new TaskRunner.ResultCallback<Feedback>() {
            @Override
            public void onResult(Feedback result) {
                // Drops the result once the Activity is gone, so a finished screen gets no
                // callback.
                if (!ActivityUtils.isAlive((Activity) view)) {
                    return;
                }
                if (result.isSuccess()) {
                    view.onSuccess();
                } else {
                    view.onFailed();
                }
            }
        });
    }
}
