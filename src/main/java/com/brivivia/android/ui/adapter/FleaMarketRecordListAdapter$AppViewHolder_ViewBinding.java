/*
 * Wires the seven views of a purchase or sale record row into the holder and clears them again.
 * The constructor finds each id in the row and stores it on the holder. unbind nulls the same
 * fields and the target, so it must follow construction and run only once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class FleaMarketRecordListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public FleaMarketRecordListAdapter.AppViewHolder target;

  @UiThread
  public FleaMarketRecordListAdapter$AppViewHolder_ViewBinding(
      FleaMarketRecordListAdapter.AppViewHolder target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'mTvServerName'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    // Cancel and pay are bound as TextView, which matches the holder's field types.
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FleaMarketRecordListAdapter.AppViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTime = null;
    target.mTvTitle = null;
    target.mTvServerName = null;
    target.mTvMoney = null;
    target.mTvState = null;
    target.mBtnCancel = null;
    target.mBtnPay = null;
  }
}
