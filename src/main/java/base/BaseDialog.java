package base;

import android.app.Dialog;
import android.content.Context;

import support.DialogHelper;

/**
 * Dialog base of the promotion pop-ups: each {@link #show()} ties the dialog to its activity
 * through a {@link DialogHelper}, which subclasses release when they dismiss.
 */
public class BaseDialog extends Dialog {

    public DialogHelper dialogHelper;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
        if (dialogHelper != null) {
            dialogHelper.release();
        }
        dialogHelper = new DialogHelper(this);
    }
}
