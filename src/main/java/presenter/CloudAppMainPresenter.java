package presenter;

import com.brivivia.android.ui2.cloud.bean.CloudAppInitInfo;
import com.brivivia.android.ui2.cloud.bean.CloudMainInfo;

import api.remote.CommandRequest;
import app.popup.TaskRunner;
import com.google.gson.Gson;
import mvp.BasePresenter;
import util.EventBus;

/**
 * The cloud idle-device home: the user's devices and the cloud SDK's sign-in. The SDK sign-in is
 * served by a command the code does not show, so none arrives. A purchase elsewhere posts BUS_RELOAD_MAIN_DATA,
 * which asks again.
 */
public class CloudAppMainPresenter extends BasePresenter<CloudAppMainPresenter.MainView> {

    public CloudAppMainPresenter(MainView view) {
        super(view);
        EventBus.register(this, "BUS_RELOAD_MAIN_DATA");
    }

    /**
     * The user's main info, command 19801 (a number chosen for this build; the server's is not in
     * the code): {key, title, tutorialUrl, ownStatus, devices, funs}, null when it failed.
     */
    public void requestMainInfo() {
        TaskRunner.postTask(() -> {
            CloudMainInfo info = request(19801, null, CloudMainInfo.class);
            postToUi(() -> view.onMainInfoLoaded(info));
        });
    }

    /** Sends the command (blocking) and reads its data as that type; null when it failed. */
    static <T> T request(int cmd, java.util.Map<String, Object> params, Class<T> type) {
        CommandRequest request = new CommandRequest();
        request.sendCommand(cmd, params);
        return request.isSuccess() ? new Gson().fromJson(request.getData(), type) : null;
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
