package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;

import toast.ToastUtils;

/**
 * Renames the alt account of a bought role, starting from its current name; the callback
 * sends the new name.
 */
public class ModifyRoleNameDialog extends InputDialog {

    public interface RenameCallback {
        void onRename(String newName);
    }

    public ModifyRoleNameDialog(Activity activity, String roleName) {
        super(activity);
        setContent(roleName);
        setHint("请输入新的小号名称");
    }

    public void setRenameCallback(final RenameCallback callback) {
        setCallback(name -> {
            if (TextUtils.isEmpty(name.trim())) {
                ToastUtils.show("请输入新的小号名称");
                return;
            }
            callback.onRename(name.trim());
        });
    }
}
