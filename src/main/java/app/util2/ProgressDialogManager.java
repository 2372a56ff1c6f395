package app.util2;

import com.brivivia.android.ui.widget.progressdialog.ProgressHud;

import lifecycle.ActivityStack;

/**
 * 加载进度条弹窗管理
 */

public class ProgressDialogManager {

    public static ProgressDialogManager instance;

    public ProgressHud progressDialog;

    /** Whether the next HUD shown may be cancelled by the user. */
    public boolean cancelable;

    public ProgressDialogManager setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public static synchronized ProgressDialogManager getInstance() {
        if (instance == null) {
            instance = new ProgressDialogManager();
        }
        return instance;
    }

    public void show(String msg) {
        // Each call dismisses the previously held HUD before replacing it, so dismiss closes
        // the only one shown. It is attached to the current activity; the user can cancel it only when
        // setCancelable(true) was called just before.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = ProgressHud.create(ActivityStack.getInstance().getCurrentActivity())
                .setStyle(ProgressHud.Style.SPIN_INDETERMINATE)
                .setLabel(msg)
                .setCancellable(cancelable);
        cancelable = false;
        progressDialog.show();
    }

    public void dismiss() {
        if (progressDialog != null) {
            // The reference is kept after dismiss, so a repeated call reaches the same HUD.
            progressDialog.dismiss();
        }
    }
}
