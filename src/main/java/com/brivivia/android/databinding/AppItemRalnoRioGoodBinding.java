/*
 * Gives typed access to the views of the layout app_item_super_card_good. Either inflate overload
 * inflates that layout and hands its root to bind. bind looks up fourteen child views by id in a
 * fixed order and passes them, with the root, to the constructor. A missing id stops the lookups
 * and throws. The resulting object only stores final references, so it holds no other state and
 * does not track whether the views stay attached.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Instances come either from bind, which checks that every view exists, or directly from the
 * public constructor, which checks nothing.
 */
public final class AppItemRalnoRioGoodBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to FrameLayout, so a layout with a
   * different root type fails at that cast.
   */
  @NonNull public final FrameLayout rootView;

  @NonNull public final LinearLayout llContent;

  @NonNull public final RelativeLayout rlContent;

  @NonNull public final TextView tvDayNum;

  @NonNull public final TextView tvDesc;

  @NonNull public final TextView tvMoney;

  @NonNull public final TextView tvRealMoney;

  @NonNull public final TextView tvTopTag;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed LinearLayout like contentLayout. The view under R.id.content_relative_layout must be of
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout contentRelativeLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView realMoneyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topTagText;

  public AppItemRalnoRioGoodBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvDayNum, @NonNull TextView tvDesc, @NonNull TextView tvMoney,
      @NonNull TextView tvRealMoney, @NonNull TextView tvTopTag,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout contentRelativeLayout,
      @NonNull TextView descText, @NonNull TextView moneyText, @NonNull TextView realMoneyText,
      @NonNull TextView titleText, @NonNull TextView topTagText) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.tvDayNum = tvDayNum;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvRealMoney = tvRealMoney;
    this.tvTopTag = tvTopTag;
    this.contentLayout = contentLayout;
    this.contentRelativeLayout = contentRelativeLayout;
    this.descText = descText;
    this.moneyText = moneyText;
    this.realMoneyText = realMoneyText;
    this.titleText = titleText;
    this.topTagText = topTagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind received, now typed as FrameLayout, so callers can add it to
    // a parent or use it as an item view.
    return rootView;
  }

  @NonNull
  public static AppItemRalnoRioGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout parameters from, so the root's
    // layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemRalnoRioGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout parameters for the root.
    // Passing false keeps the returned View as the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.app_item_super_card_good, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static AppItemRalnoRioGoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, which
    // skips the constructor call. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.ll_content;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast at assignment, so a view of the wrong class throws ClassCastException
      // instead of the missing-view error.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_real_money;
      TextView tvRealMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRealMoney == null) {
        break missingId;
      }

      id = R.id.tv_top_tag;
      TextView tvTopTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTag == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_relative_layout;
      LinearLayout contentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.money_text;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.real_money_text;
      TextView realMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (realMoneyText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_tag_text;
      TextView topTagText = ViewBindings.findChildViewById(rootView, id);
      if (topTagText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The FrameLayout cast runs last, so a wrong
      // root type is detected only after every child was found.
      return new AppItemRalnoRioGoodBinding((FrameLayout) rootView, llContent, rlContent, tvDayNum,
          tvDesc, tvMoney, tvRealMoney, tvTopTag,
          contentLayout, contentRelativeLayout, descText, moneyText, realMoneyText, titleText,
          topTagText);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces at bind or inflate time, not at a later access to a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
