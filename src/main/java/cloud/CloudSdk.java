package cloud;

import android.app.Activity;
import android.app.Application;

import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.cylara.utils.ContextHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The cloud-phone client as the cloud idle-device pages hold it: set up with the application
 * when the page opens, told the page showing the devices and the user's device list, and
 * released when the page closes.
 */
public final class CloudSdk {

    private static WeakReference<Activity> activityRef;

    private static final List<CloudDeviceInfo> devices = new ArrayList<>();

    private CloudSdk() {
    }

    /** Gives the client the application context it reads its strings, settings and files with. */
    public static void init(Application application) {
        ContextHolder.init(application);
    }

    /** The page the device previews are shown on. */
    public static void bindActivity(Activity activity) {
        activityRef = activity == null ? null : new WeakReference<>(activity);
    }

    /** The user's devices as last loaded; the list replaces the one held. */
    public static void syncDevices(List<CloudDeviceInfo> list) {
        devices.clear();
        if (list != null) {
            devices.addAll(list);
        }
    }

    /** Drops the page and the devices. */
    public static void release() {
        activityRef = null;
        devices.clear();
    }
}
