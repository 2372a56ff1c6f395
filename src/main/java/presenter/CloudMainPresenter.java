package presenter;

import mvp.BasePresenter2;

/**
 * The "no device yet" part of the cloud home, which refreshes the main info before a purchase.
 * The main info is served by a command the code does not show, so the refresh fails.
 */
public class CloudMainPresenter extends BasePresenter2<CloudMainPresenter.MainView> {

    public CloudMainPresenter(MainView view) {
        super(view);
    }

    public void requestMainInfo() {
        postToUi(() -> view.onDataRefresh(false));
    }

    public interface MainView {
        void onDataRefresh(boolean isSuccess);
    }
}
