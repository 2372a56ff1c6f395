/*
 * Holds direct references to the views of one game-info section whose root is a RelativeLayout, so
 * callers can set text, images and buttons without repeated id lookups. The class offers bind but
 * no inflate, so it works on a view tree that something else has already inflated, such as the
 * included section that AppItemHomeNewGameOrderBinding binds. bind looks up each required child by
 * id in a fixed order. It then either passes every view to the constructor or throws, naming the
 * first id it could not find.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewTagsLayout;
import com.brivivia.android.ui.widget.button.HomeSingleMagicButton;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from; a new tree needs a new bind call.
 */
public final class AppItemHomeNewGameOderGameinfoBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HomeSingleMagicButton btnMagic;

  @NonNull
  public final LinearLayout clSecond;

  @NonNull
  public final FrameLayout flTagsLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout layoutGameName;

  /**
   * tagsLayout and viewTags are two separate NewTagsLayout views, found under R.id.tags_layout and
   * R.id.view_tags.
   */
  @NonNull
  public final NewTagsLayout tagsLayout;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Bound to R.id.tv_game_name and typed as MarqueeTextView, so callers reach that class's own
   * methods without a cast.
   */
  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvSuffixTag;

  @NonNull
  public final HomeSingleMagicButton btnAction;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTagLine;

  @NonNull
  public final NewTagsLayout viewTags;

  /**
   * Stores the views as given, without checking them. bind is the path that guarantees each one
   * was found, so a caller using this constructor directly must supply non-null views itself.
   */
  public AppItemHomeNewGameOderGameinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull HomeSingleMagicButton btnMagic, @NonNull LinearLayout clSecond,
      @NonNull FrameLayout flTagsLayout, @NonNull ImageView ivAppIcon,
      @NonNull LinearLayout layoutGameName, @NonNull NewTagsLayout tagsLayout,
      @NonNull TextView tvDiscount, @NonNull MarqueeTextView tvGameName,
      @NonNull TextView tvOpenTime, @NonNull TextView tvSuffixTag,
      @NonNull HomeSingleMagicButton btnAction, @NonNull ImageView ivIcon,
      @NonNull TextView tvDate, @NonNull TextView tvInfo, @NonNull TextView tvTagLine,
      @NonNull NewTagsLayout viewTags) {
    this.rootView = rootView;
    this.btnMagic = btnMagic;
    this.clSecond = clSecond;
    this.flTagsLayout = flTagsLayout;
    this.ivAppIcon = ivAppIcon;
    this.layoutGameName = layoutGameName;
    this.tagsLayout = tagsLayout;
    this.tvDiscount = tvDiscount;
    this.tvGameName = tvGameName;
    this.tvOpenTime = tvOpenTime;
    this.tvSuffixTag = tvSuffixTag;
    this.btnAction = btnAction;
    this.ivIcon = ivIcon;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvTagLine = tvTagLine;
    this.viewTags = viewTags;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout whose descendants carry every required id. A root of another
   * class passes the lookups but fails with ClassCastException at the final cast.
   */
  @NonNull
  public static AppItemHomeNewGameOderGameinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup first writes its id into id, so a break leaves exactly the id that failed. For
    // example, if tv_discount is absent, the six lookups before it succeed, the rest never run,
    // and id holds R.id.tv_discount at the throw.
    missingId: {
      id = R.id.btn_magic;
      HomeSingleMagicButton btnMagic = ViewBindings.findChildViewById(rootView, id);
      if (btnMagic == null) {
        break missingId;
      }

      id = R.id.cl_second;
      LinearLayout clSecond = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tags_layout;
      NewTagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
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

      id = R.id.tv_suffix_tag;
      TextView tvSuffixTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTag == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      id = R.id.tv_tag_line;
      TextView tvTagLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLine == null) {
        break missingId;
      }

      // view_tags is the last of fifteen lookups, so reaching the constructor call below means all
      // fifteen returned non-null views.
      id = R.id.view_tags;
      NewTagsLayout viewTags = ViewBindings.findChildViewById(rootView, id);
      if (viewTags == null) {
        break missingId;
      }

      return new AppItemHomeNewGameOderGameinfoBinding((RelativeLayout) rootView, btnMagic, clSecond,
          flTagsLayout, ivAppIcon, layoutGameName, tagsLayout, tvDiscount, tvGameName, tvOpenTime,
          tvSuffixTag,
          btnMagic, ivIcon, tvDate, tvInfo, tvTagLine, viewTags);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
