package app.ui.dialog;

import android.view.View;

import app.base.AnimatedDialog;
import app.context.SdkContext;
import mvp.BasePresenter;

public abstract class SharedDialogHolder extends AnimatedDialog<BasePresenter> implements View.OnClickListener {
    protected SharedDialogHolder() {
        super(null);
    }

    public static SharedDialogHolder getInstance() {
        // Always returns null, so callers must handle a null result.
        return null;
    }

    /**
     * Lets the shared dialog, if there is one, follow the side panel's expanded state.
     */
    public static void refresh() {
        SharedDialogHolder holder = getInstance();
        if (holder != null) {
            holder.onExpandedChanged(SdkContext.sdkEnabled);
        }
    }
}
