/*
 * Wraps the inflated game detail layout so that callers reach each of its views through a typed
 * final field instead of repeated findViewById calls. The inflate overloads turn the layout
 * resource into a view tree and pass its root to bind. bind looks up every required child by id
 * and stops at the first absent one, reporting it by name; if all are found, it hands them to the
 * constructor. Once built, an instance only holds those references and never looks anything up
 * again, so it stays tied to the one inflated tree it came from.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.FitSysRelativeLayout;
import com.brivivia.android.ui.widget.NoScrollViewPager;
import com.brivivia.android.ui.widget.ViewPagerIndicator;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaFrameLayout;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/**
 * Every field is final and set once by the constructor, so the binding is a fixed snapshot of one
 * inflated tree. A second tree needs a second bind call.
 */
public final class AppActivityGameDetailBinding implements ViewBinding {
  /**
   * The same root view that bind received, cast to FitSysRelativeLayout. getRoot returns it.
   */
  @NonNull
  public final FitSysRelativeLayout rootView;

  @NonNull
  public final BigMagicButton bigMagicBtn;

  @NonNull
  public final AlphaButton btnStartToPlay;

  @NonNull
  public final EditText etBottomInput;

  @NonNull
  public final AlphaImageView icBack;

  @NonNull
  public final ImageView ivFloatViewActivity;

  @NonNull
  public final ImageView ivFloatViewActivityClose;

  @NonNull
  public final ImageView ivFloatViewTrialTaskClose;

  @NonNull
  public final ImageView ivTrialTaskView;

  @NonNull
  public final AlphaFrameLayout layoutBack;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutBottomInput;

  @NonNull
  public final LinearLayout layoutBottomInputContent;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutFloatViewActivity;

  @NonNull
  public final RelativeLayout layoutFloatViewTrialTask;

  @NonNull
  public final LinearLayout layoutFloatViews;

  @NonNull
  public final LinearLayout layoutPublic;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it and rootView refer to one
   * object.
   */
  @NonNull
  public final FitSysRelativeLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvBottomSend;

  /**
   * Declared as plain View, so whatever view class carries view_divider_bottom in the layout
   * passes bind's cast.
   */
  @NonNull
  public final View viewDividerBottom;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final ViewPagerIndicator viewTab;

  @NonNull
  public final BigMagicButton btnDownload;

  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHomeFloat;

  @NonNull
  public final ImageView ivHomeFloatClose;

  @NonNull
  public final ImageView ivNewbieClose;

  @NonNull
  public final ImageView ivNewbieWelfare;

  @NonNull
  public final LinearLayout layoutHomeFloat;

  @NonNull
  public final LinearLayout layoutNewbieWelfare;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final TextView layoutTitle;

