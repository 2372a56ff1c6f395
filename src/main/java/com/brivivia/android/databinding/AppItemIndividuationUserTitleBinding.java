/*
 * Inflates or binds R.layout.app_item_individuation_user_title, holding its LinearLayout root, the
 * btn_use and tv_name TextViews and the iv_icon ImageView. inflate creates the tree and calls
 * bind. bind can also wrap a tree inflated elsewhere, and throws a NullPointerException with the
 * resource name of the first ID it cannot find.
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
 * View binding for R.layout.app_item_individuation_user_title.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppItemIndividuationUserTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Stores its arguments with no lookups; callers using it directly supply the views themselves.
   */
  public AppItemIndividuationUserTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUse, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, a narrower type than ViewBinding.getRoot declares.
    return rootView;
  }

  @NonNull
  public static AppItemIndividuationUserTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemIndividuationUserTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.app_item_individuation_user_title, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemIndividuationUserTitleBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a lookup returned null; the block's normal end is the
    // return.
    missingId: {
      id = R.id.btn_use;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AppItemIndividuationUserTitleBinding((LinearLayout) rootView, btnUse, ivIcon,
          tvName);
    }
    // Example: a layout lacking tv_name passes the first two checks and leaves id as R.id.tv_name.
    // The message then gives a name like package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
