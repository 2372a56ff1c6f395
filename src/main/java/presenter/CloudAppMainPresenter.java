package presenter;

import com.brivivia.android.ui2.cloud.bean.CloudAppInitInfo;
import com.brivivia.android.ui2.cloud.bean.CloudMainInfo;

import mvp.BasePresenter2;
import util.EventBus;

/**
 * The cloud idle-device home: the user's devices and the cloud SDK's sign-in. Both are served by
 * commands the code does not show, so the main info comes back empty (the page shows its
 * no-device view) and no SDK sign-in arrives. A purchase elsewhere posts BUS_RELOAD_MAIN_DATA,
 * which asks again.
 */
public class CloudAppMainPresenter extends BasePresenter2<CloudAppMainPresenter.MainView> {

    public CloudAppMainPresenter(MainView view) {
        super(view);
        EventBus.register(this, "BUS_RELOAD_MAIN_DATA");
    }

    public void requestMainInfo() {
        postToUi(() -> view.onMainInfoLoaded(null));
    }

    /** The device previews come from the cloud SDK, which has no service here. */
    public void requestPreviewData() {
    }

    @Override
    public void onBusCallback(String action, Object... args) {
        super.onBusCallback(action, args);
        if ("BUS_RELOAD_MAIN_DATA".equals(action)) {
            requestMainInfo();
        }
    }

    public interface MainView {
        void onInitInfoLoaded(CloudAppInitInfo cloudAppInitInfo);

        /** Null when nothing was loaded. */
        void onMainInfoLoaded(CloudMainInfo mainInfo);
    }
}
