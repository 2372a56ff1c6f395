/*
 * Shows loading, then loads sub-account details by id in a TaskRunner background job. The view
 * then gets either the loaded info or its error state.
 */
package app.member;

import com.brivivia.sdk.common.entity.SubAccountInfo;

import api.remote.SubAccountApi;
import app.popup.TaskRunner;
import mvp.BasePresenter;
import toast.ToastUtils;

public class SubAccountPresenter extends BasePresenter<SubAccountPresenter.SubAccountView> {

    public SubAccountPresenter(SubAccountView view) {
        super(view);
    }

    public void loadSubAccount(final String accountId) {
        view.showLoading();

        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<SubAccountApi>() {
            @Override
            public SubAccountApi call() {
                return new SubAccountApi().request(accountId);
            }
        }, new TaskRunner.ResultCallback<SubAccountApi>() {
            @Override
            public void onResult(SubAccountApi result) {
                // A null result and a failed result both end in showError; only a non-null failure
                // also shows a toast.
                if (result == null || !result.isSuccess()) {
                    if (result != null) {
                        // Concatenating with an empty string turns a null message into the text
                        // "null" instead of passing null.
                        ToastUtils.show("" + result.getMessage());
                    }
                    view.showError();
                    return;
                }
                view.onSubAccountLoaded(result.getSubAccountInfo());
            }
        });
    }

    public interface SubAccountView {
        void showLoading();

        void onSubAccountLoaded(SubAccountInfo info);

        void showError();
    }
}
