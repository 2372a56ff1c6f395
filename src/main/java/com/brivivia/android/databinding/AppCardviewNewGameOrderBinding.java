/*
 * Binds the new game order card layout: a RelativeLayout root holding a nested item view under id
 * space, a CardStackView, a ScrollIndicator and a ProgressBar. bind first finds space and wraps it
 * with AppItemHomeNewGameOrderBinding.bind, then looks up the other three views. Any error from
 * the nested bind is therefore raised before those lookups run. Any view in this class's own
 * lookups that is not found stops binding and throws with its resource name.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ScrollIndicator;
import com.brivivia.android.ui2.home.widget.stackview.CardStackView;
import android.widget.ProgressBar;

public final class AppCardviewNewGameOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding for the subtree under id space, built by a separate binding class rather than looked
   * up as a single widget.
   */
  @NonNull
  public final AppItemHomeNewGameOrderBinding spaceBinding;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ScrollIndicator scrollIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardStackView recyclerView;

  @NonNull
  public final AppItemHomeNewGameOrderBinding topLayout;

  /**
   * Stores each argument as given, without checks; bind supplies views it has already found.
   */
  public AppCardviewNewGameOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppItemHomeNewGameOrderBinding spaceBinding,
      @NonNull CardStackView cardStackView, @NonNull ScrollIndicator scrollIndicator,
      @NonNull ProgressBar progressBar, @NonNull CardStackView recyclerView,
      @NonNull AppItemHomeNewGameOrderBinding topLayout) {
    this.rootView = rootView;
    this.spaceBinding = spaceBinding;
    this.cardStackView = cardStackView;
    this.scrollIndicator = scrollIndicator;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewNewGameOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewNewGameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_cardview_new_game_order, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);

    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewNewGameOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.space;
      // space is fetched as a plain View because its children are bound by
      // AppItemHomeNewGameOrderBinding, not by this class.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }
      // Passes space, not rootView, as the root of the nested binding, and runs only once space is
      // known to exist.
      AppItemHomeNewGameOrderBinding spaceBinding = AppItemHomeNewGameOrderBinding.bind(space);

      // Looked up under view_card_stack, so that element must be a CardStackView or a subclass.
      id = R.id.view_card_stack;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.view_scroll_indicator;
      ScrollIndicator scrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator == null) {
        break missingId;
      }

      // progress_bar is the last lookup, so it is named in an error only when all earlier views
      // were found.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other root type throws
      // ClassCastException.
      return new AppCardviewNewGameOrderBinding((RelativeLayout) rootView, spaceBinding,
          cardStackView, scrollIndicator,
          progressBar, cardStackView, spaceBinding);
    }
    // Reached only through a break, with id holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
