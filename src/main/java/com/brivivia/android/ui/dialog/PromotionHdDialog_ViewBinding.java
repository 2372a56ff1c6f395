/*
 * Binds PromotionHdDialog to its layout for ButterKnife. The constructor finds each required view
 * under source, casts it and stores it in the dialog's field. It gives the three clickable views a
 * debounced listener that forwards to the dialog's onClick. Those three views are also kept here,
 * so unbind can detach their listeners after clearing the dialog's fields.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromotionHdDialog_ViewBinding implements Unbinder {
    public PromotionHdDialog target;
    public View imageClickView;
    public View closeClickView;
    public View noRemindClickView;

    @UiThread
    public PromotionHdDialog_ViewBinding(PromotionHdDialog target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is
        // missing from source, so every listed id must exist in the layout.
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onClick'");
        target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        imageClickView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread runs
        // its re-enable post, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        closeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCheckBoxNoRemind = Utils.findRequiredViewAsType(source, R.id.ppx_cb_no_remind, "field 'mCheckBoxNoRemind'", CheckBox.class);
        target.mLayoutNoRemind = Utils.findRequiredViewAsType(source, R.id.layout_no_remind, "field 'mLayoutNoRemind'", RelativeLayout.class);
        target.mFrameLayoutBase = Utils.findRequiredViewAsType(source, R.id.ppx_base_fl, "field 'mFrameLayoutBase'", FrameLayout.class);
        // This id has no field; it is looked up only to attach the click forwarder.
        view = Utils.findRequiredView(source, R.id.ppx_tv_no_remind, "method 'onClick'");
        noRemindClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionHdDialog target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvImage = null;
        target.mIvClose = null;
        target.mCheckBoxNoRemind = null;
        target.mLayoutNoRemind = null;
        target.mFrameLayoutBase = null;
        // Listeners are removed through the stored views, because the dialog's fields were nulled
        // above and ppx_tv_no_remind never had a field.
        imageClickView.setOnClickListener(null);
        imageClickView = null;
        closeClickView.setOnClickListener(null);
        closeClickView = null;
        noRemindClickView.setOnClickListener(null);
        noRemindClickView = null;
    }
}
