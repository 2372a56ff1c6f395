/*
 * Holds direct references to the child views of the app_item_home_small_icon_game_list layout, so
 * callers read them as fields instead of searching by ID. inflate builds the view tree from that
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up 33 child IDs
 * in a fixed order and hands the found views, with the root cast to RelativeLayout, to the
 * constructor. The first ID with no matching view stops the lookups and raises a
 * NullPointerException that names that resource, so a returned binding never has a null field.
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

public final class AppItemHomeSmallIconGameListBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, already cast; getRoot returns it, and this is the
   * view a caller attaches to a list or parent.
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
   * Typed as TextView even though its name begins with layout; bind finds it under
   * layout_rank_tag, and layoutTag below is found the same way under layout_tag.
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

  @NonNull
  public final NewTagsLayout viewTags;

  /**
   * Stores each argument as given, with no null checks; only bind guarantees that every view was
   * found. A caller building the binding directly must pass non-null views in this parameter
   * order.
   */
  public AppItemHomeSmallIconGameListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSecond, @NonNull FrameLayout flTagsLayout,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivAppRank,
      @NonNull ImageView ivAppRankLeft, @NonNull ImageView ivScore,
      @NonNull LinearLayout layoutAppRankLeft, @NonNull LinearLayout layoutGameName,
      @NonNull LinearLayout layoutScore, @NonNull LinearLayout llGameRank,
      @NonNull NewTagsLayout tagsLayout, @NonNull TextView tvAppRankLeft,
      @NonNull TextView tvClass, @NonNull TextView tvDiscount,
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

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeSmallIconGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return this item's own root rather
    // than parent, while a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.app_item_home_small_icon_game_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated view whose descendants carry these IDs, not only one produced by inflate.
   * Each lookup stores its ID in id before it searches, so a break leaves id naming the missing
   * view. For example, if cl_second and fl_tags_layout are found but iv_app_icon is not, id still
   * holds R.id.iv_app_icon and the message names that resource.
   */
  @NonNull
  public static AppItemHomeSmallIconGameListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces deeply nested ifs: break missingId jumps past the return to the
    // error path below. The block ends in a return, so control reaches the throw only through a
    // break.
    missingId: {
      id = R.id.cl_second;
      // findChildViewById searches rootView's children and their descendants, not rootView itself.
      // Its generic result is cast to the declared local type, so a view that has the right ID but
      // a different class fails here with ClassCastException.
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
      // Here tags_layout must be a NewTagsLayout, while AppItemHomeVideoBannerInfoBinding expects
      // a HomeBannerTagsLayout under the same ID, so each binding fits only its own layout.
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
      // The view under tv_game_name must be the app's MarqueeTextView; a plain TextView with this
      // ID fails the cast.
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

      // The lookups from here on follow the same pattern. Their order decides only which missing
      // ID is reported first, not whether bind succeeds.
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

      // This line is reached only after all 33 lookups succeed, and it requires the root itself to
      // be a RelativeLayout. Many arguments share a type, for example tvClass and tvDiscount, so a
      // swapped argument would still compile; the order must match the constructor.
      return new AppItemHomeSmallIconGameListBinding((RelativeLayout) rootView, clSecond,
          flTagsLayout, ivAppIcon, ivAppRank, ivAppRankLeft, ivScore, layoutAppRankLeft,
          layoutGameName, layoutScore, llGameRank, tagsLayout, tvAppRankLeft, tvClass, tvDiscount,
          tvGameName, tvOpenTime, tvRanking, tvScore, tvSuffixTag,
          ivIcon, ivRankBadge, ivRecommendRank, layoutRankBadge, layoutRankTag, layoutTag, tvDate,
          tvInfo, tvRankNumber, tvRankTag, tvStatus, tvTagLine, tvTitle, viewTags);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message. It runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
