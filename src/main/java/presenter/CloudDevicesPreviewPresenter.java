package presenter;

import event.DeviceEvent;
import mvp.BasePresenter2;

/**
 * Presenter of the cloud device previews. The device changes its view hears come from the cloud
 * SDK, which has no service here, so it asks nothing.
 */
public class CloudDevicesPreviewPresenter extends BasePresenter2<CloudDevicesPreviewPresenter.DevicesPreviewView> {

    public CloudDevicesPreviewPresenter(DevicesPreviewView view) {
        super(view);
    }

    public interface DevicesPreviewView {
        void scrollToDevice(int currentItem);

        void onDeviceEvent(DeviceEvent deviceEvent);

        void onDevicesChanged(String text);
    }
}
