/*
 * Connects WelfareTipsActivity's four view fields to views in the inflated layout, and clears them
 * again later. The constructor looks up each view by id with a type check against ImageView or
 * TextView. unbind nulls the fields, and a second unbind throws IllegalStateException because
 * target is already null.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class WelfareTipsActivity_ViewBinding implements Unbinder {
  public WelfareTipsActivity target;

  @UiThread
  public WelfareTipsActivity_ViewBinding(WelfareTipsActivity target, View source) {
    this.target = target;

    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    target.mIvWelfareBg = Utils.findRequiredViewAsType(source, R.id.iv_welfare_bg, "field 'mIvWelfareBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast instead of touching a released
    // activity.
    this.target = null;

    target.mIvDelete = null;
    target.mTvTitle = null;
    target.mTvOperate = null;
    target.mIvWelfareBg = null;
  }
}
