package com.brivivia.android.ui.dialog;

import android.app.Activity;

/**
 * Asks for a new nickname; the listener sends it and closes the dialog.
 */
public class ModifyNickNameDialog extends InputDialog {

    public interface NickNameListener {
        void onNickNameConfirmed(String nickname);
    }

    public ModifyNickNameDialog(Activity activity) {
        super(activity);
        setTitle("修改昵称");
        setHint("请输入昵称");
    }

    public void setListener(NickNameListener listener) {
        setCallback(listener::onNickNameConfirmed);
    }
}
