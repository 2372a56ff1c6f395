/*
 * Looks up the forgotten-password page's views on a source view, stores them in the activity's
 * fields, and routes taps on three of them to the activity's onClick. unbind reverses this. After
 * unbind, both references are dropped and a second unbind fails.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Binds the forgotten-password page's fields and sends taps on the password toggle, submit and
 * get-code views to onClick.
 */
public class FindPwdActivity_ViewBinding implements Unbinder {
    /**
     * One list serves both the constructor and unbind, so the views that get click listeners are
     * the same ones that are cleared later.
     */
    private static final int[] CLICKS = {R.id.ppx_iv_toggle_pwd, R.id.ppx_btn_submit, R.id.ppx_tv_get_code};

    public FindPwdActivity target;

    public View source;

    @UiThread
    public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
        this.target = target;
        this.source = source;
        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view has another type. Construction therefore stops at the first bad view.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
        target.mIvTogglePwd = Utils.findRequiredViewAsType(source, R.id.ppx_iv_toggle_pwd, "field 'mIvTogglePwd'", ImageButton.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.ppx_btn_submit, "field 'mBtnSubmit'", Button.class);
        target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.ppx_tv_get_code, "field 'mTvGetCode'", TextView.class);
        target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
        for (int id : CLICKS) {
            // DebouncingOnClickListener drops taps that arrive before the previous one has been
            // handled, so a quick double tap on submit calls onClick once.
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPwdActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear the fields of an activity
        // that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mEtNewPwd = null;
        target.mIvTogglePwd = null;
        target.mBtnSubmit = null;
        target.mTvGetCode = null;
        target.mTvContact = null;
        target.mContentLayout = null;
        // Clearing the listeners drops their references to the activity.
        for (int id : CLICKS) {
            source.findViewById(id).setOnClickListener(null);
        }
        source = null;
    }
}
