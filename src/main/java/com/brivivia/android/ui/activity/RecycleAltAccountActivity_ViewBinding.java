/*
 * Binds the three view fields of RecycleAltAccountActivity from the inflated layout and routes
 * clicks on the title text to onViewClick through a debouncing listener. unbind clears all of them
 * and may be called only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecycleAltAccountActivity_ViewBinding implements Unbinder {
  public RecycleAltAccountActivity target;

  public View viewTitleText;

  @UiThread
  public RecycleAltAccountActivity_ViewBinding(final RecycleAltAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the field and the method so the error
    // points at them.
    view = Utils.findRequiredView(source, R.id.tv_title_text, "field 'mTvTitleQuestion' and method 'onViewClick'");
    target.mTvTitleQuestion = Utils.castView(view, R.id.tv_title_text, "field 'mTvTitleQuestion'", TextView.class);
    // Held so that unbind can remove the click listener later.
    viewTitleText = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled, so a
    // fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.onViewClick(clickedView);
      }
    });
    target.mSimpleViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.simple_view_pager_indicator, "field 'mSimpleViewPagerIndicator'", SimpleViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleAltAccountActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleQuestion = null;
    target.mSimpleViewPagerIndicator = null;
    target.mViewPager = null;

    viewTitleText.setOnClickListener(null);
    viewTitleText = null;
  }
}
