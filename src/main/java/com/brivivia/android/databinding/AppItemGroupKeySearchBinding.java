/*
 * Holds the views of one group key search item, the root RelativeLayout and six required children,
 * in final fields. inflate creates the tree from R.layout.app_item_group_key_search and passes its
 * root to bind. bind finds each child by id in the order written and throws on the first one that
 * is absent, naming it, so no binding ever holds a null field.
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
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppItemGroupKeySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView headView;

  @NonNull
  public final ImageView ralnoRioView;

  @NonNull
  public final RelativeLayout userImageLayout;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView datetimeView;

  @NonNull
  public final TextView userNameView;

  /**
   * Only assigns; callers other than bind must supply views already found in the same item tree.
   */
  public AppItemGroupKeySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView headView, @NonNull ImageView ralnoRioView,
      @NonNull RelativeLayout userImageLayout, @NonNull TextView contentView,
      @NonNull TextView datetimeView, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.headView = headView;
    this.ralnoRioView = ralnoRioView;
    this.userImageLayout = userImageLayout;
    this.contentView = contentView;
    this.datetimeView = datetimeView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemGroupKeySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item root itself, the view bind
    // searches; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.app_item_group_key_search, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGroupKeySearchBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block lands at the exception code; reaching the return exits normally.
    missingId: {
      id = R.id.iv_user_head;
      RoundedImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_user_super_card;
      // The view with id R.id.iv_user_super_card is kept as ralnoRioView.
      ImageView ralnoRioView = ViewBindings.findChildViewById(rootView, id);
      if (ralnoRioView == null) {
        break missingId;
      }

      id = R.id.rl_user_img;
      RelativeLayout userImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (userImageLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView datetimeView = ViewBindings.findChildViewById(rootView, id);
      if (datetimeView == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      return new AppItemGroupKeySearchBinding((RelativeLayout) rootView, headView, ralnoRioView,
          userImageLayout, contentView, datetimeView, userNameView);
    }
    // Example: with tv_datetime absent, the first four lookups pass, id is R.id.tv_datetime at the
    // break, and the message ends with that id's resource name, package:id/tv_datetime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
