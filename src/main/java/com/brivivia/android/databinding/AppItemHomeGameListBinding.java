/*
 * Holds final references to the 33 child views of the app_item_home_game_list layout under a
 * RelativeLayout root, so item code can fill them without its own lookups. inflate builds the tree
 * and hands the root to bind, and bind can also be called on a tree that already exists. bind
 * looks up every view by id in one fixed order. It stops at the first view that is not found and
 * throws with that view's resource name. Otherwise it passes all 33 views to the constructor, in
 * the same order as its parameters.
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

/**
 * Every field is required, because bind has no optional lookups; a layout change that removes or
 * renames any of these ids makes bind throw for every item built from it.
 */
public final class AppItemHomeGameListBinding implements ViewBinding {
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
  public final ImageView ivAppRankLeft;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final LinearLayout layoutAppRankLeft;

  @NonNull
  public final LinearLayout layoutGameName;

  @NonNull
  public final LinearLayout layoutScore;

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

  /**
   * Typed as MarqueeTextView, so the view with id tv_game_name must be that class or a subclass.
   */
  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSuffixTag;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRankBadge;

  @NonNull
  public final ImageView ivRecommendRank;

  @NonNull
  public final LinearLayout layoutRankBadge;

  /**
   * Declared as a TextView, so the layout must give layout_rank_tag a TextView or a subclass of
   * it, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView layoutRankTag;

  @NonNull
  public final TextView layoutTag;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRankNumber;

  @NonNull
  public final TextView tvRankTag;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTagLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * The second NewTagsLayout, bound from view_tags; it is a separate view from tagsLayout, which
   * comes from tags_layout.
   */
  @NonNull
  public final NewTagsLayout viewTags;

  public AppItemHomeGameListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSecond, @NonNull FrameLayout flTagsLayout,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivAppRank, @NonNull ImageView ivAppRankLeft,
      @NonNull ImageView ivScore, @NonNull LinearLayout layoutAppRankLeft,
      @NonNull LinearLayout layoutGameName, @NonNull LinearLayout layoutScore,
      @NonNull LinearLayout llGameRank, @NonNull NewTagsLayout tagsLayout,
      @NonNull TextView tvAppRankLeft, @NonNull TextView tvClass, @NonNull TextView tvDiscount,
      @NonNull MarqueeTextView tvGameName, @NonNull TextView tvOpenTime,
      @NonNull TextView tvRanking, @NonNull TextView tvScore, @NonNull TextView tvSuffixTag,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRankBadge,
      @NonNull ImageView ivRecommendRank, @NonNull LinearLayout layoutRankBadge,
      @NonNull TextView layoutRankTag, @NonNull TextView layoutTag, @NonNull TextView tvDate,
      @NonNull TextView tvInfo, @NonNull TextView tvRankNumber, @NonNull TextView tvRankTag,
      @NonNull TextView tvStatus, @NonNull TextView tvTagLine, @NonNull TextView tvTitle,
      @NonNull NewTagsLayout viewTags) {
    this.rootView = rootView;
    this.clSecond = clSecond;
    this.flTagsLayout = flTagsLayout;
    this.ivAppIcon = ivAppIcon;
    this.ivAppRank = ivAppRank;
    this.ivAppRankLeft = ivAppRankLeft;
    this.ivScore = ivScore;
    this.layoutAppRankLeft = layoutAppRankLeft;
    this.layoutGameName = layoutGameName;
    this.layoutScore = layoutScore;
    this.llGameRank = llGameRank;
    this.tagsLayout = tagsLayout;
    this.tvAppRankLeft = tvAppRankLeft;
    this.tvClass = tvClass;
    this.tvDiscount = tvDiscount;
    this.tvGameName = tvGameName;
    this.tvOpenTime = tvOpenTime;
    this.tvRanking = tvRanking;
    this.tvScore = tvScore;
    this.tvSuffixTag = tvSuffixTag;
    this.ivIcon = ivIcon;
    this.ivRankBadge = ivRankBadge;
    this.ivRecommendRank = ivRecommendRank;
    this.layoutRankBadge = layoutRankBadge;
    this.layoutRankTag = layoutRankTag;
    this.layoutTag = layoutTag;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvRankNumber = tvRankNumber;
    this.tvRankTag = tvRankTag;
    this.tvStatus = tvStatus;
    this.tvTagLine = tvTagLine;
    this.tvTitle = tvTitle;
    this.viewTags = viewTags;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the layout root for bind rather than
    // parent; parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.app_item_home_game_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all 33 lookups succeed; each lookup is a separate search of the
   * tree under rootView.
   */
  @NonNull
  public static AppItemHomeGameListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block and goes to the throw below, with id set to the view
    // that was not found.
    missingId: {
      id = R.id.cl_second;
      // The result of findChildViewById is cast to the declared type at this assignment, so an id
      // that the layout gives to a different view class fails here with ClassCastException rather
      // than at the null check.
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

      id = R.id.iv_app_rank_left;
      ImageView ivAppRankLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAppRankLeft == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.layout_app_rank_left;
      LinearLayout layoutAppRankLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppRankLeft == null) {
        break missingId;
      }

      id = R.id.layout_game_name;
      LinearLayout layoutGameName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameName == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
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

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag;
      TextView tvSuffixTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTag == null) {
        break missingId;
      }

      // Lookups go on in the same way from iv_icon to view_tags. The order matters only for which
      // id the message names when several are missing: with tv_date and tv_title both absent, id
      // holds tv_date when the break happens.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_rank_badge;
      ImageView ivRankBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivRankBadge == null) {
        break missingId;
      }

      id = R.id.iv_recommend_rank;
      ImageView ivRecommendRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendRank == null) {
        break missingId;
      }

      id = R.id.layout_rank_badge;
      LinearLayout layoutRankBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankBadge == null) {
        break missingId;
      }

      id = R.id.layout_rank_tag;
      // Cast to TextView like the tv_ views, whatever the id's prefix.
      TextView layoutRankTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutRankTag == null) {
        break missingId;
      }

      id = R.id.layout_tag;
      TextView layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_rank_number;
      TextView tvRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNumber == null) {
        break missingId;
      }

      id = R.id.tv_rank_tag;
      TextView tvRankTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTag == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tag_line;
      TextView tvTagLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_tags;
      NewTagsLayout viewTags = ViewBindings.findChildViewById(rootView, id);
      if (viewTags == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast requires the layout root to
      // be a RelativeLayout, and the argument order must match the constructor's parameters one
      // for one.
      return new AppItemHomeGameListBinding((RelativeLayout) rootView, clSecond, flTagsLayout,
          ivAppIcon, ivAppRank, ivAppRankLeft, ivScore, layoutAppRankLeft, layoutGameName,
          layoutScore, llGameRank, tagsLayout, tvAppRankLeft, tvClass, tvDiscount, tvGameName,
          tvOpenTime, tvRanking, tvScore, tvSuffixTag,
          ivIcon, ivRankBadge, ivRecommendRank, layoutRankBadge, layoutRankTag, layoutTag, tvDate,
          tvInfo, tvRankNumber, tvRankTag, tvStatus, tvTagLine, tvTitle, viewTags);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_status yields a message
    // ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this here; it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
