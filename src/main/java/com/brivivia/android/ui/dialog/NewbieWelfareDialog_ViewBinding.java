/*
 * Binding for NewbieWelfareDialog: it fills mIvImage and mIvClose and gives each view a debounced
 * listener that forwards to target.onClick. The views are kept in viewImage and viewClose so
 * unbind can detach those listeners. unbind nulls target first, so a second call throws.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewbieWelfareDialog_ViewBinding implements Unbinder {
    public NewbieWelfareDialog target;

    public View viewImage;

    public View viewClose;

    @UiThread
    public NewbieWelfareDialog_ViewBinding(NewbieWelfareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description if iv_image is
        // absent. castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
        target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        viewImage = view;
        // DebouncingOnClickListener lets one tap of a quick burst through, so onClick does not run
        // twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This captures the constructor's target, not the field, so the listener keeps the
                // dialog reachable until unbind clears it.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        viewClose = view;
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
        NewbieWelfareDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImage = null;
        target.mIvClose = null;

        // Removing the listeners drops the references that the anonymous listeners hold to the
        // dialog.
        viewImage.setOnClickListener(null);
        viewImage = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
