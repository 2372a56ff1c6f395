/*
 * Wires the countdown text and the splash image in the main activity's layout so that a click on
 * either calls the activity's onViewClicked through a debouncing listener. It also keeps both
 * views so unbind can detach those listeners later. The constructor must run first, and unbind
 * works only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public View viewCountDown;

    public View viewSplash;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_count_down, "method 'onViewClicked'");
        viewCountDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_splash, "method 'onViewClicked'");
        viewSplash = view;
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
        // A null target marks bindings that were already cleared, so a second unbind throws
        // instead of passing silently.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means the listener cleanup below happens at most once.
        this.target = null;

        viewCountDown.setOnClickListener(null);
        viewCountDown = null;
        viewSplash.setOnClickListener(null);
        viewSplash = null;
    }
}
