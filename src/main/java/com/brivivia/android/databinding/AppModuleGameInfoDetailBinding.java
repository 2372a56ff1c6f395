/*
 * Wraps an already-inflated game detail header view and keeps eleven typed references: two icons,
 * name and score containers, a tag layout, a marquee name text and several text labels. bind is
 * the only way in. It queries ten child ids in a fixed order, from the app icon to the suffix tag,
 * and stops at the first absent one with a NullPointerException carrying that id's resource name.
 * The root becomes the eleventh reference after a ConstraintLayout cast, which fails with
 * ClassCastException for a root of another type.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewTagsLayout;

public final class AppModuleGameInfoDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Uses the same id, iv_app_icon, as the app icon in the game-info module binding; each binding
   * searches only under its own root, so the two do not collide.
   */
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final LinearLayout gameNameLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final NewTagsLayout tagsLayout;

  @NonNull
  public final TextView classLabel;

  @NonNull
  public final TextView discount;

  @NonNull
  public final MarqueeTextView gameName;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView suffixTag;

  public AppModuleGameInfoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIcon, @NonNull ImageView scoreIcon,
      @NonNull LinearLayout gameNameLayout, @NonNull LinearLayout scoreLayout,
      @NonNull NewTagsLayout tagsLayout, @NonNull TextView classLabel, @NonNull TextView discount,
      @NonNull MarqueeTextView gameName, @NonNull TextView score, @NonNull TextView suffixTag) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.scoreIcon = scoreIcon;
    this.gameNameLayout = gameNameLayout;
    this.scoreLayout = scoreLayout;
    this.tagsLayout = tagsLayout;
    this.classLabel = classLabel;
    this.discount = discount;
    this.gameName = gameName;
    this.score = score;
    this.suffixTag = suffixTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppModuleGameInfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides the message: with both tv_score and tv_class absent, tv_class is
    // tested first, so its name is the one reported.
    missingId: {
      id = R.id.iv_app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.layout_game_name;
      LinearLayout gameNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameNameLayout == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      // Typed as the app's NewTagsLayout; a view with this id of another class fails the
      // assignment with ClassCastException, not with the missing-view error.
      NewTagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView classLabel = ViewBindings.findChildViewById(rootView, id);
      if (classLabel == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      // The same typing rule applies to the name: a plain TextView under tv_game_name would be
      // rejected with ClassCastException here.
      MarqueeTextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag;
      TextView suffixTag = ViewBindings.findChildViewById(rootView, id);
      if (suffixTag == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null, which is what lets every constructor
      // parameter keep its NonNull promise.
      return new AppModuleGameInfoDetailBinding((ConstraintLayout) rootView, appIcon, scoreIcon,
          gameNameLayout, scoreLayout, tagsLayout, classLabel, discount, gameName, score,
          suffixTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
