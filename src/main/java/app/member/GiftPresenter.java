/*
 * Loads one gift's details by id in a TaskRunner background job and reports to the view. It shows
 * loading first, then shows the gift on success, or a toast and a retry prompt on failure. Results
 * that arrive after the view is no longer alive are discarded.
 */
package app.member;

import com.brivivia.sdk.common.entity.GiftInfo;

import api.remote.GiftDetail;
import app.popup.TaskRunner;
import app.price.ActivityUtils;
import mvp.BasePresenter;

public class GiftPresenter extends BasePresenter<GiftPresenter.GiftView> {

    public GiftPresenter(GiftView view) {
        super(view);
    }

    public void loadGift(final String giftId) {
        view.showLoading();

        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<GiftDetail>() {
            @Override
            public GiftDetail call() {
                return new GiftDetail().request(giftId);
            }
        }, new TaskRunner.ResultCallback<GiftDetail>() {
            @Override
            public void onResult(GiftDetail result) {
                // This check comes before anything else, so a dead view gets neither a toast nor a
                // view call.
                if (!ActivityUtils.isAlive(view)) {
                    return;
                }

                if (result.isSuccess()) {
                    view.showGift(result.getGift());
                } else {
                    showToast(result.getMessage());
                    view.onRetry();
                }
            }
        });
    }

    public interface GiftView {
        void showLoading();

        void showGift(GiftInfo info);

        void onRetry();
    }
}
