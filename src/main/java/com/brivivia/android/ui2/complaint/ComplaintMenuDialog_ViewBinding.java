/*
 * Connects the dialog's two clickable views to its click handler. The constructor finds each view
 * by id under the source view, keeps it in a field and installs a listener that forwards the click
 * to target.onViewClicked. unbind reverses this by clearing the target, the listeners and the view
 * fields.
 */
package com.brivivia.android.ui2.complaint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * ComplaintMenuDialog的绑定类
 */
public class ComplaintMenuDialog_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null here as its already-unbound marker.
     */
    public ComplaintMenuDialog target;

    public View llComplaintView;
    public View tvCancelView;

    @UiThread
    public ComplaintMenuDialog_ViewBinding(final ComplaintMenuDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and names the handler
        // method in the message.
        view = Utils.findRequiredView(source, R.id.ll_complaint, "method 'onViewClicked'");
        llComplaintView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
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
        // Unbinding works only once; a second call throws. Clearing the listeners drops the
        // anonymous DebouncingOnClickListeners, which hold the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        llComplaintView.setOnClickListener(null);
        llComplaintView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }

}
