/*
 * Points the VIP base dialog at the default VIP layout and returns true from useLocalImage; all
 * other behaviour comes from BaseVipDialog.
 */
package app.ui.dialog;

import android.content.Context;

import app.price.AppResources;

public class DefaultDialog extends BaseVipDialog {


    public DefaultDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return AppResources.LayoutRes.dialogVipDefault;
    }

    @Override
    public boolean useLocalImage() {
        return true;
    }
}
