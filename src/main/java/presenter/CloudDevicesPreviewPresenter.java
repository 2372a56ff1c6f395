package presenter;

import event.DeviceEvent;
import mvp.BasePresenter;
import util.EventBus;

/**
 * Presenter of the cloud device previews. The device changes its view hears come from the cloud
 * SDK, which has no service here, so it asks nothing. A device picked in the device list
 * (BUS_CLOUD_SELECT_DEVICE, its position) is scrolled to.
 */
public class CloudDevicesPreviewPresenter extends BasePresenter<CloudDevicesPreviewPresenter.DevicesPreviewView> {

    public CloudDevicesPreviewPresenter(DevicesPreviewView view) {
        super(view);
        EventBus.register(this, "BUS_CLOUD_SELECT_DEVICE");
    }

    @Override
    public void onBusCallback(String action, Object... args) {
        super.onBusCallback(action, args);
        if ("BUS_CLOUD_SELECT_DEVICE".equals(action) && args.length > 0 && args[0] instanceof Integer) {
            view.scrollToDevice((Integer) args[0]);
        }
    }

    public interface DevicesPreviewView {
        void scrollToDevice(int currentItem);

        void onDeviceEvent(DeviceEvent deviceEvent);

        void onDevicesChanged(String text);
    }
}
