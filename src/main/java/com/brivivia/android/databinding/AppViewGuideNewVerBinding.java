/*
 * Inflates or binds the app_view_guide_new_ver layout, whose root is a GuideLayout, and exposes a
 * skip TextView and two ImageViews. Both inflate overloads funnel into bind, which resolves the
 * three children by id and throws a NullPointerException naming the first one missing.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.common.guide.GuideLayout;

public final class AppViewGuideNewVerBinding implements ViewBinding {
  @NonNull
  public final GuideLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView ivGuideDesc;

  @NonNull
  public final ImageView ivGuideFinger;

  public AppViewGuideNewVerBinding(@NonNull GuideLayout rootView, @NonNull TextView btnSkip,
      @NonNull ImageView ivGuideDesc, @NonNull ImageView ivGuideFinger) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.ivGuideDesc = ivGuideDesc;
    this.ivGuideFinger = ivGuideFinger;
  }

  @Override
  @NonNull
  public GuideLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and never attaches, so the root receives no layout
   * params from a parent.
   */
  @NonNull
  public static AppViewGuideNewVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewGuideNewVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root rather than
    // the parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.app_view_guide_new_ver, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewGuideNewVerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A failed lookup breaks here with id naming the missing view. For example, an absent
    // iv_guide_finger leaves id equal to R.id.iv_guide_finger.
    missingId: {
      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.iv_guide_desc;
      ImageView ivGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideDesc == null) {
        break missingId;
      }

      id = R.id.iv_guide_finger;
      ImageView ivGuideFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideFinger == null) {
        break missingId;
      }

      // The root must be a GuideLayout or this cast throws a ClassCastException.
      return new AppViewGuideNewVerBinding((GuideLayout) rootView, btnSkip, ivGuideDesc,
          ivGuideFinger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
