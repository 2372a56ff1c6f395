/*
 * Attaches a RegisterActivity to its views. The constructor fills the activity's view fields from
 * source and sends debounced taps on the ids in CLICKS to onClick. unbind, allowed once, clears
 * those fields, removes the listeners and drops both references.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Binds the register page's fields and sends taps on register, the password toggle and the
 * licence label to onClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Shared by the constructor and unbind so every listener that is set is also removed. Register
     * and the password toggle are bound fields too.
     */
    private static final int[] CLICKS = {R.id.ppx_btn_register, R.id.ppx_iv_toggle_pwd, R.id.ppx_tv_register_licence};

    public RegisterActivity target;

    public View source;

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;
        this.source = source;
        // A missing id or a view of another class throws at this point with the field's name, so
        // the layout must contain all seven views.
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.ppx_et_username, "field 'mEtUserName'", EditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.ppx_et_pwd, "field 'mEtPwd'", EditText.class);
        target.mTogglePwd = Utils.findRequiredViewAsType(source, R.id.ppx_iv_toggle_pwd, "field 'mTogglePwd'", ImageButton.class);
        target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.ppx_btn_register, "field 'mBtnRegister'", Button.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.ppx_ll_register_content, "field 'mContentLayout'", LinearLayout.class);
        target.mCbLicence = Utils.findRequiredViewAsType(source, R.id.ppx_cb_register_licence, "field 'mCbLicence'", CheckBox.class);
        target.mTvLicence = Utils.findRequiredViewAsType(source, R.id.ppx_tv_licence_hint, "field 'mTvLicence'", TextView.class);
        for (int id : CLICKS) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    // Passing the tapped view lets one onClick tell the three ids apart.
                    target.onClick(clicked);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach source after it was nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mEtUserName = null;
        target.mEtPwd = null;
        target.mTogglePwd = null;
        target.mBtnRegister = null;
        target.mContentLayout = null;
        target.mCbLicence = null;
        target.mTvLicence = null;
        // Clearing the listeners drops their references to the activity.
        for (int id : CLICKS) {
            // Runs before source is cleared, since it looks the views up again through source.
            source.findViewById(id).setOnClickListener(null);
        }
        source = null;
    }
}
