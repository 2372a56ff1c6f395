/*
 * Binds OpenServerActivity's share icon, tab indicator and pager to its layout, and forwards
 * debounced taps on the share icon to onViewClick. unbind clears the three fields and detaches the
 * share listener, and it throws if the binding was already released.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OpenServerActivity_ViewBinding implements Unbinder {
  public OpenServerActivity target;

  public View titleShareView;

  @UiThread
  public OpenServerActivity_ViewBinding(final OpenServerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_share, "field 'mIvTitleShare' and method 'onViewClick'");
    target.mIvTitleShare = Utils.castView(view, R.id.iv_title_share, "field 'mIvTitleShare'", ImageView.class);
    // Retained so unbind can remove the click listener.
    titleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenServerActivity target = this.target;
    // target is set to null on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleShare = null;
    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;

    titleShareView.setOnClickListener(null);
    titleShareView = null;
  }
}
