/*
 * Binds the view tree of R.layout.app_activity_mock, a RelativeLayout root holding a MockBottomBar
 * and a ViewPager, to typed fields. Both inflate overloads inflate without attaching, optionally
 * add the root to the parent, and pass it to bind. bind looks up the two children in order and
 * throws a NullPointerException naming the first missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MockBottomBar;

public final class AppActivityMockBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MockBottomBar bottomBar;

  @NonNull
  public final ViewPager viewPager;

  public AppActivityMockBinding(@NonNull RelativeLayout rootView, @NonNull MockBottomBar bottomBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.app_activity_mock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_bottombar;
      MockBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups found their views; the root must be a RelativeLayout or the
      // cast throws.
      return new AppActivityMockBinding((RelativeLayout) rootView, bottomBar, viewPager);
    }
    // If view_bottombar is missing, id is still R.id.view_bottombar here, so the message names
    // that id and view_pager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
