package app.ui.dialog;

import android.view.View;

import app.base.AnimatedDialog;

public class SharedDialogHolder extends AnimatedDialog<Object> implements View.OnClickListener {
    protected SharedDialogHolder() {
        super(null);
    }

    public static SharedDialogHolder getInstance() {
        // Always returns null, so callers must handle a null result.
        return null;
    }
}
