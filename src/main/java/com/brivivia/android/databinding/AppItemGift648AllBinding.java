/*
 * Holds typed references to the views of the app_item_gift_648_all layout, whose root is a
 * ConstraintLayout with fourteen required children. inflate builds the tree from the layout
 * resource and delegates to bind; bind can also be called directly on an existing root. bind
 * checks each id in turn and builds the binding only when none is missing. The first missing id
 * ends the work with a NullPointerException that names it. The binding only locates views; it does
 * not set up rc_gift_list or any other child.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewTagsLayout;

public final class AppItemGift648AllBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view that bind receives, so it is the same object
   * callers passed in or inflate produced.
   */
  @NonNull
  public final ConstraintLayout rootView;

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
  public final LinearLayout layoutSecond;

  @NonNull
  public final RecyclerView rcGiftList;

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

  @NonNull
  public final View viewLine;

  /**
   * Stores the fifteen references as given; no lookup or validation happens here.
   */
  public AppItemGift648AllBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTagsLayout, @NonNull ImageView ivAppIcon, @NonNull ImageView ivScore,
      @NonNull LinearLayout layoutGameName, @NonNull LinearLayout layoutScore,
      @NonNull LinearLayout layoutSecond, @NonNull RecyclerView rcGiftList,
      @NonNull NewTagsLayout tagsLayout, @NonNull TextView tvClass, @NonNull TextView tvDiscount,
      @NonNull MarqueeTextView tvGameName, @NonNull TextView tvScore,
      @NonNull TextView tvSuffixTag, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flTagsLayout = flTagsLayout;
    this.ivAppIcon = ivAppIcon;
    this.ivScore = ivScore;
    this.layoutGameName = layoutGameName;
    this.layoutScore = layoutScore;
    this.layoutSecond = layoutSecond;
    this.rcGiftList = rcGiftList;
    this.tagsLayout = tagsLayout;
    this.tvClass = tvClass;
    this.tvDiscount = tvDiscount;
    this.tvGameName = tvGameName;
    this.tvScore = tvScore;
    this.tvSuffixTag = tvSuffixTag;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemGift648AllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params on the root without
    // adding it. The add happens below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_item_gift_648_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through bind, so an incomplete layout fails immediately instead of
    // when a field is first used.
    return bind(root);
  }

  @NonNull
  public static AppItemGift648AllBinding bind(@NonNull View rootView) {
    // Carries the id under test out of the labelled block, where the error code turns it into a
    // name.
    int id;
    // A failed lookup breaks to the code that follows this block, so the constructor call at its
    // end is skipped.
    missingId: {
      id = R.id.fl_tags_layout;
      // Lookups search below rootView only; a view with this id placed on the root itself would
      // not be found.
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

      id = R.id.layout_second;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.rc_gift_list;
      // Found like any other child; adapter and layout manager are left for callers to attach.
      RecyclerView rcGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rcGiftList == null) {
        break missingId;
      }

      id = R.id.tags_layout;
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

      id = R.id.view_line;
      // Typed as plain View, so any widget under view_line passes.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All fourteen lookups passed; the cast needs a ConstraintLayout root and throws
      // ClassCastException otherwise.
      return new AppItemGift648AllBinding((ConstraintLayout) rootView, flTagsLayout, ivAppIcon,
          ivScore, layoutGameName, layoutScore, layoutSecond, rcGiftList, tagsLayout, tvClass,
          tvDiscount, tvGameName, tvScore, tvSuffixTag, viewLine);
    }
    // If iv_score and view_line were both absent, iv_score is checked earlier and is the one
    // named, in the form package:id/iv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
