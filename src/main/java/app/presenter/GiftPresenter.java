/*
 * Claims a gift by code. It shows loading, runs the GiftDetail request through
 * TaskRunner.runInBackground, and hands the outcome to the view in the result callback.
 */
package app.presenter;

import com.brivivia.sdk.common.entity.GiftInfo;

import app.popup.TaskRunner;
import mvp.BasePresenter;
import api.remote.GiftDetail;
import app.price.ActivityUtils;

public class GiftPresenter extends BasePresenter<GiftPresenter.GiftView> {

    public interface GiftView {
        void showGiftLoading();
        void onGiftFailed();
        void onGiftLoaded(GiftInfo gift);
    }

    public GiftPresenter(GiftView view) {
        super(view);
    }

    public void claimGift(final String code) {
        view.showGiftLoading();

        TaskRunner.runInBackground(new TaskRunner.BackgroundJob<GiftDetail>() {
            @Override
            public GiftDetail call() {
                return new GiftDetail().request(code);
            }
        }, new TaskRunner.ResultCallback<GiftDetail>() {
            @Override
            public void onResult(GiftDetail result) {
                // The result is dropped when ActivityUtils does not report the view as active, so
                // a closed screen gets no callback.
                if (ActivityUtils.isActive(view)) {
                    if (result.isSuccess()) {
                        view.onGiftLoaded(result.getGift());
                    } else {
                        // On failure the server message is shown first, and then the view is told
                        // without any gift.
                        showError(result.getMessage());
                        view.onGiftFailed();
                    }
                }
            }
        });
    }
}
