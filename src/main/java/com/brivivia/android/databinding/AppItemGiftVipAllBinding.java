/*
 * Holds typed references to the views of the app_item_gift_vip_all layout, so callers reach them
 * without doing their own lookups. A caller either calls inflate, which builds the view tree and
 * hands its root to bind, or calls bind directly on a tree it already has. bind finds each of the
 * fourteen required child views by id and passes them all to the constructor. The fields are final
 * and set once, so a binding stays tied to the tree it was built from.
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

/**
 * Implements ViewBinding so that code handling bindings in general can reach the top view through
 * getRoot.
 */
public final class AppItemGiftVipAllBinding implements ViewBinding {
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

  public AppItemGiftVipAllBinding(@NonNull ConstraintLayout rootView,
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
  public static AppItemGiftVipAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, which is what
    // bind needs, rather than parent; parent is still passed so the root's layout params are built
    // for it.
    View root = inflater.inflate(R.layout.app_item_gift_vip_all, parent, false);
    // Attaching is done here instead, so when attachToParent is true, parent must not be null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns a binding only when all are found;
   * the first failed lookup ends the search, so the exception names that view even if later ones
   * are also missing.
   */
  @NonNull
  public static AppItemGiftVipAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands at the throw below, with id
    // still holding the view that was not found.
    missingId: {
      id = R.id.fl_tags_layout;
      // findChildViewById returns null when no view with this id is found; its result is cast to
      // the declared type, so if the layout gives this id a different class, the assignment throws
      // ClassCastException before the null check runs.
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
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the root of the layout
      // to be a ConstraintLayout.
      return new AppItemGiftVipAllBinding((ConstraintLayout) rootView, flTagsLayout, ivAppIcon,
          ivScore, layoutGameName, layoutScore, layoutSecond, rcGiftList, tagsLayout, tvClass,
          tvDiscount, tvGameName, tvScore, tvSuffixTag, viewLine);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing tv_score
    // yields a name ending in id/tv_score for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
