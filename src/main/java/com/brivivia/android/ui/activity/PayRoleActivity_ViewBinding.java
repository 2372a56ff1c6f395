/*
 * Binds the pay-role activity's list, payment-method layouts, pay button and tip views, and sends
 * clicks on the two method layouts and the button to the activity's onClick. Every id is required,
 * so ButterKnife throws if the layout lacks one. unbind nulls the fields and removes the
 * listeners, and may be called once only.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayRoleActivity_ViewBinding implements Unbinder {
  public PayRoleActivity target;

  public View viewWechat;

  public View viewAlipay;

  public View viewPay;

  @UiThread
  public PayRoleActivity_ViewBinding(PayRoleActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The view is found once and then cast, so the same instance is stored in the field, kept in
    // viewWechat and given the listener; the other two clickable views follow the same pattern.
    view = Utils.findRequiredView(source, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat' and method 'onClick'");
    target.mBtgoLayoutWechat = Utils.castView(view, R.id.ppx_layout_wechat, "field 'mBtgoLayoutWechat'", LinearLayout.class);
    viewWechat = view;
    // DebouncingOnClickListener drops a repeated click that arrives while the previous one is
    // still being handled, which keeps a quick double tap on the pay button from starting payment
    // twice.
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
    // These views only need fields, so they get no listener and no stored copy.
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
    target.mBtgoTvTips = Utils.findRequiredViewAsType(source, R.id.ppx_tv_tips, "field 'mBtgoTvTips'", TextView.class);
    target.mTvTransTips = Utils.findRequiredViewAsType(source, R.id.tv_trans_tips, "field 'mTvTransTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw on the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mBtgoLayoutWechat = null;
    target.mBtgoLayoutAlipay = null;
    target.mBtgoBtnPay = null;
    target.mLayoutContent = null;
    target.mBtgoTvTips = null;
    target.mTvTransTips = null;

    // The listeners are removed through the stored views because the activity's fields were
    // already nulled above, and this drops the listener references back to the activity.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