  public AppActivityGameDetailBinding(@NonNull FitSysRelativeLayout rootView,
      @NonNull BigMagicButton bigMagicBtn, @NonNull AlphaButton btnStartToPlay,
      @NonNull EditText etBottomInput, @NonNull AlphaImageView icBack,
      @NonNull ImageView ivFloatViewActivity, @NonNull ImageView ivFloatViewActivityClose,
      @NonNull ImageView ivFloatViewTrialTaskClose, @NonNull ImageView ivTrialTaskView,
      @NonNull AlphaFrameLayout layoutBack, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutBottomInput, @NonNull LinearLayout layoutBottomInputContent,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutFloatViewActivity,
      @NonNull RelativeLayout layoutFloatViewTrialTask, @NonNull LinearLayout layoutFloatViews,
      @NonNull LinearLayout layoutPublic, @NonNull FitSysRelativeLayout layoutRoot,
      @NonNull LinearLayout layoutShare, @NonNull RelativeLayout layoutTop,
      @NonNull TextView tvBottomSend, @NonNull View viewDividerBottom,
      @NonNull NoScrollViewPager viewPager, @NonNull ViewPagerIndicator viewTab,
      @NonNull BigMagicButton btnDownload, @NonNull ViewPagerIndicator indicator,
      @NonNull ImageView ivBack, @NonNull ImageView ivHomeFloat,
      @NonNull ImageView ivHomeFloatClose, @NonNull ImageView ivNewbieClose,
      @NonNull ImageView ivNewbieWelfare, @NonNull LinearLayout layoutHomeFloat,
      @NonNull LinearLayout layoutNewbieWelfare, @NonNull LinearLayout layoutStatus,
      @NonNull TextView layoutTitle) {
    this.rootView = rootView;
    this.bigMagicBtn = bigMagicBtn;
    this.btnStartToPlay = btnStartToPlay;
    this.etBottomInput = etBottomInput;
    this.icBack = icBack;
    this.ivFloatViewActivity = ivFloatViewActivity;
    this.ivFloatViewActivityClose = ivFloatViewActivityClose;
    this.ivFloatViewTrialTaskClose = ivFloatViewTrialTaskClose;
    this.ivTrialTaskView = ivTrialTaskView;
    this.layoutBack = layoutBack;
    this.layoutBottom = layoutBottom;
    this.layoutBottomInput = layoutBottomInput;
    this.layoutBottomInputContent = layoutBottomInputContent;
    this.layoutContent = layoutContent;
    this.layoutFloatViewActivity = layoutFloatViewActivity;
    this.layoutFloatViewTrialTask = layoutFloatViewTrialTask;
    this.layoutFloatViews = layoutFloatViews;
    this.layoutPublic = layoutPublic;
    this.layoutRoot = layoutRoot;
    this.layoutShare = layoutShare;
    this.layoutTop = layoutTop;
    this.tvBottomSend = tvBottomSend;
    this.viewDividerBottom = viewDividerBottom;
    this.viewPager = viewPager;
    this.viewTab = viewTab;
    this.btnDownload = btnDownload;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivHomeFloat = ivHomeFloat;
    this.ivHomeFloatClose = ivHomeFloatClose;
    this.ivNewbieClose = ivNewbieClose;
    this.ivNewbieWelfare = ivNewbieWelfare;
    this.layoutHomeFloat = layoutHomeFloat;
    this.layoutNewbieWelfare = layoutNewbieWelfare;
    this.layoutStatus = layoutStatus;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public FitSysRelativeLayout getRoot() {
    // Fulfils ViewBinding by giving the root of the bound tree, the view to pass to setContentView
    // or to return from a fragment's view creation.
    return rootView;
  }

  @NonNull
  public static AppActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_width and layout_height
    // attributes are not turned into layout params; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // the attach decision to the next lines. In this case inflate returns the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.app_activity_game_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it and a
    // null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups, so an inflated layout lacking a required view fails here rather
    // than later when the view is used.
    return bind(root);
  }

  @NonNull
  public static AppActivityGameDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and names the
    // view that was not found.
    int id;
    // The labeled block acts as a single exit: each failed lookup breaks to the code after it,
    // while full success returns from inside. So the throw below runs only when a view is missing.
    missingId: {
      // Each step sets id before searching, so that at any break id holds exactly the id that
      // failed. Lookups run in this fixed order and stop at the first miss, so later views are not
      // checked.
      id = R.id.big_magic_btn;
      // findChildViewById is generic and its result is cast to the declared variable type at this
      // assignment. A view with this id but of another class therefore throws ClassCastException
      // instead of breaking out.
      BigMagicButton bigMagicBtn = ViewBindings.findChildViewById(rootView, id);
      if (bigMagicBtn == null) {
        break missingId;
      }

      id = R.id.btn_start_to_play;
      AlphaButton btnStartToPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnStartToPlay == null) {
        break missingId;
      }

      id = R.id.et_bottom_input;
      EditText etBottomInput = ViewBindings.findChildViewById(rootView, id);
      if (etBottomInput == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AlphaImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_float_view_activity;
      ImageView ivFloatViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewActivity == null) {
        break missingId;
      }

