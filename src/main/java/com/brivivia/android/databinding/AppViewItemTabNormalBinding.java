/*
 * Binds a tab-item layout with a LinearLayout root to an icon, a title and a plain View held as
 * redPoint. bind resolves the three in order and throws a NullPointerException naming the first
 * one missing.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppViewItemTabNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed only as View, so any widget class under red_point satisfies the lookup.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView tvTitle;

  public AppViewItemTabNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull View redPoint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.redPoint = redPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewItemTabNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // The lookups run in the order iv_icon, red_point, tv_title. The first null breaks out with id
    // still set to that view's id, so later ids are never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast fails with a ClassCastException if
      // the root is not a LinearLayout.
      return new AppViewItemTabNormalBinding((LinearLayout) rootView, ivIcon, redPoint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
