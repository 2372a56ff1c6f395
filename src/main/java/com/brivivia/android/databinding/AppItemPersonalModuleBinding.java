/*
 * Binds one inflated layout whose root is a LinearLayout and exposes five of its child views as
 * final fields. inflate() builds the view tree and passes it to bind(). bind() looks up each child
 * by ID in a fixed order and either returns the binding or throws with the first ID it could not
 * find. The fields are set once in the constructor and never reassigned.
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
 * View binding for R.layout.app_item_personal_module.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppItemPersonalModuleBinding implements ViewBinding {
  /**
   * The same object getRoot() returns: the root that was inflated or passed to bind().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivVipServiceAvatar;

  @NonNull
  public final LinearLayout layoutVipService;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so whatever view carries view_divider in the layout is accepted without a
   * cast.
   */
  @NonNull
  public final View viewDivider;

  public AppItemPersonalModuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivVipServiceAvatar, @NonNull LinearLayout layoutVipService,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivVipServiceAvatar = ivVipServiceAvatar;
    this.layoutVipService = layoutVipService;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemPersonalModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemPersonalModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so parent only supplies layout parameters; the addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_item_personal_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemPersonalModuleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just tried, so breaking out of this labeled block leaves it pointing
    // at the missing view. Reordering the lookups changes which ID is reported when several are
    // absent.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_service_avatar;
      ImageView ivVipServiceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivVipServiceAvatar == null) {
        break missingId;
      }

      id = R.id.layout_vip_service;
      LinearLayout layoutVipService = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind() is not a LinearLayout.
      return new AppItemPersonalModuleBinding((LinearLayout) rootView, ivIcon, ivVipServiceAvatar,
          layoutVipService, tvTitle, viewDivider);
    }
    // Example: if iv_icon, iv_vip_service_avatar and layout_vip_service are found but tv_title is
    // not, id is R.id.tv_title here and the message ends with its resource name, id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
