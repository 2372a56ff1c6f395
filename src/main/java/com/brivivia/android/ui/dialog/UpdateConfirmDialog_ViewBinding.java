/*
 * Attaches click listeners to the back icon, the service button and the exit label, all forwarding
 * to the confirm dialog's onViewClicked, which dispatches on view id. None of the dialog's view
 * fields are set. The three views are kept here only so that unbind can clear their listeners. A
 * second unbind call throws because the first one cleared target.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class UpdateConfirmDialog_ViewBinding implements Unbinder {
    public UpdateConfirmDialog target;

    public View viewIvBack;

    public View viewBtnService;

    public View viewTvExitApp;

    @UiThread
    public UpdateConfirmDialog_ViewBinding(final UpdateConfirmDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a layout missing any of these ids makes construction fail
        // with the onViewClicked method named in the message.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // Every tap is forwarded together with its view so the dialog's switch can match the id;
        // the same pattern repeats for the service button and the exit label.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
        viewBtnService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit_app, "method 'onViewClicked'");
        viewTvExitApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateConfirmDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a repeated unbind throw instead of detaching
        // listeners that are already gone.
        this.target = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewBtnService.setOnClickListener(null);
        viewBtnService = null;
        viewTvExitApp.setOnClickListener(null);
        viewTvExitApp = null;
    }
}
