/*
 * Wraps the inflated app_fragment_play_without_worry_game_list layout and exposes its root scroll
 * view and its RecyclerView as final fields. Both inflate overloads end in bind, and bind can also
 * be handed a tree inflated elsewhere. bind finds the one required child by id and throws if it is
 * absent, so a constructed instance holds three non-null references.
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

public final class AppFragmentPlayWithoutWorryGameListBinding implements ViewBinding {
  @NonNull
  public final CanListenScrollNestedScrollView rootView;

  /**
   * Always the same object as rootView: bind passes the one root view for both, because the scroll
   * view is the layout root itself rather than a child found by id.
   */
  @NonNull
  public final CanListenScrollNestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  public AppFragmentPlayWithoutWorryGameListBinding(
      @NonNull CanListenScrollNestedScrollView rootView,
      @NonNull CanListenScrollNestedScrollView scrollView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CanListenScrollNestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentPlayWithoutWorryGameListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentPlayWithoutWorryGameListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_play_without_worry_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentPlayWithoutWorryGameListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here before any child lookup runs.
      CanListenScrollNestedScrollView scrollView = (CanListenScrollNestedScrollView) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new AppFragmentPlayWithoutWorryGameListBinding((CanListenScrollNestedScrollView) rootView,
          scrollView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
