/*
 * Wraps the personal publish praise list layout in typed fields so callers need no repeated view
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * the one required child, the RecyclerView, and throws NullPointerException naming it if it is
 * absent. The root FrameLayout is stored twice, as rootView and as container, so both fields point
 * to the same object.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppFragmentPersonalPublishPraiseListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  public AppFragmentPersonalPublishPraiseListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentPersonalPublishPraiseListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentPersonalPublishPraiseListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only so it can build matching layout params for the root.
    // Attaching is done separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_personal_publish_praise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentPersonalPublishPraiseListBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as a single failure exit: a null lookup breaks out with id still holding
    // the missing view's ID, and the code after the block turns that ID into the error message.
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AppFragmentPersonalPublishPraiseListBinding((FrameLayout) rootView, container,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
