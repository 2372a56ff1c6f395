/*
 * Wraps the personal recently game layout, whose root is a CanListenScrollNestedScrollView, around
 * a single RecyclerView field. Both inflate overloads create the tree and call bind. bind casts
 * the root, looks up R.id.recycler_view among its children and throws NullPointerException with
 * that ID's resource name if the list is missing. rootView and container hold the same scroll view
 * instance, since container is never looked up separately.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;

public final class AppFragmentPersonalRecentlyGameBinding implements ViewBinding {
  @NonNull
  public final CanListenScrollNestedScrollView rootView;

  @NonNull
  public final CanListenScrollNestedScrollView container;

  @NonNull
  public final RecyclerView recyclerView;

  public AppFragmentPersonalRecentlyGameBinding(
      @NonNull CanListenScrollNestedScrollView rootView,
      @NonNull CanListenScrollNestedScrollView container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CanListenScrollNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentPersonalRecentlyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentPersonalRecentlyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only so the root gets layout params from it. Attachment happens in the
    // next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_personal_recently_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentPersonalRecentlyGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as container. If the inflated root is not a
      // CanListenScrollNestedScrollView, this cast throws ClassCastException before any child
      // lookup runs.
      CanListenScrollNestedScrollView container = (CanListenScrollNestedScrollView) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AppFragmentPersonalRecentlyGameBinding((CanListenScrollNestedScrollView) rootView,
          container, recyclerView);
    }
    // Reached only through the break above. id still holds R.id.recycler_view, which
    // getResourceName expands to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
