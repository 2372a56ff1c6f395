/*
 * Connects IntegralDetailActivity's two @BindView fields to views found under the given root, and
 * clears them on unbind. Constructing the binding fills the fields; unbind can run once, and a
 * second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  public IntegralDetailActivity target;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // The cleared target marks a finished unbind, so a repeated call fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;
  }
}
