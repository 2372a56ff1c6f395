/*
 * Wraps the game list card layout: a LinearLayout root holding one RecyclerView under id
 * recycler_view. inflate creates it from R.layout.app_cardview_game_list. bind throws a
 * NullPointerException naming recycler_view if that child cannot be found.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppCardviewGameListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under recycler_view; the typed assignment requires that element to be a RecyclerView or
   * a subclass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public AppCardviewGameListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and is never attached, so the root is added to
    // parent at most once, by the step below.
    View root = inflater.inflate(R.layout.app_cardview_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);

    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewGameListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The single lookup; if it fails, the error path reports recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view given to bind must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new AppCardviewGameListBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
