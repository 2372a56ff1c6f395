package presenter;

import com.brivivia.android.ui2.cloud.bean.CloudMainInfo;

import mvp.BasePresenter;

/**
 * The "no device yet" part of the cloud home, which refreshes the main info before a purchase.
 * The refresh tells only whether the main info came.
 */
public class CloudMainPresenter extends BasePresenter<CloudMainPresenter.MainView> {

    public CloudMainPresenter(MainView view) {
        super(view);
    }

    /** Asks the main info again (command 19801, see CloudAppMainPresenter); tells whether it came. */
    public void requestMainInfo() {
        app.popup.TaskRunner.postTask(() -> {
            boolean ok = CloudAppMainPresenter.request(19801, null, CloudMainInfo.class) != null;
            postToUi(() -> view.onDataRefresh(ok));
        });
    }

    public interface MainView {
        void onDataRefresh(boolean isSuccess);
    }
}
