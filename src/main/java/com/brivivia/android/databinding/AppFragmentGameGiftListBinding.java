/*
 * Holds typed references to the views of the game gift list layout: a scroll container as root, an
 * empty-state icon and layout, a footer card, a list and a tips text. Callers either inflate the
 * layout through one of the inflate overloads or pass an already inflated root to bind. Both paths
 * end in bind, which looks up each required child by id and builds the instance. A child that
 * cannot be found makes bind throw instead of returning a partly filled binding, so every field is
 * non-null once construction succeeds.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppFragmentGameGiftListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Found under R.id.iv_empty; emptyLayout, footerLayout, recyclerView and tipsText come from
   * layout_empty, layout_footer, recycler_view and tv_tips.
   */
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final CardView footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tipsText;

  public AppFragmentGameGiftListBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull ImageView emptyIcon, @NonNull LinearLayout emptyLayout,
      @NonNull CardView footerLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tipsText) {
    this.rootScrollView = rootScrollView;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }

  @NonNull
  public static AppFragmentGameGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so it can supply layout params
   * without adding the view. Attaching is then done by addView, which needs a non-null parent
   * whenever attachToParent is true.
   */
  @NonNull
  public static AppFragmentGameGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_game_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentGameGiftListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left set for the error message.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.layout_footer;
      CardView footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is cast to NestedScrollView, so a root of
      // another type fails here with a ClassCastException.
      return new AppFragmentGameGiftListBinding((NestedScrollView) rootView, emptyIcon,
          emptyLayout, footerLayout, recyclerView, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
