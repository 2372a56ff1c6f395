/*
 * Binds the view tree of R.layout.app_activity_permission_request, whose root must be a
 * LinearLayout, looking up one child by id and reusing the root itself as the content layout.
 * inflate produces the root, and bind throws a NullPointerException naming ll_top if that child is
 * absent.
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

import com.brivivia.android.R;

public final class AppActivityPermissionRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * When created by bind this is the same object as rootView, so changes made through either field
   * affect the one view.
   */
  @NonNull
  public final LinearLayout contentLayout;

  public AppActivityPermissionRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityPermissionRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only id looked up, so it is the only one the error message can name.
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The root layout doubles as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // contentLayout is passed twice, filling both rootView and the contentLayout field; the cast
      // just above needs a LinearLayout root or throws ClassCastException.
      return new AppActivityPermissionRequestBinding(contentLayout, llTop, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
