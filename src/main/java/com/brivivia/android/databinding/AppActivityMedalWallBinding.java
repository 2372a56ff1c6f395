/*
 * Holds typed references to the views of the app_activity_medal_wall layout: a LinearLayout root
 * and fourteen descendants, including a ViewPager, a SimpleViewPagerIndicator and a
 * PersonalMedalHView. Both inflate overloads inflate the layout and then pass the tree to bind,
 * which can also be called directly on a tree already inflated. bind searches for every descendant
 * by id in alphabetical field order, and any single absent view makes the whole call throw, naming
 * that view. Because construction is all-or-nothing, a caller holding an instance can use every
 * field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.PersonalMedalHView;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * View binding for R.layout.app_activity_medal_wall.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppActivityMedalWallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final TextView btnShare;

  /**
   * bind gets this view by id with no type check, so the view under indicator must be a
   * SimpleViewPagerIndicator or a subclass; otherwise bind throws ClassCastException.
   */
  @NonNull
  public final SimpleViewPagerIndicator indicator;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutBeat;

  /**
   * Declared and looked up as a TextView, so the view under layout_medal_count must be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView layoutMedalCount;

  /**
   * Looked up by id with no type check; the layout must declare a PersonalMedalHView, or a
   * subclass, under medal_view.
   */
  @NonNull
  public final PersonalMedalHView medalView;

  @NonNull
  public final TextView tvBeatPercent;

  @NonNull
  public final TextView tvBeatText;

  @NonNull
  public final TextView tvMedalCount;

  @NonNull
  public final TextView tvNickName;

  /**
   * This field and viewTitleStatusBar are two separate plain View lookups under different ids, so
   * each id must exist in the layout on its own.
   */
  @NonNull
  public final View viewHeaderStatusBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewTitleStatusBar;

  /**
   * Fifteen positional parameters, seven of them TextView. Swapping, for example, btnHelp and
   * btnShare would compile without error but wire each field to the other view.
   */
  public AppActivityMedalWallBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHelp,
      @NonNull TextView btnShare, @NonNull SimpleViewPagerIndicator indicator,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout layoutBeat,
      @NonNull TextView layoutMedalCount, @NonNull PersonalMedalHView medalView,
      @NonNull TextView tvBeatPercent, @NonNull TextView tvBeatText,
      @NonNull TextView tvMedalCount, @NonNull TextView tvNickName,
      @NonNull View viewHeaderStatusBar, @NonNull ViewPager viewPager,
      @NonNull View viewTitleStatusBar) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.btnShare = btnShare;
    this.indicator = indicator;
    this.ivAvatar = ivAvatar;
    this.layoutBeat = layoutBeat;
    this.layoutMedalCount = layoutMedalCount;
    this.medalView = medalView;
    this.tvBeatPercent = tvBeatPercent;
    this.tvBeatText = tvBeatText;
    this.tvMedalCount = tvMedalCount;
    this.tvNickName = tvNickName;
    this.viewHeaderStatusBar = viewHeaderStatusBar;
    this.viewPager = viewPager;
    this.viewTitleStatusBar = viewTitleStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMedalWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_activity_medal_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing descendant throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static AppActivityMedalWallBinding bind(@NonNull View rootView) {
    // Reset before each lookup, so after a break it holds the id whose search returned null.
    int id;
    // Fourteen lookups run in sequence, and the first null breaks out. For example, if
    // tv_nick_name and view_pager are both missing, only tv_nick_name is reported.
    missingId: {
      id = R.id.btn_help;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.indicator;
      SimpleViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_beat;
      LinearLayout layoutBeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutBeat == null) {
        break missingId;
      }

      id = R.id.layout_medal_count;
      TextView layoutMedalCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedalCount == null) {
        break missingId;
      }

      id = R.id.medal_view;
      PersonalMedalHView medalView = ViewBindings.findChildViewById(rootView, id);
      if (medalView == null) {
        break missingId;
      }

      id = R.id.tv_beat_percent;
      TextView tvBeatPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvBeatPercent == null) {
        break missingId;
      }

      id = R.id.tv_beat_text;
      TextView tvBeatText = ViewBindings.findChildViewById(rootView, id);
      if (tvBeatText == null) {
        break missingId;
      }

      id = R.id.tv_medal_count;
      TextView tvMedalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalCount == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.view_header_status_bar;
      View viewHeaderStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderStatusBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Like every lookup here, the generic result has no type check, so a view under view_pager
      // that is not a ViewPager throws ClassCastException on this line.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_title_status_bar;
      View viewTitleStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleStatusBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout, even after all
      // fourteen lookups succeed.
      return new AppActivityMedalWallBinding((LinearLayout) rootView, btnHelp, btnShare, indicator,
          ivAvatar, layoutBeat, layoutMedalCount, medalView, tvBeatPercent, tvBeatText,
          tvMedalCount, tvNickName, viewHeaderStatusBar, viewPager, viewTitleStatusBar);
    }
    // Produces the package:type/entry name of the missing id, for example one ending in
    // id/view_pager, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, with the fixed prefix followed by that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
