/*
 * Binds the home recommend layout, a RelativeLayout root with seven required children. These are
 * the all, container and cover layouts, a refresh wrapper, one bottom tips text, a custom nested
 * scroll view and a top status view. Inflation runs through bind, which looks the children up in a
 * fixed order and constructs the binding once all are found. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first absent child.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui2.home.widget.StateListenerNestedScrollView;

public final class AppFragmentHomeRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * From R.id.layout_all; containerLayout and coverLayout come from layout_container and
   * layout_cover.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FrameLayout coverLayout;

  /**
   * Typed as CanControlScrollSwipeRefreshLayout and found under R.id.layout_refresh.
   */
  @NonNull
  public final CanControlScrollSwipeRefreshLayout refreshLayout;

  /**
   * The only bottom text in this layout, from R.id.tv_bottom_tips.
   */
  @NonNull
  public final TextView bottomTips;

  @NonNull
  public final StateListenerNestedScrollView scrollView;

  @NonNull
  public final View statusTopView;

  /**
   * Stores each reference as given without checks; bind is the path that guarantees none of them
   * is null.
   */
  public AppFragmentHomeRecommendBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout allLayout, @NonNull LinearLayout containerLayout,
      @NonNull FrameLayout coverLayout, @NonNull CanControlScrollSwipeRefreshLayout refreshLayout,
      @NonNull TextView bottomTips, @NonNull StateListenerNestedScrollView scrollView,
      @NonNull View statusTopView) {
    this.rootLayout = rootLayout;
    this.allLayout = allLayout;
    this.containerLayout = containerLayout;
    this.coverLayout = coverLayout;
    this.refreshLayout = refreshLayout;
    this.bottomTips = bottomTips;
    this.scrollView = scrollView;
    this.statusTopView = statusTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppFragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; it only decides whether addView runs below,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeRecommendBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left set for the error message.
    int id;
    missingId: {
      id = R.id.layout_all;
      LinearLayout allLayout = ViewBindings.findChildViewById(rootView, id);
      if (allLayout == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.layout_cover;
      FrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      CanControlScrollSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView bottomTips = ViewBindings.findChildViewById(rootView, id);
      if (bottomTips == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      StateListenerNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_status_top;
      View statusTopView = ViewBindings.findChildViewById(rootView, id);
      if (statusTopView == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AppFragmentHomeRecommendBinding((RelativeLayout) rootView, allLayout,
          containerLayout, coverLayout, refreshLayout, bottomTips, scrollView, statusTopView);
    }
    // Example: if layout_all and layout_container are found but layout_cover is not, id still
    // holds R.id.layout_cover and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
