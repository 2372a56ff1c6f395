/*
 * Connects a LoginByPhoneActivity to its view tree. The constructor looks up each required view,
 * stores it on the activity's fields and gives every id in CLICKS a debounced listener that
 * forwards to target.onClick. unbind reverses this once, nulling the fields and listeners and
 * dropping both references, so it must come after the constructor and cannot be called twice.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Binds the SMS login page's fields and sends taps on the views its onClick switch handles (get
 * code, login, account login, register, clear, more accounts, licence label) to onClick.
 */
public class LoginByPhoneActivity_ViewBinding implements Unbinder {
    /**
     * The ids routed to onClick. The constructor and unbind walk the same array, so an id added
     * here is both wired and cleared.
     */
    private static final int[] CLICKS = {R.id.ppx_tv_get_code, R.id.ppx_btn_login, R.id.ppx_tv_account_login,
            R.id.ppx_tv_account_register, R.id.ppx_iv_clear, R.id.ppx_iv_more, R.id.ppx_tv_register_licence};

    public LoginByPhoneActivity target;

    public View source;

    @UiThread
    public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
        this.target = target;
        this.source = source;
        // Each lookup throws if the view is missing or of another type, naming the field in the
        // message. So a layout lacking any of these ids fails at bind time rather than later.
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mIvClear = Utils.findRequiredViewAsType(source, R.id.ppx_iv_clear, "field 'mIvClear'", ImageView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.ppx_iv_more, "field 'mIvMore'", ImageView.class);
        target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.ppx_btn_login, "field 'mBtnLogin'", Button.class);
        target.mTvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
        target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", EditText.class);
        target.mTvAccountLogin = Utils.findRequiredViewAsType(source, R.id.ppx_tv_account_login, "field 'mTvAccountLogin'", TextView.class);
        target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.ppx_tv_get_code, "field 'mTvGetCode'", TextView.class);
        target.mCbLicence = Utils.findRequiredViewAsType(source, R.id.cb_licence, "field 'mCbLicence'", CheckBox.class);
        target.mTvLicence = Utils.findRequiredViewAsType(source, R.id.tv_licence, "field 'mTvLicence'", TextView.class);
        // Some ids, such as ppx_btn_login, ppx_iv_clear and ppx_iv_more, are both bound fields and
        // click targets, so the listener lands on the same view the field holds.
        for (int id : CLICKS) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    // DebouncingOnClickListener ignores taps that follow an accepted one until it
                    // re-enables itself, so quick repeated taps reach onClick once.
                    target.onClick(clicked);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginByPhoneActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mContentLayout = null;
        target.mEtPhone = null;
        target.mIvClear = null;
        target.mIvMore = null;
        target.mBtnLogin = null;
        target.mTvRegister = null;
        target.mLlPhone = null;
        target.mEtSmsCode = null;
        target.mTvAccountLogin = null;
        target.mTvGetCode = null;
        target.mCbLicence = null;
        target.mTvLicence = null;
        // Clearing the listeners drops their references to the activity.
        for (int id : CLICKS) {
            // source must still be set here, which is why it is nulled only after this loop.
            source.findViewById(id).setOnClickListener(null);
        }
        source = null;
    }
}
