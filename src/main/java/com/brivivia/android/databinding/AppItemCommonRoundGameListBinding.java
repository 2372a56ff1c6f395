/*
 * Wraps the game list item layout so callers reach its CardView root and nineteen child views
 * through typed final fields instead of repeated lookups. inflate builds the view tree from the
 * layout resource, optionally attaches it to a parent and hands it to bind. bind looks up each
 * required child by id in a fixed order and, once all are found, passes them with the root to the
 * constructor. A missing child stops the lookup at the first gap and throws a NullPointerException
 * naming that id, so bind never returns a binding with a null view.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewTagsLayout;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

/**
 * 游戏列表项
 */
public final class AppItemCommonRoundGameListBinding implements ViewBinding {

  /**
   * bind fills this by casting the inflated root, so the layout's top element must be a CardView
   * or bind throws ClassCastException; getRoot returns this instance.
   */
  @NonNull
  public final androidx.cardview.widget.CardView rootCard;

  @NonNull
  public final android.widget.ImageView appIcon;

  @NonNull
  public final android.widget.ImageView supportCoinIcon;

  @NonNull
  public final android.widget.ImageView supportCouponIcon;

  @NonNull
  public final android.widget.ImageView supportWelfareCoinIcon;

  @NonNull
  public final android.widget.LinearLayout gameNameLayout;

  @NonNull
  public final android.widget.FrameLayout iconLayout;

  @NonNull
  public final android.widget.LinearLayout scoreLayout;

  /** 游戏分类的layout **/
  @NonNull
  public final android.widget.LinearLayout classLayout;

  @NonNull
  public final android.widget.LinearLayout gameRankLayout;

  @NonNull
  public final NewTagsLayout tagsLayout;

  @NonNull
  public final android.widget.TextView discountText;

  /** 游戏分类的textview **/
  @NonNull
  public final android.widget.TextView classText;

  @NonNull
  public final MarqueeTextView gameNameText;

  @NonNull
  public final android.widget.TextView rankingText;

  @NonNull
  public final android.widget.TextView scoreText;

  @NonNull
  public final android.widget.TextView suffixTagText;

  @NonNull
  public final android.widget.TextView welfareTipsText;

  /** 游戏 item cardView  **/
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  /**
   * Required like every other child: if view_video is absent, bind throws instead of leaving this
   * field null.
   */
  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Stores each reference as given, without null checks; bind is the path that guarantees every
   * argument is a non-null view from one inflated tree.
   */
  public AppItemCommonRoundGameListBinding(
      @NonNull androidx.cardview.widget.CardView rootCard,
      @NonNull android.widget.ImageView appIcon,
      @NonNull android.widget.ImageView supportCoinIcon,
      @NonNull android.widget.ImageView supportCouponIcon,
      @NonNull android.widget.ImageView supportWelfareCoinIcon,
      @NonNull android.widget.LinearLayout gameNameLayout,
      @NonNull android.widget.FrameLayout iconLayout,
      @NonNull android.widget.LinearLayout scoreLayout,
      @NonNull android.widget.LinearLayout classLayout,
      @NonNull android.widget.LinearLayout gameRankLayout,
      @NonNull NewTagsLayout tagsLayout,
      @NonNull android.widget.TextView discountText,
      @NonNull android.widget.TextView classText,
      @NonNull MarqueeTextView gameNameText,
      @NonNull android.widget.TextView rankingText,
      @NonNull android.widget.TextView scoreText,
      @NonNull android.widget.TextView suffixTagText,
      @NonNull android.widget.TextView welfareTipsText,
      @NonNull androidx.cardview.widget.CardView cardView,
      @NonNull VideoPlayerView videoView) {
    this.rootCard = rootCard;
    this.appIcon = appIcon;
    this.supportCoinIcon = supportCoinIcon;
    this.supportCouponIcon = supportCouponIcon;
    this.supportWelfareCoinIcon = supportWelfareCoinIcon;
    this.gameNameLayout = gameNameLayout;
    this.iconLayout = iconLayout;
    this.scoreLayout = scoreLayout;
    this.classLayout = classLayout;
    this.gameRankLayout = gameRankLayout;
    this.tagsLayout = tagsLayout;
    this.discountText = discountText;
    this.classText = classText;
    this.gameNameText = gameNameText;
    this.rankingText = rankingText;
    this.scoreText = scoreText;
    this.suffixTagText = suffixTagText;
    this.welfareTipsText = welfareTipsText;
    this.cardView = cardView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static AppItemCommonRoundGameListBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from the parent's type without adding it; with a null parent the root's layout_ attributes
    // are ignored.
    View root = inflater.inflate(R.layout.app_item_common_round_game_list, parent, false);
    // parent must be non-null when attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static AppItemCommonRoundGameListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still holds the failed id, which
    // the error message reports.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw; only a run where all nineteen lookups succeed returns from inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so with both tv_class and
      // tv_score absent the message names only tv_class.
      id = R.id.iv_app_icon;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id; the result is cast to the variable's type, so a view of another
      // class with this id throws ClassCastException instead.
      android.widget.ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.iv_app_support_coin;
      android.widget.ImageView supportCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportCoinIcon == null) {
        break missingId;
      }

      id = R.id.iv_app_support_coupon;
      android.widget.ImageView supportCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportCouponIcon == null) {
        break missingId;
      }

      id = R.id.iv_app_support_welfare_coin;
      android.widget.ImageView supportWelfareCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportWelfareCoinIcon == null) {
        break missingId;
      }

      id = R.id.layout_game_name;
      android.widget.LinearLayout gameNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameNameLayout == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      android.widget.FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.layout_score;
      android.widget.LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_class;
      android.widget.LinearLayout classLayout = ViewBindings.findChildViewById(rootView, id);
      if (classLayout == null) {
        break missingId;
      }

      id = R.id.ll_game_rank;
      android.widget.LinearLayout gameRankLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameRankLayout == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      NewTagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_discount;
      android.widget.TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tv_class;
      android.widget.TextView classText = ViewBindings.findChildViewById(rootView, id);
      if (classText == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      MarqueeTextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      android.widget.TextView rankingText = ViewBindings.findChildViewById(rootView, id);
      if (rankingText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      android.widget.TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag;
      android.widget.TextView suffixTagText = ViewBindings.findChildViewById(rootView, id);
      if (suffixTagText == null) {
        break missingId;
      }

      id = R.id.tv_welfare_tips;
      android.widget.TextView welfareTipsText = ViewBindings.findChildViewById(rootView, id);
      if (welfareTipsText == null) {
        break missingId;
      }

      // view_card is a CardView nested below the root, a different instance from rootCard.
      id = R.id.view_card;
      androidx.cardview.widget.CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.view_video;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type.
      return new AppItemCommonRoundGameListBinding((androidx.cardview.widget.CardView) rootView,
          appIcon, supportCoinIcon, supportCouponIcon, supportWelfareCoinIcon, gameNameLayout,
          iconLayout, scoreLayout, classLayout, gameRankLayout, tagsLayout, discountText, classText,
          gameNameText, rankingText, scoreText, suffixTagText, welfareTipsText, cardView, videoView);
    }
    // getResourceName returns the package:type/entry form, such as
    // com.brivivia.android:id/tv_class when tv_class was the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
