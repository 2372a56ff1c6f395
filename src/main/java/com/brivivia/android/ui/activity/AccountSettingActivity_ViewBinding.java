/*
 * Wires AccountSettingActivity's views after its layout is inflated. It looks up the phone text
 * and the three clickable rows by id, stores them in the activity's fields, and routes each row's
 * clicks to the activity's onClick. Its own references to the rows let unbind detach their
 * listeners later. unbind works once; a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class AccountSettingActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can remove the click listener after the activity's own field is nulled.
     */
    public View bindPhoneView;
    public View cancellationView;
    public AccountSettingActivity target;
    public View pwdView;

    @UiThread
    public AccountSettingActivity_ViewBinding(final AccountSettingActivity accountSettingActivity, View view) {
        this.target = accountSettingActivity;
        // Each required lookup throws with the quoted description if the id is missing or the view
        // has the wrong type, so a layout change fails at bind time.
        accountSettingActivity.mTvPhone = Utils.findRequiredViewAsType(view, R.id.app_tv_phone, "field 'mTvPhone'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.app_layout_bindphone, "field 'mLayoutBindPhone' and method 'onClick'");
        accountSettingActivity.mLayoutBindPhone = findRequiredView;
        this.bindPhoneView = findRequiredView;
        // Debouncing listeners ignore rapid repeat taps across bound views, so a double tap opens
        // only one screen.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                accountSettingActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.app_layout_pwd, "field 'mLayoutPwd' and method 'onClick'");
        accountSettingActivity.mLayoutPwd = findRequiredView2;
        this.pwdView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                accountSettingActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.app_layout_cancellation, "field 'mLayoutCancellation' and method 'onClick'");
        accountSettingActivity.mLayoutCancellation = findRequiredView3;
        this.cancellationView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                accountSettingActivity.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSettingActivity accountSettingActivity = this.target;
        // target doubles as the bound flag: clearing it first makes any repeated unbind reach the
        // exception.
        if (accountSettingActivity != null) {
            this.target = null;
            accountSettingActivity.mTvPhone = null;
            accountSettingActivity.mLayoutBindPhone = null;
            accountSettingActivity.mLayoutPwd = null;
            accountSettingActivity.mLayoutCancellation = null;
            this.bindPhoneView.setOnClickListener(null);
            this.bindPhoneView = null;
            this.pwdView.setOnClickListener(null);
            this.pwdView = null;
            this.cancellationView.setOnClickListener(null);
            this.cancellationView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
