/*
 * Binds the VIP gift row of the welfare center, a ConstraintLayout root holding thirty-nine
 * required child views. inflate creates the layout, optionally attaches it, and passes the root to
 * bind. bind resolves each child by id in a fixed order and builds the binding through a
 * forty-argument constructor. Two sets of ids coexist: the first runs from btn_get to view_line,
 * the second from app_icon to suffix_tag_text. Both are checked, and the first id missing from
 * either set aborts the call with a NullPointerException naming it.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;

public final class AppItemWelfareCenterGiftVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The fields from btnGet to viewLine form the first set. Field order, constructor parameter
   * order and lookup order all follow the same sequence. Keep them aligned when adding a view:
   * many arguments share a type, so a swapped pair compiles without complaint.
   */
  @NonNull
  public final TextView btnGet;

  /**
   * Looked up as a ConstraintLayout. If the view under cl_second is another container class, bind
   * throws ClassCastException at that assignment rather than the missing-view error.
   */
  @NonNull
  public final ConstraintLayout clSecond;

  @NonNull
  public final ImageView ivAppIcon;

  /**
   * The gift fields come in three numbered slots, each with an icon, a name text and a row layout.
   * Slot n of each kind is found by its own id, and nothing in this class ties a slot's three
   * views to one another.
   */
  @NonNull
  public final ImageView ivGiftIcon1;

  @NonNull
  public final ImageView ivGiftIcon2;

  @NonNull
  public final ImageView ivGiftIcon3;

  @NonNull
  public final ImageView ivScore;

  /**
   * Typed as a ConstraintLayout. Its counterpart in the second set, appInfoLayout, is expected to
   * be a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout layoutAppInfo;

  @NonNull
  public final LinearLayout layoutGameName;

  @NonNull
  public final LinearLayout layoutGiftList;

  @NonNull
  public final LinearLayout layoutGiftListItem1;

  @NonNull
  public final LinearLayout layoutGiftListItem2;

  @NonNull
  public final LinearLayout layoutGiftListItem3;

  @NonNull
  public final LinearLayout layoutScore;

  @NonNull
  public final TextView tvClass;

  /**
   * The app's MarqueeTextView. The lookup's result is cast to this class on assignment, so the
   * view under tv_game_name must be of that type.
   */
  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final TextView tvGiftName1;

  @NonNull
  public final TextView tvGiftName2;

  @NonNull
  public final TextView tvGiftName3;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSuffixTag;

  /**
   * Typed as a plain View, so any widget class under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * The fields from appIcon to suffixTagText form the second set, resolved after the first. Their
   * ids differ from the first set's, for example app_icon beside iv_app_icon, so the inflated tree
   * must contain both for bind to succeed.
   */
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout appInfoLayout;

  @NonNull
  public final TextView classText;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView getButton;

  /**
   * The ids in this set put an underscore before the digit, as in gift_icon_1. The first set's ids
   * do not, as in iv_gift_icon1, so each field's lookup must use its own spelling.
   */
  @NonNull
  public final ImageView giftIcon1;

  @NonNull
  public final ImageView giftIcon2;

  @NonNull
  public final ImageView giftIcon3;

  @NonNull
  public final LinearLayout giftListItem1;

  @NonNull
  public final LinearLayout giftListItem2;

  @NonNull
  public final LinearLayout giftListItem3;

  @NonNull
  public final TextView giftName1Text;

  @NonNull
  public final TextView giftName2Text;

  @NonNull
  public final TextView giftName3Text;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView suffixTagText;

  /**
   * Assigns the forty references as given. Only bind checks them for null, so a direct call skips
   * those checks.
   */
  public AppItemWelfareCenterGiftVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGet, @NonNull ConstraintLayout clSecond, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivGiftIcon1, @NonNull ImageView ivGiftIcon2,
      @NonNull ImageView ivGiftIcon3, @NonNull ImageView ivScore,
      @NonNull ConstraintLayout layoutAppInfo, @NonNull LinearLayout layoutGameName,
      @NonNull LinearLayout layoutGiftList, @NonNull LinearLayout layoutGiftListItem1,
      @NonNull LinearLayout layoutGiftListItem2, @NonNull LinearLayout layoutGiftListItem3,
      @NonNull LinearLayout layoutScore, @NonNull TextView tvClass,
      @NonNull MarqueeTextView tvGameName, @NonNull TextView tvGiftName1,
      @NonNull TextView tvGiftName2, @NonNull TextView tvGiftName3, @NonNull TextView tvScore,
      @NonNull TextView tvSuffixTag, @NonNull View viewLine,
      @NonNull ImageView appIcon, @NonNull LinearLayout appInfoLayout, @NonNull TextView classText,
      @NonNull TextView gameNameText, @NonNull TextView getButton, @NonNull ImageView giftIcon1,
      @NonNull ImageView giftIcon2, @NonNull ImageView giftIcon3,
      @NonNull LinearLayout giftListItem1, @NonNull LinearLayout giftListItem2,
      @NonNull LinearLayout giftListItem3, @NonNull TextView giftName1Text,
      @NonNull TextView giftName2Text, @NonNull TextView giftName3Text,
      @NonNull LinearLayout scoreLayout, @NonNull TextView scoreText,
      @NonNull TextView suffixTagText) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.clSecond = clSecond;
    this.ivAppIcon = ivAppIcon;
    this.ivGiftIcon1 = ivGiftIcon1;
    this.ivGiftIcon2 = ivGiftIcon2;
    this.ivGiftIcon3 = ivGiftIcon3;
    this.ivScore = ivScore;
    this.layoutAppInfo = layoutAppInfo;
    this.layoutGameName = layoutGameName;
    this.layoutGiftList = layoutGiftList;
    this.layoutGiftListItem1 = layoutGiftListItem1;
    this.layoutGiftListItem2 = layoutGiftListItem2;
    this.layoutGiftListItem3 = layoutGiftListItem3;
    this.layoutScore = layoutScore;
    this.tvClass = tvClass;
    this.tvGameName = tvGameName;
    this.tvGiftName1 = tvGiftName1;
    this.tvGiftName2 = tvGiftName2;
    this.tvGiftName3 = tvGiftName3;
    this.tvScore = tvScore;
    this.tvSuffixTag = tvSuffixTag;
    this.viewLine = viewLine;
    this.appIcon = appIcon;
    this.appInfoLayout = appInfoLayout;
    this.classText = classText;
    this.gameNameText = gameNameText;
    this.getButton = getButton;
    this.giftIcon1 = giftIcon1;
    this.giftIcon2 = giftIcon2;
    this.giftIcon3 = giftIcon3;
    this.giftListItem1 = giftListItem1;
    this.giftListItem2 = giftListItem2;
    this.giftListItem3 = giftListItem3;
    this.giftName1Text = giftName1Text;
    this.giftName2Text = giftName2Text;
    this.giftName3Text = giftName3Text;
    this.scoreLayout = scoreLayout;
    this.scoreText = scoreText;
    this.suffixTagText = suffixTagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemWelfareCenterGiftVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but without attaching, so the root receives the parent's layout
    // parameters. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.app_item_welfare_center_gift_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemWelfareCenterGiftVipBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Thirty-nine lookups run in declaration order. For example, if gift_icon_2 is absent, the
    // first twenty-eight lookups succeed and the twenty-ninth breaks. id still holds gift_icon_2,
    // and the later ten ids are never tried.
    missingId: {
      id = R.id.btn_get;
      TextView btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      // Assigning the lookup result to a ConstraintLayout casts it, so the wrong widget class here
      // fails with ClassCastException.
      id = R.id.cl_second;
      ConstraintLayout clSecond = ViewBindings.findChildViewById(rootView, id);
      if (clSecond == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon1;
      ImageView ivGiftIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon2;
      ImageView ivGiftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon3;
      ImageView ivGiftIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.layout_app_info;
      ConstraintLayout layoutAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppInfo == null) {
        break missingId;
      }

      id = R.id.layout_game_name;
      LinearLayout layoutGameName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameName == null) {
        break missingId;
      }

      id = R.id.layout_gift_list;
      LinearLayout layoutGiftList = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftList == null) {
        break missingId;
      }

      id = R.id.layout_gift_list_item1;
      LinearLayout layoutGiftListItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftListItem1 == null) {
        break missingId;
      }

      id = R.id.layout_gift_list_item2;
      LinearLayout layoutGiftListItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftListItem2 == null) {
        break missingId;
      }

      id = R.id.layout_gift_list_item3;
      LinearLayout layoutGiftListItem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftListItem3 == null) {
        break missingId;
      }

      id = R.id.layout_score;
      LinearLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutScore == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      // The inferred type is MarqueeTextView, so only that class, or a subclass of it, passes
      // under tv_game_name.
      MarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_gift_name1;
      TextView tvGiftName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName1 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name2;
      TextView tvGiftName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_name3;
      TextView tvGiftName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName3 == null) {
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
      // The only lookup with no narrower type, so it cannot fail on a type mismatch, only on
      // absence.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The second set starts here. Every remaining id must also be present even though each has a
      // first-set counterpart.
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_info_layout;
      // Expected to be a LinearLayout, unlike layout_app_info, which was resolved as a
      // ConstraintLayout.
      LinearLayout appInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (appInfoLayout == null) {
        break missingId;
      }

      id = R.id.class_text;
      TextView classText = ViewBindings.findChildViewById(rootView, id);
      if (classText == null) {
        break missingId;
      }

      id = R.id.game_name_text;
      TextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.get_button;
      TextView getButton = ViewBindings.findChildViewById(rootView, id);
      if (getButton == null) {
        break missingId;
      }

      id = R.id.gift_icon_1;
      ImageView giftIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon1 == null) {
        break missingId;
      }

      id = R.id.gift_icon_2;
      ImageView giftIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon2 == null) {
        break missingId;
      }

      id = R.id.gift_icon_3;
      ImageView giftIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon3 == null) {
        break missingId;
      }

      id = R.id.gift_list_item_1;
      LinearLayout giftListItem1 = ViewBindings.findChildViewById(rootView, id);
      if (giftListItem1 == null) {
        break missingId;
      }

      id = R.id.gift_list_item_2;
      LinearLayout giftListItem2 = ViewBindings.findChildViewById(rootView, id);
      if (giftListItem2 == null) {
        break missingId;
      }

      id = R.id.gift_list_item_3;
      LinearLayout giftListItem3 = ViewBindings.findChildViewById(rootView, id);
      if (giftListItem3 == null) {
        break missingId;
      }

      id = R.id.gift_name_1_text;
      TextView giftName1Text = ViewBindings.findChildViewById(rootView, id);
      if (giftName1Text == null) {
        break missingId;
      }

      id = R.id.gift_name_2_text;
      TextView giftName2Text = ViewBindings.findChildViewById(rootView, id);
      if (giftName2Text == null) {
        break missingId;
      }

      id = R.id.gift_name_3_text;
      TextView giftName3Text = ViewBindings.findChildViewById(rootView, id);
      if (giftName3Text == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.suffix_tag_text;
      TextView suffixTagText = ViewBindings.findChildViewById(rootView, id);
      if (suffixTagText == null) {
        break missingId;
      }

      // The root is cast only after all thirty-nine children were found, so a root of another
      // class fails here with ClassCastException.
      return new AppItemWelfareCenterGiftVipBinding((ConstraintLayout) rootView, btnGet, clSecond,
          ivAppIcon, ivGiftIcon1, ivGiftIcon2, ivGiftIcon3, ivScore, layoutAppInfo, layoutGameName,
          layoutGiftList, layoutGiftListItem1, layoutGiftListItem2, layoutGiftListItem3,
          layoutScore, tvClass, tvGameName, tvGiftName1, tvGiftName2, tvGiftName3, tvScore,
          tvSuffixTag, viewLine,
          appIcon, appInfoLayout, classText, gameNameText, getButton, giftIcon1, giftIcon2,
          giftIcon3, giftListItem1, giftListItem2, giftListItem3, giftName1Text, giftName2Text,
          giftName3Text, scoreLayout, scoreText, suffixTagText);
    }
    // Reached only through a break. getResourceName converts the id left in id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
