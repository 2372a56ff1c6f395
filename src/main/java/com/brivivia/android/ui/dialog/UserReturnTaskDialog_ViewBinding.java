/*
 * Binds the return-task dialog's timer and title views to its fields and sends taps on the close
 * icon and confirm button to its onViewClicked handler. unbind nulls both fields and detaches both
 * listeners. It throws if the binding has already been cleared.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TimerTextView;

public class UserReturnTaskDialog_ViewBinding implements Unbinder {
    public UserReturnTaskDialog target;

    public View viewIvClose;

    public View viewBtnConfirm;

    @UiThread
    public UserReturnTaskDialog_ViewBinding(final UserReturnTaskDialog target, View source) {
        this.target = target;

        View view;
        // The view at tv_timer is checked to be a TimerTextView here, so a plain view at that id
        // fails at bind time rather than when the countdown starts.
        target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TimerTextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The close icon and the confirm button get listeners but no fields. Their views are kept
        // in this binding only for unbind.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        viewBtnConfirm = view;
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
        UserReturnTaskDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once mTvTimer is nulled, a later dismiss on the dialog skips stopping the countdown.
        target.mTvTimer = null;
        target.mTvTitle = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
