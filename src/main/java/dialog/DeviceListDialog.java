/*
 * Builds a single-choice list of device names in code and checks the entry whose id matches
 * selectedDeviceId. On a tap it dismisses itself and broadcasts the tapped position on the event
 * bus.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;

import java.util.ArrayList;
import java.util.List;

import util.EventBus;

/**
 * The user's cloud devices, the one previewed checked; a tap closes the list and posts the
 * device's position (BUS_CLOUD_SELECT_DEVICE), on which the preview scrolls to it.
 */
public class DeviceListDialog extends Dialog {

    public DeviceListDialog(Activity activity, String selectedDeviceId, List<CloudDeviceInfo> devices) {
        super(activity);
        setTitle("设备列表");
        List<String> names = new ArrayList<>();
        ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        for (CloudDeviceInfo device : devices) {
            // Falls back to getName() only when getDeviceName() is null; an empty device name is
            // still used as is.
            names.add(device.getDeviceName() != null ? device.getDeviceName() : device.getName());
        }
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < devices.size(); i++) {
            // No match, or a null selectedDeviceId, leaves nothing checked; the position posted
            // later indexes this same devices list.
            if (selectedDeviceId != null && selectedDeviceId.equals(devices.get(i).getDeviceId())) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            EventBus.post("BUS_CLOUD_SELECT_DEVICE", position);
        });
        setContentView(list);
    }
}
