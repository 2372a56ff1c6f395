/*
 * Sets up the shared VIP dialog base with a fixed dialog style and its own connection layout, and
 * turns off local-image use.
 */
package dialog;

import android.content.Context;

import com.quwan.android.R;

import app.price.AppResources;
import app.ui.dialog.BaseVipDialog;

public class ConnectionVipDialog extends BaseVipDialog {

    public ConnectionVipDialog(Context context) {
        super(context, AppResources.StyleRes.dialogStyle);
    }

    @Override
    public boolean useLocalImage() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.app_dialog_connection_vip;
    }
}
