/*
 * Wraps the group member list item: the root RelativeLayout and ten required child views, among
 * them two separate divider views found by R.id.line and R.id.line_title. inflate builds
 * R.layout.app_item_group_user_list and passes the root into bind. bind resolves each id in
 * declaration order and either returns a binding with every field set or throws for the first id
 * that has no view.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppItemGroupUserListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView headView;

  @NonNull
  public final ImageView ralnoRioView;

  /**
   * A plain View found by R.id.line; a view of any View subclass with that id satisfies the
   * lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View titleLineView;

  @NonNull
  public final LinearLayout roleTitleLayout;

  @NonNull
  public final LinearLayout userNameLayout;

  @NonNull
  public final RelativeLayout userImageLayout;

  @NonNull
  public final TextView roleNameView;

  @NonNull
  public final TextView roleTitleView;

  @NonNull
  public final TextView userNameView;

  /**
   * Stores its arguments unchanged and has no checks, so only bind guarantees that none of them is
   * null.
   */
  public AppItemGroupUserListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView headView, @NonNull ImageView ralnoRioView,
      @NonNull View lineView, @NonNull View titleLineView, @NonNull LinearLayout roleTitleLayout,
      @NonNull LinearLayout userNameLayout, @NonNull RelativeLayout userImageLayout,
      @NonNull TextView roleNameView, @NonNull TextView roleTitleView,
      @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.headView = headView;
    this.ralnoRioView = ralnoRioView;
    this.lineView = lineView;
    this.titleLineView = titleLineView;
    this.roleTitleLayout = roleTitleLayout;
    this.userNameLayout = userNameLayout;
    this.userImageLayout = userImageLayout;
    this.roleNameView = roleNameView;
    this.roleTitleView = roleTitleView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root, which bind searches, while parent
    // still provides layout params if it is given.
    View root = inflater.inflate(R.layout.app_item_group_user_list, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGroupUserListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves the failed id in place for
    // the message below.
    missingId: {
      id = R.id.iv_user_head;
      // Assigning to RoundedImageView casts the found view, so R.id.iv_user_head must be that type
      // or this line throws ClassCastException.
      RoundedImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_user_super_card;
      ImageView ralnoRioView = ViewBindings.findChildViewById(rootView, id);
      if (ralnoRioView == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_title;
      View titleLineView = ViewBindings.findChildViewById(rootView, id);
      if (titleLineView == null) {
        break missingId;
      }

      id = R.id.ll_role_title;
      LinearLayout roleTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (roleTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_user_img;
      RelativeLayout userImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView roleNameView = ViewBindings.findChildViewById(rootView, id);
      if (roleNameView == null) {
        break missingId;
      }

      id = R.id.tv_role_title;
      TextView roleTitleView = ViewBindings.findChildViewById(rootView, id);
      if (roleTitleView == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout at the top of the item layout.
      return new AppItemGroupUserListBinding((RelativeLayout) rootView, headView, ralnoRioView,
          lineView, titleLineView, roleTitleLayout, userNameLayout, userImageLayout, roleNameView,
          roleTitleView, userNameView);
    }
    // Example: if ll_user_name is missing, five lookups succeed, the sixth breaks with id equal to
    // R.id.ll_user_name, and getResourceName turns that into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
