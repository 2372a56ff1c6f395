/*
 * Binds the normal title card layout's two TextViews, a title and a subtitle, to typed fields.
 * inflate creates the tree from R.layout.app_cardview_normal_title and passes its root to bind.
 * bind looks up tv_sub_title before tv_title and throws naming the first one it cannot find.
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

public final class AppCardviewNormalTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from tv_sub_title; that element must be a TextView or a subclass.
   */
  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  public AppCardviewNormalTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subTitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewNormalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewNormalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_cardview_normal_title, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);

    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewNormalTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The subtitle is looked up before the title, so if both are missing the error names
      // tv_sub_title.
      id = R.id.tv_sub_title;
      TextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new AppCardviewNormalTitleBinding((LinearLayout) rootView, subTitleText, titleText);
    }
    // Reached only through a break; id then holds the lookup that failed, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
