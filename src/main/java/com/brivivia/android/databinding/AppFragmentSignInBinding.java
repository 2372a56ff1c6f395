/*
 * Binds the sign-in layout, whose root is a ConstraintLayout, to typed fields for a sign button,
 * an AvoidVerticalScrollRecycleView list, a title and two day-sign text views. Either inflate
 * overload creates the tree and passes its root to bind. bind searches for each required child in
 * turn and throws NullPointerException naming the first one it cannot find. The container field is
 * not looked up: it is the root itself, so it and rootView refer to the same ConstraintLayout.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.AvoidVerticalScrollRecycleView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppFragmentSignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaButton signButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AvoidVerticalScrollRecycleView signRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView daySignDesc;

  @NonNull
  public final TextView daySignRule;

  public AppFragmentSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaButton signButton, @NonNull ConstraintLayout container,
      @NonNull AvoidVerticalScrollRecycleView signRecyclerView, @NonNull TextView title,
      @NonNull TextView daySignDesc, @NonNull TextView daySignRule) {
    this.rootView = rootView;
    this.signButton = signButton;
    this.container = container;
    this.signRecyclerView = signRecyclerView;
    this.title = title;
    this.daySignDesc = daySignDesc;
    this.daySignRule = daySignRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The root is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labelled block
    // therefore leaves id naming exactly the view that was not found.
    missingId: {
      id = R.id.btn_sign;
      AlphaButton signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root of the wrong type throws ClassCastException
      // only after btn_sign has been found, so a missing btn_sign is reported first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_sign;
      AvoidVerticalScrollRecycleView signRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (signRecyclerView == null) {
        break missingId;
      }

      // The title field is bound to the ID textView15. Because the field name and the ID differ,
      // search the layout by this ID when changing it.
      id = R.id.textView15;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_day_sign_desc;
      TextView daySignDesc = ViewBindings.findChildViewById(rootView, id);
      if (daySignDesc == null) {
        break missingId;
      }

      id = R.id.tv_day_sign_rule;
      TextView daySignRule = ViewBindings.findChildViewById(rootView, id);
      if (daySignRule == null) {
        break missingId;
      }

      return new AppFragmentSignInBinding((ConstraintLayout) rootView, signButton, container,
          signRecyclerView, title, daySignDesc, daySignRule);
    }
    // getResourceName expands the failing numeric ID into its full resource name. For example, a
    // missing tv_day_sign_rule produces a message ending in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
