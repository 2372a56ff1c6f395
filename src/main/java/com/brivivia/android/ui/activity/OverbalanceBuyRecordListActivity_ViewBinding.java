/*
 * Looks up the indicator and the view pager in an inflated layout and stores them in the record
 * list activity's fields, then clears those fields on unbind. Each lookup is required, so
 * ButterKnife throws when the layout lacks either id. Unbind works only once per binding.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import butterknife.internal.Utils;

/**
 * 超值捡漏购买记录
 */
public class OverbalanceBuyRecordListActivity_ViewBinding implements Unbinder {
  public OverbalanceBuyRecordListActivity target;

  @UiThread
  public OverbalanceBuyRecordListActivity_ViewBinding(OverbalanceBuyRecordListActivity target,
      View source) {
    this.target = target;

    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator,
        "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverbalanceBuyRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes a second unbind hit the check above and
    // throw, instead of silently nulling fields again.
    this.target = null;

    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;
  }
}
