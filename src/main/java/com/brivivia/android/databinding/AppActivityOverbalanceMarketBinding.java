/*
 * Binds the view tree of R.layout.app_activity_overbalance_market, whose root must be a
 * LinearLayout, to a nested title-bar binding, a SimpleViewPagerIndicator and a ViewPager. inflate
 * creates the root without attaching and calls bind, which resolves the three ids in order and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class AppActivityOverbalanceMarketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding wrapping the view with id layout_titlebar, created in bind before the
   * indicator and pager are looked up.
   */
  @NonNull
  public final AppViewTitleBarSubBinding titleBar;

  @NonNull
  public final SimpleViewPagerIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  public AppActivityOverbalanceMarketBinding(@NonNull LinearLayout rootView,
      @NonNull AppViewTitleBarSubBinding titleBar, @NonNull SimpleViewPagerIndicator indicator,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityOverbalanceMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityOverbalanceMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root is what bind receives; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_overbalance_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityOverbalanceMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_titlebar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // If this nested bind throws, the indicator and pager lookups never run.
      AppViewTitleBarSubBinding binding_titleBar = AppViewTitleBarSubBinding.bind(titleBar);

      id = R.id.simple_view_pager_indicator;
      SimpleViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all three ids resolved; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AppActivityOverbalanceMarketBinding((LinearLayout) rootView, binding_titleBar,
          indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
