/*
 * Binds the app_cloud_buy_note layout, whose root is a LinearLayout, to typed fields for its title
 * bar and two text views. inflate builds the tree and calls bind. bind looks up R.id.layout_title,
 * R.id.tv_desc and R.id.desc_text in that order and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/** @noinspection unchecked, RedundantSuppression */
public final class AppCloudBuyNoteBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * From R.id.tv_desc. descText is a separate lookup of R.id.desc_text, so both views must exist.
   */
  @NonNull public final TextView tvDesc;

  @NonNull public final AppViewTitleBarSubBinding layoutTitle;

  @NonNull
  public final TextView descText;

  /**
   * Parameter order differs from field order: layoutTitle comes second and tvDesc third, which
   * matches the call in bind.
   */
  public AppCloudBuyNoteBinding(@NonNull LinearLayout rootView,
      @NonNull AppViewTitleBarSubBinding layoutTitle, @NonNull TextView tvDesc,
      @NonNull TextView descText) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.layoutTitle = layoutTitle;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCloudBuyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCloudBuyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that inflate returns the layout root, which bind needs, rather than
    // parent.
    View root = inflater.inflate(R.layout.app_cloud_buy_note, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCloudBuyNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The include is wrapped in its own binding before the remaining lookups run, so
      // AppViewTitleBarSubBinding.bind has already been called even when tv_desc turns out to be
      // missing.
      AppViewTitleBarSubBinding binding_layoutTitle = AppViewTitleBarSubBinding.bind(layoutTitle);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      return new AppCloudBuyNoteBinding((LinearLayout) rootView, binding_layoutTitle, tvDesc,
          descText);
    }
    // Reached only after a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
