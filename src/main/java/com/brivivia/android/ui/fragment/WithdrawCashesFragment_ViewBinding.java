/*
 * Connects a WithdrawCashesFragment to its layout: the constructor finds each required view in
 * source by ID, casts it and stores it in the fragment's fields, and sends clicks on the money
 * text, payout row and submit button to the fragment's onClick through debouncing listeners.
 * unbind reverses all of this, clearing the fields and listeners and marking the binding as
 * cleared.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawCashesFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    public WithdrawCashesFragment target;

    /**
     * Kept so unbind can still detach listeners after the fragment's fields are cleared.
     */
    public View moneyView;
    public View wayLayoutView;
    public View submitView;

    @UiThread
    public WithdrawCashesFragment_ViewBinding(final WithdrawCashesFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised if the view is absent or of
        // the wrong type.
        target.mTvIntegralNums = Utils.findRequiredViewAsType(source, R.id.tv_integral_nums, "field 'mTvIntegralNums'", TextView.class);
        target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'mEtNumber'", EditText.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        View view;
        // Clickable views are found and cast in separate steps so the same View can be kept and
        // given a listener; DebouncingOnClickListener drops rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.tv_money, "field 'mTvMoney' and method 'onClick'");
        target.mTvMoney = Utils.castView(view, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        moneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three listeners call the same onClick, which tells the views apart by ID.
                target.onClick(view);
            }
        });
        target.mTvWithdrawCashesWay = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cashes_way, "field 'mTvWithdrawCashesWay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_withdraw_cashes_way, "field 'mLayoutWithdrawCashesWay' and method 'onClick'");
        target.mLayoutWithdrawCashesWay = Utils.castView(view, R.id.layout_withdraw_cashes_way, "field 'mLayoutWithdrawCashesWay'", AlphaLinearLaoyut.class);
        wayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AlphaButton.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mTvWithdrawCashesTips = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_cashes_tips, "field 'mTvWithdrawCashesTips'", TextView.class);
        target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WithdrawCashesFragment target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the fragment's view references so it does not keep views from a destroyed
        // layout.
        target.mTvIntegralNums = null;
        target.mEtNumber = null;
        target.mTvTips = null;
        target.mTvMoney = null;
        target.mTvWithdrawCashesWay = null;
        target.mLayoutWithdrawCashesWay = null;
        target.mBtnSubmit = null;
        target.mTvWithdrawCashesTips = null;
        target.mLayoutContainer = null;

        // Detaching listeners stops the old views from calling back into the fragment.
        moneyView.setOnClickListener(null);
        moneyView = null;
        wayLayoutView.setOnClickListener(null);
        wayLayoutView = null;
        submitView.setOnClickListener(null);
        submitView = null;

    }
}
