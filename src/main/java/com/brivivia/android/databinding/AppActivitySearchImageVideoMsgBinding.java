/*
 * Binds the app_activity_search_image_video_msg layout, exposing its LinearLayout root and a
 * single FrameLayout. Both inflate methods delegate to bind, which requires only that one child
 * and throws with its resource name when it is absent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppActivitySearchImageVideoMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id layout_frame.
   */
  @NonNull
  public final FrameLayout frame;

  public AppActivitySearchImageVideoMsgBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySearchImageVideoMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySearchImageVideoMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's root. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_search_image_video_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySearchImageVideoMsgBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is used. The same id serves both the lookup
    // and the error message.
    FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.layout_frame);
    if (frame == null) {
      String missingId = rootView.getResources().getResourceName(R.id.layout_frame);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to LinearLayout throws ClassCastException if the inflated root is of another type.
    return new AppActivitySearchImageVideoMsgBinding((LinearLayout) rootView, frame);
  }
}
