/*
 * Binds the home card-view layout, whose root is a RelativeLayout, to nine typed child references.
 * These cover a refresh wrapper, a scroll view, container and cover layouts, two bottom tip texts
 * with their frame, and a top status view. Both inflate overloads end in bind, which resolves the
 * children one by one in a fixed order and constructs the binding only after all nine are found.
 * The first child missing in that order aborts the whole lookup with a NullPointerException naming
 * its resource, so a binding never holds a null field.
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

public final class AppFragmentHomeBaseCardviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final CanControlScrollSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView bottomTips;

  @NonNull
  public final TextView bottomTips2;

  /**
   * Looked up under R.id.tv_bottom_tips_layout, while bottomTips and bottomTips2 come from
   * tv_bottom_tips and tv_bottom_tips2.
   */
  @NonNull
  public final FrameLayout bottomTipsLayout;

  /**
   * Taken from R.id.view_scroll; statusTopView comes from view_status_top and is held only as a
   * plain View.
   */
  @NonNull
  public final StateListenerNestedScrollView scrollView;

  @NonNull
  public final View statusTopView;

  public AppFragmentHomeBaseCardviewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout allLayout, @NonNull LinearLayout containerLayout,
      @NonNull FrameLayout coverLayout, @NonNull CanControlScrollSwipeRefreshLayout refreshLayout,
      @NonNull TextView bottomTips, @NonNull TextView bottomTips2,
      @NonNull FrameLayout bottomTipsLayout, @NonNull StateListenerNestedScrollView scrollView,
      @NonNull View statusTopView) {
    this.rootLayout = rootLayout;
    this.allLayout = allLayout;
    this.containerLayout = containerLayout;
    this.coverLayout = coverLayout;
    this.refreshLayout = refreshLayout;
    this.bottomTips = bottomTips;
    this.bottomTips2 = bottomTips2;
    this.bottomTipsLayout = bottomTipsLayout;
    this.scrollView = scrollView;
    this.statusTopView = statusTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppFragmentHomeBaseCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeBaseCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is set, the separate addView below adds the
    // root, and a null parent in that case fails on that call.
    View root = inflater.inflate(R.layout.app_fragment_home_base_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeBaseCardviewBinding bind(@NonNull View rootView) {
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

      // Checks run in this order, so if both tv_bottom_tips2 and view_scroll are absent, the error
      // names tv_bottom_tips2 because the break happens before view_scroll is tried.
      id = R.id.tv_bottom_tips2;
      TextView bottomTips2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomTips2 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips_layout;
      FrameLayout bottomTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipsLayout == null) {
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

      return new AppFragmentHomeBaseCardviewBinding((RelativeLayout) rootView, allLayout,
          containerLayout, coverLayout, refreshLayout, bottomTips, bottomTips2, bottomTipsLayout,
          scrollView, statusTopView);
    }
    // getResourceName returns the full package:type/entry name of the id that broke out, so the
    // message names the exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
