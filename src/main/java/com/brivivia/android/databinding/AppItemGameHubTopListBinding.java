/*
 * Gives typed access to the fifteen views of the app_item_game_hub_top_list layout: the
 * RelativeLayout root plus fourteen children. Both entry points end in bind: inflate creates the
 * view tree and passes its root on, while bind accepts a root that already exists. bind resolves
 * the child ids one after another, and the object is constructed only after the last lookup
 * succeeds. Any missing id aborts the whole bind with a NullPointerException naming that id. The
 * root must be a RelativeLayout, because bind casts it to that type.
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
import com.brivivia.android.ui2.gamehub.widget.GameHubTopTagsLayout;

public final class AppItemGameHubTopListBinding implements ViewBinding {
  /**
   * Returned by getRoot; when attachToParent is true it is also the view that inflate adds to
   * parent.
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
  public final ImageView ivAppRank;

  @NonNull
  public final LinearLayout layoutGameName;

  @NonNull
  public final LinearLayout llGameRank;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final GameHubTopTagsLayout tagsLayout;

  @NonNull
  public final View topWhiteView;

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
   * Assigns fields without checks; bind is the path that proves each view exists under rootView
   * before calling this.
   */
  public AppItemGameHubTopListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSecond, @NonNull FrameLayout flTagsLayout,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivAppRank,
      @NonNull LinearLayout layoutGameName, @NonNull LinearLayout llGameRank,
      @NonNull RelativeLayout rlBackground, @NonNull GameHubTopTagsLayout tagsLayout,
      @NonNull View topWhiteView, @NonNull TextView tvClass, @NonNull TextView tvDiscount,
      @NonNull MarqueeTextView tvGameName, @NonNull TextView tvRanking,
      @NonNull TextView tvSuffixTag) {
    this.rootView = rootView;
    this.clSecond = clSecond;
    this.flTagsLayout = flTagsLayout;
    this.ivAppIcon = ivAppIcon;
    this.ivAppRank = ivAppRank;
    this.layoutGameName = layoutGameName;
    this.llGameRank = llGameRank;
    this.rlBackground = rlBackground;
    this.tagsLayout = tagsLayout;
    this.topWhiteView = topWhiteView;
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
  public static AppItemGameHubTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build matching layout params; the view is attached, if at
    // all, by the explicit addView that follows.
    View root = inflater.inflate(R.layout.app_item_game_hub_top_list, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGameHubTopListBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at the throw it identifies the lookup that failed.
    int id;
    // Breaking out of this block is the only way to reach the error code after it.
    missingId: {
      id = R.id.cl_second;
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

      id = R.id.iv_app_rank;
      ImageView ivAppRank = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRank == null) {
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

      id = R.id.rl_background;
      // The nested rl_background is found by id like any other child, so a RelativeLayout under
      // this id inside the root satisfies the lookup.
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      GameHubTopTagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.top_white_view;
      // Read as a plain View, so any widget type under top_white_view is accepted without a cast
      // failure.
      View topWhiteView = ViewBindings.findChildViewById(rootView, id);
      if (topWhiteView == null) {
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

      // Runs only after all fourteen lookups have passed; the cast fails with ClassCastException
      // for a root of any type other than RelativeLayout.
      return new AppItemGameHubTopListBinding((RelativeLayout) rootView, clSecond, flTagsLayout,
          ivAppIcon, ivAppRank, layoutGameName, llGameRank, rlBackground, tagsLayout, topWhiteView,
          tvClass, tvDiscount, tvGameName, tvRanking, tvSuffixTag);
    }
    // The resource name makes the message readable: a missing iv_app_rank, for instance, yields
    // text ending in id/iv_app_rank rather than a raw integer. Only the first missing id in lookup
    // order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
