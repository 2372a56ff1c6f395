/*
 * Binds the transfer game layout, rooted at a LinearLayout, to a search layout and its hot-key
 * text view. The inflate overloads build the tree and hand the root to bind. bind finds both
 * children by ID and throws NullPointerException naming whichever one is missing first, checking
 * layout_search before tv_search_hot_key.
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

public final class AppFragmentTransferGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchHotKey;

  public AppFragmentTransferGameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchLayout, @NonNull TextView searchHotKey) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchHotKey = searchHotKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentTransferGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentTransferGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it. Attaching happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_transfer_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentTransferGameBinding bind(@NonNull View rootView) {
    int id;
    // This binding has no container field. The root is cast only in the constructor call, so a
    // root that is not a LinearLayout fails with ClassCastException only after both lookups
    // succeed.
    missingId: {
      id = R.id.layout_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_hot_key;
      TextView searchHotKey = ViewBindings.findChildViewById(rootView, id);
      if (searchHotKey == null) {
        break missingId;
      }

      return new AppFragmentTransferGameBinding((LinearLayout) rootView, searchLayout,
          searchHotKey);
    }
    // Reached only by a break. id still holds the ID of the failed lookup, which is turned here
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
