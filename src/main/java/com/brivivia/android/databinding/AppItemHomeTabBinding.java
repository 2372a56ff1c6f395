/*
 * Binds the three child views of the app_item_home_tab layout (two ImageViews and a TextView) to
 * fields on a RelativeLayout root. inflate builds the layout and passes its root to bind. bind
 * looks up iv_img, iv_indicator and tv_name in that order and throws a NullPointerException naming
 * the first ID that has no matching view.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppItemHomeTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvName;

  public AppItemHomeTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivIndicator, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivIndicator = ivIndicator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this item's root rather than parent; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.app_item_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeTabBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves the missing view's ID
    // for the message below.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new AppItemHomeTabBinding((RelativeLayout) rootView, ivImg, ivIndicator, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
