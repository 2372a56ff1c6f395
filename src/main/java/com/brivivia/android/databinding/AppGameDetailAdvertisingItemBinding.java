/*
 * Inflates or wraps the app_game_detail_advertising_item layout and holds its RelativeLayout root,
 * a RoundedImageView, a LinearLayout and two plain views. Only the three-argument inflate exists
 * here, and it passes the new root to bind. bind requires all four descendants and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppGameDetailAdvertisingItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivShortcut;

  @NonNull
  public final LinearLayout layoutPhoto;

  @NonNull
  public final View viewLeftPadding;

  @NonNull
  public final View viewRightPadding;

  public AppGameDetailAdvertisingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivShortcut, @NonNull LinearLayout layoutPhoto,
      @NonNull View viewLeftPadding, @NonNull View viewRightPadding) {
    this.rootView = rootView;
    this.ivShortcut = ivShortcut;
    this.layoutPhoto = layoutPhoto;
    this.viewLeftPadding = viewLeftPadding;
    this.viewRightPadding = viewRightPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGameDetailAdvertisingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item's own root; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.app_game_detail_advertising_item, parent, false);
    // When true, parent cannot be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGameDetailAdvertisingItemBinding bind(@NonNull View rootView) {
    // After a break, id still carries the ID whose lookup returned null.
    int id;
    missingId: {
      // The field ivShortcut is filled from the ID iv_shortcup.
      id = R.id.iv_shortcup;
      RoundedImageView ivShortcut = ViewBindings.findChildViewById(rootView, id);
      if (ivShortcut == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      LinearLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.view_left_padding;
      // Typed as plain View, so any view class with this ID satisfies the lookup; only its absence
      // fails.
      View viewLeftPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftPadding == null) {
        break missingId;
      }

      id = R.id.view_right_padding;
      View viewRightPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewRightPadding == null) {
        break missingId;
      }

      // The root of this layout is cast to RelativeLayout, and a root of any other class raises
      // ClassCastException.
      return new AppGameDetailAdvertisingItemBinding((RelativeLayout) rootView, ivShortcut,
          layoutPhoto, viewLeftPadding, viewRightPadding);
    }
    // Builds the error text from the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
