/*
 * Binds the children of the app_item_game_hub_list layout to typed final fields, so callers can
 * reach each view without looking it up themselves. Callers either call inflate, which hands the
 * new root to bind, or pass an already inflated root straight to bind. bind looks up twelve child
 * ids in a fixed order and builds the binding only when every one is found. The first absent id
 * stops the search and is reported by name in a NullPointerException.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewTagsLayout;

public final class AppItemGameHubListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills every other field with a view found under this root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final FrameLayout flTagsLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout layoutGameName;

  @NonNull
  public final LinearLayout llGameRank;

  @NonNull
  public final NewTagsLayout tagsLayout;

  @NonNull
  public final TextView tvAppRankLeft;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvSuffixTag;

  /**
   * Only stores the references and does no lookup or null check, so calling it directly skips the
   * guarantee that bind gives.
   */
  public AppItemGameHubListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSecond, @NonNull FrameLayout flTagsLayout,
      @NonNull ImageView ivAppIcon, @NonNull LinearLayout layoutGameName,
      @NonNull LinearLayout llGameRank, @NonNull NewTagsLayout tagsLayout,
      @NonNull TextView tvAppRankLeft, @NonNull TextView tvClass, @NonNull TextView tvDiscount,
      @NonNull MarqueeTextView tvGameName, @NonNull TextView tvRanking,
      @NonNull TextView tvSuffixTag) {
    this.rootView = rootView;
    this.clSecond = clSecond;
    this.flTagsLayout = flTagsLayout;
    this.ivAppIcon = ivAppIcon;
    this.layoutGameName = layoutGameName;
    this.llGameRank = llGameRank;
    this.tagsLayout = tagsLayout;
    this.tvAppRankLeft = tvAppRankLeft;
    this.tvClass = tvClass;
    this.tvDiscount = tvDiscount;
    this.tvGameName = tvGameName;
    this.tvRanking = tvRanking;
    this.tvSuffixTag = tvSuffixTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemGameHubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params while
    // leaving the add to the next step. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.app_item_game_hub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGameHubListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // The labelled block gives every failed lookup one shared exit to the error code after it.
    missingId: {
      id = R.id.cl_second;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null when no
      // view carries the id.
      ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      id = R.id.fl_tags_layout;
      FrameLayout flTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flTagsLayout == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.layout_game_name;
      LinearLayout layoutGameName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameName == null) {
        break missingId;
      }

      id = R.id.ll_game_rank;
      LinearLayout llGameRank = ViewBindings.findChildViewById(rootView, id);
      if (llGameRank == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      NewTagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_rank_left;
      TextView tvAppRankLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAppRankLeft == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      MarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag;
      TextView tvSuffixTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTag == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AppItemGameHubListBinding((RelativeLayout) rootView, clSecond, flTagsLayout,
          ivAppIcon, layoutGameName, llGameRank, tagsLayout, tvAppRankLeft, tvClass, tvDiscount,
          tvGameName, tvRanking, tvSuffixTag);
    }
    // getResourceName turns the numeric id into its package:type/entry form. If tv_class and
    // tv_ranking are both absent, tv_class is tried first, so the message ends in id/tv_class and
    // tv_ranking is never mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
