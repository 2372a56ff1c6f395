/*
 * Binds twelve child views under a RelativeLayout root, one of them a HomeBannerTagsLayout found
 * under tags_layout. The class has only bind and no inflate, so the caller supplies an
 * already-inflated view, such as the root of an included layout. bind searches the IDs in a fixed
 * order and passes the found views to the constructor. The first ID with no matching view raises a
 * NullPointerException carrying that resource's name, so a returned binding has no null field.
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
import com.brivivia.android.ui2.home.widget.HomeBannerTagsLayout;

public final class AppItemHomeVideoBannerInfoBinding implements ViewBinding {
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

  /**
   * Must be a HomeBannerTagsLayout; AppItemHomeVideoListInfoBinding expects a NewTagsLayout under
   * the same tags_layout ID, so a layout passed here must declare this class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final HomeBannerTagsLayout tagsLayout;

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
   * Stores the views without null checks. bind passes them in parameter order, and several
   * parameters share a type, so a swapped argument would still compile.
   */
  public AppItemHomeVideoBannerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSecond, @NonNull FrameLayout flTagsLayout,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivScore,
      @NonNull LinearLayout layoutGameName, @NonNull LinearLayout layoutScore,
      @NonNull HomeBannerTagsLayout tagsLayout, @NonNull TextView tvClass,
      @NonNull TextView tvDiscount, @NonNull MarqueeTextView tvGameName,
      @NonNull TextView tvScore, @NonNull TextView tvSuffixTag) {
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
   * Each step stores its ID in id before it searches. For example, with cl_second present but
   * fl_tags_layout absent, the break leaves id at fl_tags_layout, the message names it, and no
   * later ID is searched.
   */
  @NonNull
  public static AppItemHomeVideoBannerInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_second;
      // The search covers rootView's descendants but not rootView itself. A view found with a
      // different class fails the implicit cast with ClassCastException.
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
      HomeBannerTagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only after all twelve lookups succeed, and the cast requires rootView itself to be a
      // RelativeLayout.
      return new AppItemHomeVideoBannerInfoBinding((RelativeLayout) rootView, clSecond,
          flTagsLayout, ivAppIcon, ivScore, layoutGameName, layoutScore, tagsLayout, tvClass,
          tvDiscount, tvGameName, tvScore, tvSuffixTag);
    }
    // Converts the int ID into a resource name so the exception text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
