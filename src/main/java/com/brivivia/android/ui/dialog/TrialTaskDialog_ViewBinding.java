/*
 * Connects the trial-task dialog's confirm button to its onViewClicked handler and removes that
 * listener in unbind. The dialog gets no view fields from this binding. A second unbind throws
 * because the first call clears target.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class TrialTaskDialog_ViewBinding implements Unbinder {
    public TrialTaskDialog target;

    public View viewBtnConfirm;

    @UiThread
    public TrialTaskDialog_ViewBinding(final TrialTaskDialog target, View source) {
        this.target = target;

        View view;
        // The button is required, so a layout without btn_confirm makes construction fail, naming
        // the onViewClicked method.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so the dialog's switch can match its id.
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TrialTaskDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
