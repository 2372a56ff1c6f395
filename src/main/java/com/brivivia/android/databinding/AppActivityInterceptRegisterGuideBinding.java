/*
 * Holds typed references to the views of the app_activity_intercept_register_guide layout: a
 * LinearLayout root and four descendants found by id. Both inflate overloads pass the new tree to
 * bind, which can also be called on an existing tree. bind searches in a fixed order and throws at
 * the first id it cannot find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_activity_intercept_register_guide.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppActivityInterceptRegisterGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  /**
   * Declared and looked up as a TextView, so the view under layout_tip must be a TextView or a
   * subclass; any other class makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView layoutTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewDefault;

  /**
   * Assigns the four references and the root as given, with no lookup or null check of its own.
   */
  public AppActivityInterceptRegisterGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuide, @NonNull TextView layoutTip, @NonNull TextView tvTip,
      @NonNull View viewDefault) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.layoutTip = layoutTip;
    this.tvTip = tvTip;
    this.viewDefault = viewDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityInterceptRegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityInterceptRegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, because the inflater is told not to
    // attach. Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.app_activity_intercept_register_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityInterceptRegisterGuideBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_guide, layout_tip, tv_tip, view_default, and the first one
    // missing decides the message. For example, if both tv_tip and view_default are absent, the
    // error names tv_tip.
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      TextView layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_default;
      View viewDefault = ViewBindings.findChildViewById(rootView, id);
      if (viewDefault == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even though all
      // four descendants were found.
      return new AppActivityInterceptRegisterGuideBinding((LinearLayout) rootView, ivGuide,
          layoutTip, tvTip, viewDefault);
    }
    // The id still holds the value set just before the failed search, so the resolved name points
    // to exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
