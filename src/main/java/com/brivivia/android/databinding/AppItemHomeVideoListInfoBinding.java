/*
 * Binds twelve child views under a RelativeLayout root: a ConstraintLayout, a FrameLayout, two
 * ImageViews, two LinearLayouts, a NewTagsLayout, a MarqueeTextView and four TextViews. The class
 * has no inflate; AppItemHomeVideoListBinding calls bind on the included view it finds under
 * inclue_module_game_info_detail. bind checks the IDs in a fixed order and throws a
 * NullPointerException naming the first one with no matching view. The IDs and their order match
 * AppItemHomeVideoBannerInfoBinding, except that tags_layout is typed NewTagsLayout here.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewTagsLayout;

public final class AppItemHomeVideoListInfoBinding implements ViewBinding {
  /**
   * The view passed to bind. When reached through AppItemHomeVideoListBinding it is the included
   * block's root, so getRoot returns that block.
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
  public final ImageView ivScore;

  @NonNull
  public final LinearLayout layoutGameName;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final NewTagsLayout tagsLayout;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSuffixTag;

  /**
   * Stores the views without null checks; only bind ensures each one was found. Several parameters
   * share a type, so argument order must match exactly.
   */
  public AppItemHomeVideoListInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSecond, @NonNull FrameLayout flTagsLayout,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivScore,
      @NonNull LinearLayout layoutGameName, @NonNull LinearLayout layoutScore,
      @NonNull NewTagsLayout tagsLayout, @NonNull TextView tvClass, @NonNull TextView tvDiscount,
      @NonNull MarqueeTextView tvGameName, @NonNull TextView tvScore,
      @NonNull TextView tvSuffixTag) {
    this.rootView = rootView;
    this.clSecond = clSecond;
    this.flTagsLayout = flTagsLayout;
    this.ivAppIcon = ivAppIcon;
    this.ivScore = ivScore;
    this.layoutGameName = layoutGameName;
    this.layoutScore = layoutScore;
    this.tagsLayout = tagsLayout;
    this.tvClass = tvClass;
    this.tvDiscount = tvDiscount;
    this.tvGameName = tvGameName;
    this.tvScore = tvScore;
    this.tvSuffixTag = tvSuffixTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Sets id before every search so that a break leaves it naming the missing view. For example, if
   * every view except tv_suffix_tag is present, eleven lookups succeed and the message names
   * tv_suffix_tag.
   */
  @NonNull
  public static AppItemHomeVideoListInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_second;
      // The search covers rootView's descendants but not rootView itself, and the generic result
      // is cast to ConstraintLayout, so a view of another class under this ID throws
      // ClassCastException.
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

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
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

      id = R.id.tags_layout;
      // Here tags_layout must be a NewTagsLayout; a layout that declares HomeBannerTagsLayout
      // under this ID fails the cast.
      NewTagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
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

      // Reached only after all twelve lookups succeed, and rootView itself must be a
      // RelativeLayout for the cast.
      return new AppItemHomeVideoListInfoBinding((RelativeLayout) rootView, clSecond,
          flTagsLayout, ivAppIcon, ivScore, layoutGameName, layoutScore, tagsLayout, tvClass,
          tvDiscount, tvGameName, tvScore, tvSuffixTag);
    }
    // getResourceName turns the failing int ID into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