      id = R.id.iv_float_view_activity_close;
      ImageView ivFloatViewActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewActivityClose == null) {
        break missingId;
      }

      id = R.id.iv_float_view_trial_task_close;
      ImageView ivFloatViewTrialTaskClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatViewTrialTaskClose == null) {
        break missingId;
      }

      id = R.id.iv_trial_task_view;
      ImageView ivTrialTaskView = ViewBindings.findChildViewById(rootView, id);
      if (ivTrialTaskView == null) {
        break missingId;
      }

      id = R.id.layout_back;
      AlphaFrameLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_input;
      RelativeLayout layoutBottomInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomInput == null) {
        break missingId;
      }

      id = R.id.layout_bottom_input_content;
      LinearLayout layoutBottomInputContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomInputContent == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_float_view_activity;
      RelativeLayout layoutFloatViewActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatViewActivity == null) {
        break missingId;
      }

      id = R.id.layout_float_view_trial_task;
      RelativeLayout layoutFloatViewTrialTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatViewTrialTask == null) {
        break missingId;
      }

      id = R.id.layout_float_views;
      LinearLayout layoutFloatViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatViews == null) {
        break missingId;
      }

      id = R.id.layout_public;
      LinearLayout layoutPublic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublic == null) {
        break missingId;
      }

      // The root itself is used for layout_root, with no search. The cast throws
      // ClassCastException if the inflated root is not a FitSysRelativeLayout.
      FitSysRelativeLayout layoutRoot = (FitSysRelativeLayout) rootView;

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_bottom_send;
      TextView tvBottomSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSend == null) {
        break missingId;
      }

      id = R.id.view_divider_bottom;
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerBottom == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_tab;
      ViewPagerIndicator viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      id = R.id.btn_download;
      BigMagicButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.indicator;
      ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home_float;
      ImageView ivHomeFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFloat == null) {
        break missingId;
      }

      id = R.id.iv_home_float_close;
      ImageView ivHomeFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeFloatClose == null) {
        break missingId;
      }

      id = R.id.iv_newbie_close;
      ImageView ivNewbieClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbieClose == null) {
        break missingId;
      }

      id = R.id.iv_newbie_welfare;
      ImageView ivNewbieWelfare = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbieWelfare == null) {
        break missingId;
      }

      id = R.id.layout_home_float;
      LinearLayout layoutHomeFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeFloat == null) {
        break missingId;
      }

      id = R.id.layout_newbie_welfare;
      LinearLayout layoutNewbieWelfare = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewbieWelfare == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again here for the
      // rootView field, so rootView and layoutRoot are the same object.
      return new AppActivityGameDetailBinding((FitSysRelativeLayout) rootView, bigMagicBtn,
          btnStartToPlay, etBottomInput, icBack, ivFloatViewActivity, ivFloatViewActivityClose,
          ivFloatViewTrialTaskClose, ivTrialTaskView, layoutBack, layoutBottom, layoutBottomInput,
          layoutBottomInputContent, layoutContent, layoutFloatViewActivity,
          layoutFloatViewTrialTask, layoutFloatViews, layoutPublic, layoutRoot, layoutShare,
          layoutTop, tvBottomSend, viewDividerBottom, viewPager, viewTab,
          btnDownload, indicator, ivBack, ivHomeFloat, ivHomeFloatClose, ivNewbieClose,
          ivNewbieWelfare, layoutHomeFloat, layoutNewbieWelfare, layoutStatus, layoutTitle);
    }
    // Example: if big_magic_btn is found but btn_start_to_play is not, id still holds
    // R.id.btn_start_to_play. getResourceName turns it into a name of the form
    // package:id/btn_start_to_play, and the message reads "Missing required view with ID: "
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate are not forced to catch
    // it; the layout and this class must agree on every id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
