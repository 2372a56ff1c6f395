/*
 * Binds the five view fields of a RecycleAltChildAdapter.ChildViewHolder to views found by id: the
 * account name, amount, operate button, time-out tip and divider. The binding nulls them again on
 * unbind. All lookups run in the constructor, so a missing view fails there. unbind may run only
 * once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class RecycleAltChildAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public RecycleAltChildAdapter.ChildViewHolder target;

  @UiThread
  public RecycleAltChildAdapter$ChildViewHolder_ViewBinding(
      RecycleAltChildAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    // Cast to AlphaButton, so the layout must use that class for btn_operate.
    target.mBtnOperate = Utils.findRequiredViewAsType(source, R.id.btn_operate, "field 'mBtnOperate'", AlphaButton.class);
    target.mTvOverTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_overtime_tip, "field 'mTvOverTimeTip'", TextView.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleAltChildAdapter.ChildViewHolder target = this.target;
    // A repeat unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTotalMoney = null;
    target.mBtnOperate = null;
    target.mTvOverTimeTip = null;
    target.mViewLine = null;
  }
}
