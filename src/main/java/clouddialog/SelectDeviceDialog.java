/*
 * Builds one label per device in list order, so a tapped row's position indexes the same device in
 * the list passed in; the row whose instance id equals the current one starts checked.
 */
package clouddialog;

import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brivivia.android.ui2.cloud.CloudAppBuyDeviceActivity;
import com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's cloud devices, the current one checked; a tap hands the picked device to the buy page.
 */
public class SelectDeviceDialog extends Dialog {

    public SelectDeviceDialog(CloudAppBuyDeviceActivity activity, String selectedInstanceId, List<CloudDeviceInfo> devices) {
        super(activity);
        setTitle("选择设备");
        List<String> names = new ArrayList<>();
        // Stays -1 when no id is given or none matches, and then no row is checked.
        int checked = -1;
        for (int i = 0; i < devices.size(); i++) {
            CloudDeviceInfo device = devices.get(i);
            // The device name is preferred; a device without one shows its plain name.
            names.add(device.getDeviceName() != null ? device.getDeviceName() : device.getName());
            if (selectedInstanceId != null && selectedInstanceId.equals(device.getInstanceId())) {
                checked = i;
            }
        }
        ListView list = new ListView(activity);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, names));
        if (checked >= 0) {
            list.setItemChecked(checked, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Dismisses before handing the device on, so the buy page reacts with the dialog
            // already closed.
            dismiss();
            activity.onDeviceSelected(devices.get(position));
        });
        setContentView(list);
    }
}
