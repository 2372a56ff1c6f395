/*
 * Binds the app_activity_group_setting layout under a LinearLayout root: an avatar image, two text
 * views, three linear layouts and two SwitchButton toggles from the SDK's widget package. inflate
 * produces the root and passes it to bind, which resolves the eight ids in a fixed order. bind
 * returns a binding only when all are present, and otherwise throws naming the first missing id.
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
import com.brivivia.sdk.ui.widget.button.SwitchButton;

/**
 * View binding for R.layout.app_activity_group_setting.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupAvatar;

  /**
   * Typed TextView despite the layout_ prefix of its id.
   */
  @NonNull
  public final TextView layoutEditName;

  @NonNull
  public final LinearLayout layoutInvite;

  @NonNull
  public final LinearLayout layoutOpenGroup;

  @NonNull
  public final LinearLayout layoutQrCode;

  /**
   * toggleMute and toggleTop are SwitchButton, so the layout must use that SDK widget class or a
   * subclass for toggle_mute and toggle_top.
   */
  @NonNull
  public final SwitchButton toggleMute;

  @NonNull
  public final SwitchButton toggleTop;

  @NonNull
  public final TextView tvGroupName;

  public AppActivityGroupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupAvatar, @NonNull TextView layoutEditName,
      @NonNull LinearLayout layoutInvite, @NonNull LinearLayout layoutOpenGroup,
      @NonNull LinearLayout layoutQrCode, @NonNull SwitchButton toggleMute,
      @NonNull SwitchButton toggleTop, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivGroupAvatar = ivGroupAvatar;
    this.layoutEditName = layoutEditName;
    this.layoutInvite = layoutInvite;
    this.layoutOpenGroup = layoutOpenGroup;
    this.layoutQrCode = layoutQrCode;
    this.toggleMute = toggleMute;
    this.toggleTop = toggleTop;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent's layout params are still applied; when attachToParent is
    // true, parent must not be null for the addView that follows.
    View root = inflater.inflate(R.layout.app_activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGroupSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking it up, so a break leaves id on the failed one. If
    // layout_invite and toggle_top were both missing, the error names layout_invite, the earlier
    // check.
    missingId: {
      id = R.id.iv_group_avatar;
      ImageView ivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.layout_edit_name;
      // The generic findChildViewById result is cast on assignment, so a view of the wrong class
      // throws ClassCastException here instead of taking the missing-id path.
      TextView layoutEditName = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditName == null) {
        break missingId;
      }

      id = R.id.layout_invite;
      LinearLayout layoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvite == null) {
        break missingId;
      }

      id = R.id.layout_open_group;
      LinearLayout layoutOpenGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenGroup == null) {
        break missingId;
      }

      id = R.id.layout_qr_code;
      LinearLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.toggle_mute;
      SwitchButton toggleMute = ViewBindings.findChildViewById(rootView, id);
      if (toggleMute == null) {
        break missingId;
      }

      id = R.id.toggle_top;
      SwitchButton toggleTop = ViewBindings.findChildViewById(rootView, id);
      if (toggleTop == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new AppActivityGroupSettingBinding((LinearLayout) rootView, ivGroupAvatar,
          layoutEditName, layoutInvite, layoutOpenGroup, layoutQrCode, toggleMute, toggleTop,
          tvGroupName);
    }
    // Turns the numeric id into its package:type/entry resource name for the message, for example
    // ending in :id/tv_group_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
