/*
 * Inflates or wraps the app_game_online_celebrity layout, whose one required descendant is a
 * RoundedImageView with the ID iv_head. inflate hands the root to bind, which returns the binding
 * or throws a NullPointerException naming iv_head if that view is absent.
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
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppGameOnlineCelebrityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  public AppGameOnlineCelebrityBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGameOnlineCelebrityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.app_game_online_celebrity, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGameOnlineCelebrityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single lookup, so any failure message names iv_head.
      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AppGameOnlineCelebrityBinding((LinearLayout) rootView, ivHead);
    }
    // Only reached when iv_head was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
