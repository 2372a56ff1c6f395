/*
 * Binding for OrderGameDialog that binds no fields and only attaches debounced click listeners to
 * the confirm, cancel and Wi-Fi row views, each forwarding to target.onClick. It keeps each view
 * so unbind can remove its listener.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderGameDialog_ViewBinding implements Unbinder {
    public OrderGameDialog target;

    public View viewEnterOrder;

    public View viewCancel;

    public View viewWifiDownload;

    @UiThread
    public OrderGameDialog_ViewBinding(OrderGameDialog target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the onClick method if btn_enter_order is not found
        // under source.
        view = Utils.findRequiredView(source, R.id.btn_enter_order, "method 'onClick'");
        viewEnterOrder = view;
        // Debounced, so a burst of taps reaches onClick once and confirm does not call the
        // callback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order_wifi_download, "method 'onClick'");
        viewWifiDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes a second unbind call throw.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The listeners captured the dialog, so removing them releases it from these views.
        viewEnterOrder.setOnClickListener(null);
        viewEnterOrder = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewWifiDownload.setOnClickListener(null);
        viewWifiDownload = null;
    }
}
