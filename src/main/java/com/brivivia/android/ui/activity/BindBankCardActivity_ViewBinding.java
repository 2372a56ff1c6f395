/*
 * Binds BindBankCardActivity's views from its layout root. Fourteen fields are looked up by
 * resource id and cast to their declared types. Five views route clicks to the activity's
 * onViewClicked through debouncing listeners, and one of them, the upload-photo area, is bound for
 * its click only, with no field. Each clickable view is also kept here so unbind can detach its
 * listener; unbind nulls every field and listener once and refuses a second call.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BindBankCardActivity_ViewBinding implements Unbinder {
    public BindBankCardActivity target;

    /**
     * References to the five clickable views, kept so unbind can clear their listeners after the
     * activity's fields are nulled.
     */
    public View bankcardLayoutView;
    public View uploadIdcardView;
    public View bindButtonView;
    public View regionView;
    public View getCodeView;

    @UiThread
    public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
        this.target = target;

        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        View view;
        // Looked up once as a plain View and then cast, so the same instance serves as the field
        // and as the click source.
        view = Utils.findRequiredView(source, R.id.app_layout_bankcard, "field 'mAppLayoutBankcard' and method 'onViewClicked'");
        target.mAppLayoutBankcard = Utils.castView(view, R.id.app_layout_bankcard, "field 'mAppLayoutBankcard'", LinearLayout.class);
        bankcardLayoutView = view;
        // Every listener passes along the clicked view, so onViewClicked tells the sources apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'mEtCardNum'", EditText.class);
        target.mEtCardNum2 = Utils.findRequiredViewAsType(source, R.id.et_card_num2, "field 'mEtCardNum2'", EditText.class);
        target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onViewClicked'");
        target.mBtnBind = Utils.castView(view, R.id.btn_bind, "field 'mBtnBind'", TextView.class);
        bindButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_region, "field 'mTvRegion' and method 'onViewClicked'");
        target.mTvRegion = Utils.castView(view, R.id.tv_region, "field 'mTvRegion'", TextView.class);
        regionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        getCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ScrollView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdcard'", EditText.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        // A missing id throws here even though no field is set, because the click binding still
        // requires the view.
        view = Utils.findRequiredView(source, R.id.layout_upload_idcard, "method 'onViewClicked'");
        uploadIdcardView = view;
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
        BindBankCardActivity target = this.target;
        // Guards against a double unbind, since target is nulled right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mAppLayoutBankcard = null;
        target.mEtCardNum = null;
        target.mEtCardNum2 = null;
        target.mTvPhoneNum = null;
        target.mEtVerifyCode = null;
        target.mBtnBind = null;
        target.mTvBankName = null;
        target.mTvRegion = null;
        target.mTvGetCode = null;
        target.mScrollview = null;
        target.mLayoutContent = null;
        target.mEtIdcard = null;
        target.mTvState = null;

        // Removing the listeners drops the anonymous listeners, which capture the activity, from
        // these views.
        bankcardLayoutView.setOnClickListener(null);
        bankcardLayoutView = null;
        bindButtonView.setOnClickListener(null);
        bindButtonView = null;
        regionView.setOnClickListener(null);
        regionView = null;
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        uploadIdcardView.setOnClickListener(null);
        uploadIdcardView = null;
    }
}
