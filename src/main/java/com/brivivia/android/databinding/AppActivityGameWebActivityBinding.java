/*
 * Gives typed access to the views of the app_activity_game_web_activity layout: inflate builds the
 * view tree and passes its root to bind, which finds each required child by id and returns an
 * instance holding direct references. The included web layout is wrapped in its own
 * AppActivityGameWebBinding, so its progress bar and WebView are reached through baseWebLayout.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivityGameWebActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppActivityGameWebBinding baseWebLayout;

  @NonNull
  public final TextView tvActivityOp;

  public AppActivityGameWebActivityBinding(@NonNull FrameLayout rootView,
      @NonNull AppActivityGameWebBinding baseWebLayout, @NonNull TextView tvActivityOp) {
    this.rootView = rootView;
    this.baseWebLayout = baseWebLayout;
    this.tvActivityOp = tvActivityOp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGameWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGameWebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with false so that, when attaching, addView below adds it; passing a
    // non-null parent still lets the inflater give the root layout params from that parent. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_activity_game_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGameWebActivityBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.base_web_layout;
      View baseWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseWebLayout == null) {
        break missingId;
      }
      // Binding the include as soon as it is found means a missing progress or view_webview inside
      // it throws from the nested bind before tv_activity_op is looked up.
      AppActivityGameWebBinding binding_baseWebLayout = AppActivityGameWebBinding.bind(baseWebLayout);

      id = R.id.tv_activity_op;
      TextView tvActivityOp = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOp == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child is found, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new AppActivityGameWebActivityBinding((FrameLayout) rootView, binding_baseWebLayout,
          tvActivityOp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
