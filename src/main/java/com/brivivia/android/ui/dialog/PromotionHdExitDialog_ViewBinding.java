/*
 * Binds PromotionHdExitDialog to its layout for ButterKnife. The image and close views are found,
 * cast into the dialog's fields and given debounced listeners that forward to onClick, and the
 * base frame is found by type. unbind clears those fields and detaches the two listeners.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromotionHdExitDialog_ViewBinding implements Unbinder {
    public PromotionHdExitDialog target;
    public View imageClickView;
    public View closeClickView;

    @UiThread
    public PromotionHdExitDialog_ViewBinding(PromotionHdExitDialog target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
        target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        imageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredView throws IllegalStateException quoting this description if the id is
        // absent from source.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mFrameLayoutBase = Utils.findRequiredViewAsType(source, R.id.ppx_base_fl, "field 'mFrameLayoutBase'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionHdExitDialog target = this.target;
        // A second call throws, since the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvImage = null;
        target.mIvClose = null;
        target.mFrameLayoutBase = null;
        // The stored views are used because the dialog's fields were just nulled.
        imageClickView.setOnClickListener(null);
        imageClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
    }
}
