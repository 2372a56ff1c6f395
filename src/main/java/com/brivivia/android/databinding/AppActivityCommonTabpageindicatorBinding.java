/*
 * Binds the app_activity_common_tabpageindicator layout: a LinearLayout root with a ViewPager and
 * SimpleViewPagerIndicator children. bind fetches three children in a fixed order and builds the
 * binding only when all are found. Otherwise it throws a NullPointerException carrying the
 * resource name of the first absent id. The inflate overloads only create the views and delegate
 * to bind.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public final class AppActivityCommonTabpageindicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under simple_view_pager_indicator. The indicator field below has the same type but
   * comes from a separate id, indicator, and both views must exist.
   */
  @NonNull
  public final SimpleViewPagerIndicator simpleViewPagerIndicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final SimpleViewPagerIndicator indicator;

  public AppActivityCommonTabpageindicatorBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleViewPagerIndicator simpleViewPagerIndicator, @NonNull ViewPager viewPager,
      @NonNull SimpleViewPagerIndicator indicator) {
    this.rootView = rootView;
    this.simpleViewPagerIndicator = simpleViewPagerIndicator;
    this.viewPager = viewPager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCommonTabpageindicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCommonTabpageindicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater, so a null parent with
    // true throws at that call.
    View root = inflater.inflate(R.layout.app_activity_common_tabpageindicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCommonTabpageindicatorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id then holds that view's id for the
    // report below.
    missingId: {
      id = R.id.simple_view_pager_indicator;
      SimpleViewPagerIndicator simpleViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (simpleViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      SimpleViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppActivityCommonTabpageindicatorBinding((LinearLayout) rootView,
          simpleViewPagerIndicator, viewPager,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
