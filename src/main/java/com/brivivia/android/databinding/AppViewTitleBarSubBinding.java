/*
 * Binds a title-bar layout with a RelativeLayout root to twenty-five typed views for buttons,
 * icons and text. Most use Alpha* widget classes from the SDK package. bind looks up each child by
 * id in a fixed order, breaking out on the first missing one and throwing a NullPointerException
 * with its resource name. titleBarLayout is not looked up; it is the root itself. The constructor
 * stores every view in a final field, and getRoot returns the root.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaFrameLayout;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * Plain holder whose public final fields are set once in the constructor. Callers read the views
 * directly.
 */
public final class AppViewTitleBarSubBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the SDK's AlphaImageView, so the view under btn_titlebar_back must be that class, or
   * its assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AlphaImageView btnTitlebarBack;

  @NonNull
  public final AlphaImageView ivTitleApplyRecord;

  @NonNull
  public final AlphaImageView ivTitleDownloadManager;

  /**
   * A plain ImageView, unlike the AlphaImageView siblings, so any ImageView under iv_title_gift is
   * accepted.
   */
  @NonNull
  public final ImageView ivTitleGift;

  @NonNull
  public final AlphaImageView ivTitleMore;

  @NonNull
  public final AlphaImageView ivTitleQuestion;

  @NonNull
  public final AlphaImageView ivTitleRight;

  @NonNull
  public final AlphaImageView ivTitleSearch;

  @NonNull
  public final AlphaImageView ivTitleService;

  @NonNull
  public final AlphaImageView ivTitleShare;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final FrameLayout layoutTitleDownloadManager;

  @NonNull
  public final AlphaFrameLayout layoutTitleGift;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView tvTitleDownloadNum;

  @NonNull
  public final AlphaButton tvTitleText;

  @NonNull
  public final AlphaButton tvTitleTextBack;

  @NonNull
  public final AlphaButton tvTitleTextBtn;

  /**
   * Declared as a plain Button, while the three neighbouring text fields require AlphaButton.
   */
  @NonNull
  public final Button tvTitleTextSubmit;

  @NonNull
  public final TextView tvTitlebarName;

  /**
   * Typed only as View, so the lookup accepts any widget under view_title_gift_red_dot.
   */
  @NonNull
  public final View viewTitleGiftRedDot;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Takes twenty-six views, including the root twice: as rootView and as titleBarLayout. bind
   * passes the same object in both places.
   */
  public AppViewTitleBarSubBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaImageView btnTitlebarBack, @NonNull AlphaImageView ivTitleApplyRecord,
      @NonNull AlphaImageView ivTitleDownloadManager, @NonNull ImageView ivTitleGift,
      @NonNull AlphaImageView ivTitleMore, @NonNull AlphaImageView ivTitleQuestion,
      @NonNull AlphaImageView ivTitleRight, @NonNull AlphaImageView ivTitleSearch,
      @NonNull AlphaImageView ivTitleService, @NonNull AlphaImageView ivTitleShare,
      @NonNull LinearLayout layoutRight, @NonNull FrameLayout layoutTitleDownloadManager,
      @NonNull AlphaFrameLayout layoutTitleGift, @NonNull RelativeLayout titleBarLayout,
      @NonNull TextView tvTitleDownloadNum, @NonNull AlphaButton tvTitleText,
      @NonNull AlphaButton tvTitleTextBack, @NonNull AlphaButton tvTitleTextBtn,
      @NonNull Button tvTitleTextSubmit, @NonNull TextView tvTitlebarName,
      @NonNull View viewTitleGiftRedDot,
      @NonNull TextView titleText, @NonNull TextView tvAction, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.btnTitlebarBack = btnTitlebarBack;
    this.ivTitleApplyRecord = ivTitleApplyRecord;
    this.ivTitleDownloadManager = ivTitleDownloadManager;
    this.ivTitleGift = ivTitleGift;
    this.ivTitleMore = ivTitleMore;
    this.ivTitleQuestion = ivTitleQuestion;
    this.ivTitleRight = ivTitleRight;
    this.ivTitleSearch = ivTitleSearch;
    this.ivTitleService = ivTitleService;
    this.ivTitleShare = ivTitleShare;
    this.layoutRight = layoutRight;
    this.layoutTitleDownloadManager = layoutTitleDownloadManager;
    this.layoutTitleGift = layoutTitleGift;
    this.titleBarLayout = titleBarLayout;
    this.tvTitleDownloadNum = tvTitleDownloadNum;
    this.tvTitleText = tvTitleText;
    this.tvTitleTextBack = tvTitleTextBack;
    this.tvTitleTextBtn = tvTitleTextBtn;
    this.tvTitleTextSubmit = tvTitleTextSubmit;
    this.tvTitlebarName = tvTitlebarName;
    this.viewTitleGiftRedDot = viewTitleGiftRedDot;
    this.titleText = titleText;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  /**
   * Returns the root RelativeLayout, the same object held in titleBarLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the inflated title bar itself. It is both searched for children and cast to
   * RelativeLayout, twice, for titleBarLayout and for the constructor.
   */
  @NonNull
  public static AppViewTitleBarSubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // Labelled block: each lookup sets id first, so a break leaves it naming the view that was
    // absent. For example, if iv_title_search is missing, eight lookups have succeeded and id
    // equals R.id.iv_title_search.
    missingId: {
      id = R.id.btn_titlebar_back;
      AlphaImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarBack == null) {
        break missingId;
      }

      id = R.id.iv_title_apply_record;
      AlphaImageView ivTitleApplyRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleApplyRecord == null) {
        break missingId;
      }

      id = R.id.iv_title_download_manager;
      AlphaImageView ivTitleDownloadManager = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDownloadManager == null) {
        break missingId;
      }

      // The result is assigned to ImageView, so a plain ImageView here passes where the other icon
      // lookups need AlphaImageView.
      id = R.id.iv_title_gift;
      ImageView ivTitleGift = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleGift == null) {
        break missingId;
      }

      id = R.id.iv_title_more;
      AlphaImageView ivTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleMore == null) {
        break missingId;
      }

      id = R.id.iv_title_question;
      AlphaImageView ivTitleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleQuestion == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      AlphaImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.iv_title_search;
      AlphaImageView ivTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSearch == null) {
        break missingId;
      }

      id = R.id.iv_title_service;
      AlphaImageView ivTitleService = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleService == null) {
        break missingId;
      }

      id = R.id.iv_title_share;
      AlphaImageView ivTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleShare == null) {
        break missingId;
      }

      id = R.id.layout_right;
      LinearLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.layout_title_download_manager;
      FrameLayout layoutTitleDownloadManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleDownloadManager == null) {
        break missingId;
      }

      id = R.id.layout_title_gift;
      // Must be the SDK's AlphaFrameLayout, whereas layout_title_download_manager above only needs
      // to be a FrameLayout.
      AlphaFrameLayout layoutTitleGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleGift == null) {
        break missingId;
      }

      // No lookup: the root is cast directly. If the root is not a RelativeLayout, a
      // ClassCastException is thrown here, before the remaining twelve ids are searched.
      RelativeLayout titleBarLayout = (RelativeLayout) rootView;

      id = R.id.tv_title_download_num;
      TextView tvTitleDownloadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDownloadNum == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      // Must be an AlphaButton, as must tv_title_text_back and tv_title_text_btn. A plain Button
      // under these ids fails the assignment.
      AlphaButton tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_text_back;
      AlphaButton tvTitleTextBack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextBack == null) {
        break missingId;
      }

      id = R.id.tv_title_text_btn;
      AlphaButton tvTitleTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextBtn == null) {
        break missingId;
      }

      id = R.id.tv_title_text_submit;
      Button tvTitleTextSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTextSubmit == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      id = R.id.view_title_gift_red_dot;
      View viewTitleGiftRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleGiftRedDot == null) {
        break missingId;
      }

      // The last four lookups (title_text, tv_action, tv_title, tv_title_right) only require
      // TextView. Any of them missing still aborts bind.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The arguments follow the constructor's
      // parameter order, which matters because many of them share a type.
      return new AppViewTitleBarSubBinding((RelativeLayout) rootView, btnTitlebarBack,
          ivTitleApplyRecord, ivTitleDownloadManager, ivTitleGift, ivTitleMore, ivTitleQuestion,
          ivTitleRight, ivTitleSearch, ivTitleService, ivTitleShare, layoutRight,
          layoutTitleDownloadManager, layoutTitleGift, titleBarLayout, tvTitleDownloadNum,
          tvTitleText, tvTitleTextBack, tvTitleTextBtn, tvTitleTextSubmit, tvTitlebarName,
          viewTitleGiftRedDot,
          titleText, tvAction, tvTitle, tvTitleRight);
    }
    // Turns the id left by the failed lookup into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
