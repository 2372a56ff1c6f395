/*
 * Turns the transfer-game detail layout into one object holding typed references to its views.
 * Both inflate methods inflate the layout without attaching it through the inflater and pass the
 * root to bind, which can also take a root inflated elsewhere. bind searches for its required ids
 * one after another and calls the constructor only when all are found. Otherwise it throws an
 * exception naming the first absent id. The resulting object holds only final view references.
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

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import androidx.core.widget.NestedScrollView;

/**
 * Fields are set once in the constructor and are never reassigned, so each binding stays tied to
 * the tree it was built from.
 */
public final class AppActivityTransferGameDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout before storing it here; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * btnApply must be an AlphaButton under btn_apply, while applyButton further down is a TextView
   * under apply_button; both ids are looked up and required.
   */
  @NonNull
  public final AlphaButton btnApply;

  @NonNull
  public final AlphaButton btnService;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivRechargeTip;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutGameName;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutSomeInfos;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TagInfosLayout taginfosLayout;

  @NonNull
  public final TagsLayout tagsLayout;

  @NonNull
  public final TextView tvCopyrightNotice;

  @NonNull
  public final TextView tvFileSize;

  /**
   * tvGameName is a MarqueeTextView, whereas gameName below is a plain TextView from its own id,
   * so the layout needs a MarqueeTextView under tv_game_name and a TextView under game_name.
   */
  @NonNull
  public final MarqueeTextView tvGameName;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSuffixTag;

  /**
   * viewScroll requires the app's CanListenScrollNestedScrollView under view_scroll, while
   * scrollView below only needs a NestedScrollView under scroll_view.
   */
  @NonNull
  public final CanListenScrollNestedScrollView viewScroll;

  /**
   * viewVideo and videoView are both VideoPlayerView fields, filled from view_video and video_view
   * respectively.
   */
  @NonNull
  public final VideoPlayerView viewVideo;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView copyrightNotice;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameType;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView score;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView suffixTag;

  @NonNull
  public final TagInfosLayout tagInfosLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Assigns the arguments in declaration order without checking them. bind's call must pass them
   * in this exact order, since a long run of TextView parameters would accept a swap without a
   * compile error.
   */
  public AppActivityTransferGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton btnApply, @NonNull AlphaButton btnService, @NonNull ImageView ivGameIcon,
      @NonNull ImageView ivRechargeTip, @NonNull ImageView ivScore,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutGameName,
      @NonNull RelativeLayout layoutHeader, @NonNull LinearLayout layoutSomeInfos,
      @NonNull LinearLayout layoutTop, @NonNull TagInfosLayout taginfosLayout,
      @NonNull TagsLayout tagsLayout, @NonNull TextView tvCopyrightNotice,
      @NonNull TextView tvFileSize, @NonNull MarqueeTextView tvGameName,
      @NonNull TextView tvGameType, @NonNull TextView tvNotice, @NonNull TextView tvRule,
      @NonNull TextView tvScore, @NonNull TextView tvSuffixTag,
      @NonNull CanListenScrollNestedScrollView viewScroll, @NonNull VideoPlayerView viewVideo,
      @NonNull TextView applyButton, @NonNull TextView copyrightNotice, @NonNull TextView fileSize,
      @NonNull ImageView gameIcon, @NonNull TextView gameName, @NonNull TextView gameType,
      @NonNull TextView notice, @NonNull TextView rule, @NonNull TextView score,
      @NonNull NestedScrollView scrollView, @NonNull TextView suffixTag,
      @NonNull TagInfosLayout tagInfosLayout, @NonNull LinearLayout topLayout,
      @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnService = btnService;
    this.ivGameIcon = ivGameIcon;
    this.ivRechargeTip = ivRechargeTip;
    this.ivScore = ivScore;
    this.layoutBottom = layoutBottom;
    this.layoutGameName = layoutGameName;
    this.layoutHeader = layoutHeader;
    this.layoutSomeInfos = layoutSomeInfos;
    this.layoutTop = layoutTop;
    this.taginfosLayout = taginfosLayout;
    this.tagsLayout = tagsLayout;
    this.tvCopyrightNotice = tvCopyrightNotice;
    this.tvFileSize = tvFileSize;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
    this.tvNotice = tvNotice;
    this.tvRule = tvRule;
    this.tvScore = tvScore;
    this.tvSuffixTag = tvSuffixTag;
    this.viewScroll = viewScroll;
    this.viewVideo = viewVideo;
    this.applyButton = applyButton;
    this.copyrightNotice = copyrightNotice;
    this.fileSize = fileSize;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.gameType = gameType;
    this.notice = notice;
    this.rule = rule;
    this.score = score;
    this.scrollView = scrollView;
    this.suffixTag = suffixTag;
    this.tagInfosLayout = tagInfosLayout;
    this.topLayout = topLayout;
    this.videoView = videoView;
  }

  /**
   * Returns the stored root typed as RelativeLayout, which the ViewBinding interface allows as a
   * narrower return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static AppActivityTransferGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null the inflater uses it to build the root's LayoutParams. Attaching, if
   * asked, is done here by addView after inflation, so that bind still receives the layout's own
   * root.
   */
  @NonNull
  public static AppActivityTransferGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_transfer_game_detail, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, a missing view makes bind throw after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout and must contain every required id among its descendants. A
   * type mismatch on any lookup throws ClassCastException at that assignment instead of the
   * missing-view exception.
   */
  @NonNull
  public static AppActivityTransferGameDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break exits here with id naming the failed lookup and skips the return; only a full
    // run reaches the return at the block's end.
    missingId: {
      // Example: if btn_apply and btn_service are found but iv_game_icon is not, id is
      // R.id.iv_game_icon at the break, and no later id such as iv_recharge_tip is searched.
      id = R.id.btn_apply;
      AlphaButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_service;
      AlphaButton btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_recharge_tip;
      ImageView ivRechargeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeTip == null) {
        break missingId;
      }

      id = R.id.iv_score;
      ImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_game_name;
      LinearLayout layoutGameName = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameName == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_some_infos;
      LinearLayout layoutSomeInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutSomeInfos == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // TagInfosLayout is the app's class; the view under taginfos_layout must be that class or a
      // subclass.
      id = R.id.taginfos_layout;
      TagInfosLayout taginfosLayout = ViewBindings.findChildViewById(rootView, id);
      if (taginfosLayout == null) {
        break missingId;
      }

      // TagsLayout is a separate class from TagInfosLayout, so tags_layout must hold a TagsLayout.
      id = R.id.tags_layout;
      TagsLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tv_copyright_notice;
      TextView tvCopyrightNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightNotice == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      // A plain TextView under tv_game_name fails this cast; the MarqueeTextView class is required
      // here.
      MarqueeTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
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

      id = R.id.view_scroll;
      // Requires the app's scroll-listening subclass, so a plain NestedScrollView under
      // view_scroll throws ClassCastException, though one under scroll_view later is accepted.
      CanListenScrollNestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.view_video;
      // First of the two VideoPlayerView lookups; video_view near the end is searched
      // independently.
      VideoPlayerView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      id = R.id.apply_button;
      // apply_button needs only a TextView, and since Button extends TextView, a button under this
      // id also passes.
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.copyright_notice;
      TextView copyrightNotice = ViewBindings.findChildViewById(rootView, id);
      if (copyrightNotice == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.game_icon;
      // gameIcon comes from game_icon, independent of iv_game_icon searched earlier, so both
      // ImageViews must exist.
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_type;
      TextView gameType = ViewBindings.findChildViewById(rootView, id);
      if (gameType == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.rule;
      TextView rule = ViewBindings.findChildViewById(rootView, id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.suffix_tag;
      TextView suffixTag = ViewBindings.findChildViewById(rootView, id);
      if (suffixTag == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every searched id was found.
      id = R.id.video_view;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root of another class fails with
      // ClassCastException rather than a missing-view message. Argument order must match the
      // constructor's parameters.
      return new AppActivityTransferGameDetailBinding((RelativeLayout) rootView, btnApply,
          btnService, ivGameIcon, ivRechargeTip, ivScore, layoutBottom, layoutGameName, layoutHeader,
          layoutSomeInfos, layoutTop, taginfosLayout, tagsLayout, tvCopyrightNotice, tvFileSize,
          tvGameName, tvGameType, tvNotice, tvRule, tvScore, tvSuffixTag, viewScroll, viewVideo,
          applyButton, copyrightNotice, fileSize, gameIcon, gameName, gameType, notice, rule,
          score, scrollView, suffixTag, taginfosLayout, topLayout, videoView);
    }
    // getResourceName converts the numeric id into its package:type/entry form, e.g. one ending in
    // id/iv_game_icon for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the exception reaches callers of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
