package cloud;

import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

/** Puts a fresh device list into the device pager's adapter. */
public class DeviceListHelper {

    @SuppressWarnings("unchecked")
    public static void update(List<CloudDeviceInfo> devices, BaseRecyclerAdapter adapter) {
        if (adapter != null) {
            adapter.setItems(devices);
        }
    }
}
