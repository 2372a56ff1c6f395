/*
 * Shows one SquareDialog at a time on a given or current context and, while autoDismiss is on,
 * closes it 500 ms later through a handler message. show builds a new dialog only if none is
 * showing, and dismiss serves both direct callers and the delayed message.
 */
package app.context;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import app.ui.dialog.SquareDialog;
import lifecycle.ActivityStack;

public class DialogManager {

    public static DialogManager instance;
    public boolean autoDismiss = true;
    public SquareDialog dialog;
    /**
     * Built with only a callback, so it runs on the looper of the thread that first creates the
     * instance; message code 1000, sent by scheduleAutoDismiss, closes the dialog.
     */
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1000) {
                dismiss();
            }
            return false;
        }
    });

    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    public void showCurrent() {
        Context currentContext = ActivityStack.getInstance().getCurrentContext();
        show(currentContext);
    }

    public void show(Context context) {

        if (context == null)
            return;

        if (dialog != null && dialog.isShowing()) {
            return;
        }

        dialog = new SquareDialog(context);
        dialog.show();

        if (autoDismiss)
            scheduleAutoDismiss();
    }

    public final void scheduleAutoDismiss() {
        handler.sendEmptyMessageDelayed(1000, 500);
    }


}
