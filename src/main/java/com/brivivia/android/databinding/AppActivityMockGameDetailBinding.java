/*
 * Binds the view tree of R.layout.app_activity_mock_game_detail, whose root must be a
 * RelativeLayout, to eighteen typed fields besides the root. inflate produces the root and hands
 * it to bind, which looks up each child by id in a fixed order, stops at the first id it cannot
 * find, and throws a NullPointerException naming it. One child, the title bar, is not stored as a
 * view but wrapped in its own AppViewTitleBarSubBinding, so its inner views are reached through
 * that nested binding. Every other field holds the found view itself.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

public final class AppActivityMockGameDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SimpleViewPagerIndicator indicator;

  @NonNull
  public final LinearLayout stickyNavTopView;

  @NonNull
  public final ViewPager stickyNavViewPager;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final ImageView rechargeTipIcon;

  @NonNull
  public final ImageView scoreIcon;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout someInfosLayout;

  /**
   * Holds a nested binding built from the view with id layout_titlebar, not the view itself; the
   * title bar view is not kept as a separate field here.
   */
  @NonNull
  public final AppViewTitleBarSubBinding titleBar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final StickyNavLayout stickyNavLayout;

  @NonNull
  public final TagInfosLayout tagInfosLayout;

  @NonNull
  public final TagsLayout tagsLayout;

  @NonNull
  public final TextView fileSizeText;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView gameTypeText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Takes the views in the same order bind finds them, except the title bar, which arrives already
   * wrapped; nothing here checks for null.
   */
  public AppActivityMockGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleViewPagerIndicator indicator, @NonNull LinearLayout stickyNavTopView,
      @NonNull ViewPager stickyNavViewPager, @NonNull ImageView gameIcon,
      @NonNull ImageView rechargeTipIcon, @NonNull ImageView scoreIcon,
      @NonNull RelativeLayout headerLayout, @NonNull LinearLayout someInfosLayout,
      @NonNull AppViewTitleBarSubBinding titleBar, @NonNull LinearLayout topLayout,
      @NonNull StickyNavLayout stickyNavLayout, @NonNull TagInfosLayout tagInfosLayout,
      @NonNull TagsLayout tagsLayout, @NonNull TextView fileSizeText,
      @NonNull TextView gameNameText, @NonNull TextView gameTypeText, @NonNull TextView scoreText,
      @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.stickyNavTopView = stickyNavTopView;
    this.stickyNavViewPager = stickyNavViewPager;
    this.gameIcon = gameIcon;
    this.rechargeTipIcon = rechargeTipIcon;
    this.scoreIcon = scoreIcon;
    this.headerLayout = headerLayout;
    this.someInfosLayout = someInfosLayout;
    this.titleBar = titleBar;
    this.topLayout = topLayout;
    this.stickyNavLayout = stickyNavLayout;
    this.tagInfosLayout = tagInfosLayout;
    this.tagsLayout = tagsLayout;
    this.fileSizeText = fileSizeText;
    this.gameNameText = gameNameText;
    this.gameTypeText = gameTypeText;
    this.scoreText = scoreText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMockGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMockGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is this layout's own RelativeLayout; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.app_activity_mock_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry all eighteen ids below. Each lookup uses
   * ViewBindings.findChildViewById, which searches rootView's descendants and yields null on a
   * miss.
   */
  @NonNull
  public static AppActivityMockGameDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any miss breaks out of this block, leaving id set to the failing lookup; a full pass ends in
    // the return, so the code after the block handles only failures.
    missingId: {
      id = R.id.id_stickynavlayout_indicator;
      SimpleViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_topview;
      LinearLayout stickyNavTopView = ViewBindings.findChildViewById(rootView, id);
      if (stickyNavTopView == null) {
        break missingId;
      }

      id = R.id.id_stickynavlayout_viewgroup;
      ViewPager stickyNavViewPager = ViewBindings.findChildViewById(rootView, id);
      if (stickyNavViewPager == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.iv_recharge_tip;
      ImageView rechargeTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTipIcon == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView scoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (scoreIcon == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layout_some_infos;
      LinearLayout someInfosLayout = ViewBindings.findChildViewById(rootView, id);
      if (someInfosLayout == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      // Looked up as a plain View because it is only passed on to the nested binding, not stored
      // with a specific widget type.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so if it throws, that happens before
      // layout_top and the ids after it are checked.
      AppViewTitleBarSubBinding binding_titleBar = AppViewTitleBarSubBinding.bind(titleBar);

      id = R.id.layout_top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.stickynavlayout;
      StickyNavLayout stickyNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyNavLayout == null) {
        break missingId;
      }

      id = R.id.taginfos_layout;
      TagInfosLayout tagInfosLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagInfosLayout == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      TagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView fileSizeText = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeText == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView gameNameText = ViewBindings.findChildViewById(rootView, id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      TextView gameTypeText = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeText == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.view_video;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // binding_titleBar goes into the titleBar slot; the root cast requires a RelativeLayout and
      // fails with a ClassCastException otherwise.
      return new AppActivityMockGameDetailBinding((RelativeLayout) rootView, indicator,
          stickyNavTopView, stickyNavViewPager, gameIcon, rechargeTipIcon, scoreIcon, headerLayout,
          someInfosLayout, binding_titleBar, topLayout, stickyNavLayout, tagInfosLayout, tagsLayout,
          fileSizeText, gameNameText, gameTypeText, scoreText, videoView);
    }
    // Example: with every view present except tv_score, the sixteen lookups before it succeed, id
    // still holds R.id.tv_score, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
