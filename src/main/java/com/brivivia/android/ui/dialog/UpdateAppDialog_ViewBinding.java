/*
 * Connects the update dialog to its layout. The constructor assigns every required view to the
 * dialog's fields and routes taps on the cancel and confirm buttons to the dialog's single
 * onViewClicked handler, which tells them apart by view id. The two button views are also kept
 * here so that unbind can remove their listeners after the dialog's fields have been nulled.
 * unbind clears target first, so calling it again throws.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class UpdateAppDialog_ViewBinding implements Unbinder {
    public UpdateAppDialog target;

    /**
     * Held separately from target.mBtnCancel because unbind nulls that field before detaching the
     * listener.
     */
    public View viewBtnCancel;

    public View viewBtnConfirm;

    @UiThread
    public UpdateAppDialog_ViewBinding(final UpdateAppDialog target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // Each button is found once as a plain View and then cast to AlphaButton, so the field and
        // the listener share one instance. A missing id or a view of another type fails here, with
        // the quoted field name in the message.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", AlphaButton.class);
        viewBtnCancel = view;
        // Both buttons share one handler; the view passed in is what the dialog's switch uses to
        // choose a branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", AlphaButton.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The spacer and the progress views get fields but no listeners. The dialog's code
        // switches visibility between the button row and the progress row.
        target.mSpaceBottom = Utils.findRequiredViewAsType(source, R.id.space_bottom, "field 'mSpaceBottom'", Space.class);
        target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", ProgressBar.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", LinearLayout.class);
        target.mLayoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'mLayoutBtn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateAppDialog target = this.target;
        // Throws on a second call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;
        target.mBtnCancel = null;
        target.mBtnConfirm = null;
        target.mSpaceBottom = null;
        target.mProgressbar = null;
        target.mTvProgress = null;
        target.mLayoutProgress = null;
        target.mLayoutBtn = null;

        // Listeners are removed after the fields are nulled, through the view references this
        // binding kept.
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
