/*
 * Wraps the app_activity_my_group_list layout with a reference to its LinearLayout root only;
 * there are no descendant fields, so bind does no lookups by id. Both inflate overloads inflate
 * the layout and then call bind.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_activity_my_group_list.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppActivityMyGroupListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AppActivityMyGroupListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMyGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMyGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_my_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMyGroupListBinding bind(@NonNull View rootView) {
    // With no descendants to search, the only check is on the root itself. A null root is reported
    // with the message rootView, not through the path that resolves a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the inflated or given root is not a LinearLayout.
    return new AppActivityMyGroupListBinding((LinearLayout) rootView);
  }
}
