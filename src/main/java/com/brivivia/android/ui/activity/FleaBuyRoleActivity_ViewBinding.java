/*
 * Binds FleaBuyRoleActivity's view fields to views found in a source view, and sends taps on the
 * WeChat area, the Alipay area and the pay button to the activity's onClick through debouncing
 * listeners. The constructor does every lookup at once and fails on any required id that is
 * missing or of the wrong type. It keeps the three clickable views so that unbind can detach their
 * listeners. unbind may be called at most once; it clears the target's fields and its own
 * references.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FleaBuyRoleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    public FleaBuyRoleActivity target;

    /**
     * Kept only so that unbind can remove the click listeners set in the constructor.
     */
    public View viewWechat;
    public View viewAlipay;
    public View viewPay;

    @UiThread
    public FleaBuyRoleActivity_ViewBinding(final FleaBuyRoleActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat' and method 'onClick'");
        target.mBtgoLayoutWechat = Utils.castView(view, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat'", LinearLayout.class);
        viewWechat = view;
        // DebouncingOnClickListener drops rapid repeat taps and then forwards to target.onClick,
        // so all three ids share one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        view = Utils.findRequiredView(source, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay' and method 'onClick'");
        target.mBtgoLayoutAlipay = Utils.castView(view, R.id.ppx_layout_alipay, "field 'mBtgoLayoutAlipay'", LinearLayout.class);
        viewAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        view = Utils.findRequiredView(source, R.id.ppx_btn_pay, "field 'mBtgoBtnPay' and method 'onClick'");
        target.mBtgoBtnPay = Utils.castView(view, R.id.ppx_btn_pay, "field 'mBtgoBtnPay'", TextView.class);
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", FrameLayout.class);
        target.mBtgoTvTips = Utils.findRequiredViewAsType(source, R.id.ppx_tv_tips, "field 'mBtgoTvTips'", TextView.class);
        target.mTvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'mTvNeedPay'", TextView.class);
        target.mTvTransTips = Utils.findRequiredViewAsType(source, R.id.tv_trans_tips, "field 'mTvTransTips'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        FleaBuyRoleActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mRecyclerView = null;
        target.mBtgoLayoutWechat = null;
        target.mBtgoLayoutAlipay = null;
        target.mBtgoBtnPay = null;
        target.mLayoutContent = null;
        target.mBtgoTvTips = null;
        target.mTvNeedPay = null;
        target.mTvTransTips = null;

        // Removing the listeners stops the views from holding the activity through the forwarding
        // listeners.
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewAlipay.setOnClickListener(null);
        viewAlipay = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
    }
}
