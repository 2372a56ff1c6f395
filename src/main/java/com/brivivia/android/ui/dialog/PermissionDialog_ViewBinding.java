/*
 * Binding for PermissionDialog: it fills mTvContent with tv_content as a LinkTextView and mTvText
 * with tv_text as a TextView. It throws if either view is missing or of another type. unbind
 * clears both fields after nulling target, so it works only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.LinkTextView;

import butterknife.internal.Utils;

public class PermissionDialog_ViewBinding implements Unbinder {
    public PermissionDialog target;

    @UiThread
    public PermissionDialog_ViewBinding(PermissionDialog target, View source) {
        this.target = target;

        // tv_content must really be a LinkTextView because onCreate calls applyLinks on it.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", LinkTextView.class);
        target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mTvText = null;
    }
}
