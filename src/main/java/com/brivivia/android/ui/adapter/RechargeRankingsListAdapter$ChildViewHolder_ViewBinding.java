/*
 * Binds the five view fields of a RechargeRankingsListAdapter.ChildViewHolder to views found by id
 * in the ranking row, and nulls them on unbind. All lookups happen in the constructor, so a
 * missing view fails there. unbind may run only once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class RechargeRankingsListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public RechargeRankingsListAdapter.ChildViewHolder target;

  @UiThread
  public RechargeRankingsListAdapter$ChildViewHolder_ViewBinding(
      RechargeRankingsListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mTvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'mTvRanking'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvRechargeSum = Utils.findRequiredViewAsType(source, R.id.tv_recharge_sum, "field 'mTvRechargeSum'", TextView.class);
    // Looked up without a class argument because the field is a plain View, so any view type is
    // accepted for this id.
    target.mLayoutVipGrade = Utils.findRequiredView(source, R.id.layout_vip_grade, "field 'mLayoutVipGrade'");
    target.mIvVipGrade = Utils.findRequiredViewAsType(source, R.id.iv_vip_grade, "field 'mIvVipGrade'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeRankingsListAdapter.ChildViewHolder target = this.target;
    // A repeat call throws, so the same binding is never released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRanking = null;
    target.mTvUsername = null;
    target.mTvRechargeSum = null;
    target.mLayoutVipGrade = null;
    target.mIvVipGrade = null;
  }
}
