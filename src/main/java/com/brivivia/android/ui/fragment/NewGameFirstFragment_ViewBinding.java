/*
 * Connects the three title bar views of NewGameFirstFragment to its fields, and later disconnects
 * them. The constructor finds each id in source and assigns it to the target, failing when a view
 * is missing or has the wrong type. unbind nulls those fields and drops the target, so calling it
 * a second time throws.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import butterknife.internal.Utils;

public class NewGameFirstFragment_ViewBinding implements Unbinder {
    public NewGameFirstFragment target;

    @UiThread
    public NewGameFirstFragment_ViewBinding(NewGameFirstFragment target, View source) {
        this.target = target;

        // The string names the field in the error that is raised when the view is missing or has a
        // different type.
        target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_titlebar, "field 'mLayoutTitleBar'", RelativeLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_back, "field 'mIvBack'", AlphaImageView.class);
        target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewGameFirstFragment target = this.target;
        // A second unbind finds target already null and fails with "Bindings already cleared.".
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutTitleBar = null;
        target.mIvBack = null;
        target.mTvTitlebarName = null;
    }
}
