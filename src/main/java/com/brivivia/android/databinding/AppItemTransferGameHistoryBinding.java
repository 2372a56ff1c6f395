/*
 * Gives typed access to the views of app_item_transfer_game_history, whose root is a CardView.
 * inflate inflates the layout, adds it to a parent on request and hands the root to bind. bind
 * fetches twenty-six descendants by id in a fixed order and passes them, with the root, to the
 * constructor. If any id is absent, bind stops at that view and throws an exception naming it, so
 * a binding either holds every view or is never created. Two of the views must be
 * AlphaLinearLaoyut instances.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

/**
 * Does not set text, images or visibility; it only stores the references that bind found.
 */
public final class AppItemTransferGameHistoryBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView, so the root of the layout must be one.
   */
  @NonNull public final CardView rootView;

  @NonNull public final ImageView ivInGameIcon;

  @NonNull public final ImageView ivStatuts;

  /**
   * Typed AlphaLinearLaoyut. A view of another class under R.id.layout_detail makes the assignment
   * in bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull public final AlphaLinearLaoyut layoutDetail;

  @NonNull public final LinearLayout layoutReason;

  /**
   * Same type rule as layoutDetail, applied to R.id.layout_service.
   */
  @NonNull public final AlphaLinearLaoyut layoutService;

  @NonNull public final TextView tvInGame;

  @NonNull public final TextView tvInScheme;

  @NonNull public final TextView tvReason;

  @NonNull public final TextView tvStatus;

  @NonNull public final TextView tvSuffixTag;

  @NonNull public final TextView tvTime;

  @NonNull public final TextView tvTips;

  /**
   * Plain View, so any view class under R.id.view_line_detail is accepted; viewLineService works
   * the same way.
   */
  @NonNull public final View viewLineDetail;

  @NonNull public final View viewLineService;

  /**
   * This field and those after it come from ids separate from the layout_ and tv_ ones above, and
   * bind requires each of them as well.
   */
  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ImageView inGameIcon;

  @NonNull
  public final TextView inGameText;

  @NonNull
  public final TextView inSchemeText;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final LinearLayout serviceLayout;

  /**
   * Looked up under R.id.status_icon, separately from ivStatuts under R.id.iv_statuts; both must
   * exist.
   */
  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView suffixTagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipsText;

  /**
   * Argument order must match both the field assignments and the call in bind. Many parameters
   * share a type, so a swap would still compile and leave fields pointing at the wrong views.
   */
  public AppItemTransferGameHistoryBinding(@NonNull CardView rootView,
      @NonNull ImageView ivInGameIcon, @NonNull ImageView ivStatuts,
      @NonNull AlphaLinearLaoyut layoutDetail, @NonNull LinearLayout layoutReason,
      @NonNull AlphaLinearLaoyut layoutService, @NonNull TextView tvInGame,
      @NonNull TextView tvInScheme, @NonNull TextView tvReason, @NonNull TextView tvStatus,
      @NonNull TextView tvSuffixTag, @NonNull TextView tvTime, @NonNull TextView tvTips,
      @NonNull View viewLineDetail, @NonNull View viewLineService,
      @NonNull LinearLayout detailLayout, @NonNull ImageView inGameIcon,
      @NonNull TextView inGameText, @NonNull TextView inSchemeText,
      @NonNull LinearLayout reasonLayout, @NonNull TextView reasonText,
      @NonNull LinearLayout serviceLayout, @NonNull ImageView statusIcon,
      @NonNull TextView statusText, @NonNull TextView suffixTagText, @NonNull TextView timeText,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.ivInGameIcon = ivInGameIcon;
    this.ivStatuts = ivStatuts;
    this.layoutDetail = layoutDetail;
    this.layoutReason = layoutReason;
    this.layoutService = layoutService;
    this.tvInGame = tvInGame;
    this.tvInScheme = tvInScheme;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvSuffixTag = tvSuffixTag;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.viewLineDetail = viewLineDetail;
    this.viewLineService = viewLineService;
    this.detailLayout = detailLayout;
    this.inGameIcon = inGameIcon;
    this.inGameText = inGameText;
    this.inSchemeText = inSchemeText;
    this.reasonLayout = reasonLayout;
    this.reasonText = reasonText;
    this.serviceLayout = serviceLayout;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.suffixTagText = suffixTagText;
    this.timeText = timeText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received, which is also the view that inflate produced.
    return rootView;
  }

  @NonNull
  public static AppItemTransferGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the CardView root as the returned view. The parent is used only so the
    // root gets layout parameters from it.
    View root = inflater.inflate(R.layout.app_item_transfer_game_history, parent, false);
    // addView is called directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and attaching both happen before bind runs. A failed lookup therefore still leaves
    // the root added to the parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static AppItemTransferGameHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every lookup that returns null breaks out here, skipping the constructor. id then holds the
    // id of that view.
    missingId: {
      id = R.id.iv_in_game_icon;
      // findChildViewById searches the descendants of rootView. It returns null if the id is
      // absent or if rootView is not a ViewGroup.
      ImageView ivInGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_statuts;
      ImageView ivStatuts = ViewBindings.findChildViewById(rootView, id);
      if (ivStatuts == null) {
        break missingId;
      }

      id = R.id.layout_detail;
      // Assigning the generic result to AlphaLinearLaoyut casts it, so a view of a different class
      // fails here.
      AlphaLinearLaoyut layoutDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.layout_reason;
      LinearLayout layoutReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutReason == null) {
        break missingId;
      }

      id = R.id.layout_service;
      AlphaLinearLaoyut layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.tv_in_game;
      TextView tvInGame = ViewBindings.findChildViewById(rootView, id);
      if (tvInGame == null) {
        break missingId;
      }

      id = R.id.tv_in_scheme;
      TextView tvInScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvInScheme == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_suffix_tag;
      TextView tvSuffixTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffixTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_line_detail;
      View viewLineDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDetail == null) {
        break missingId;
      }

      id = R.id.view_line_service;
      View viewLineService = ViewBindings.findChildViewById(rootView, id);
      if (viewLineService == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.in_game_icon;
      ImageView inGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (inGameIcon == null) {
        break missingId;
      }

      id = R.id.in_game_text;
      TextView inGameText = ViewBindings.findChildViewById(rootView, id);
      if (inGameText == null) {
        break missingId;
      }

      id = R.id.in_scheme_text;
      TextView inSchemeText = ViewBindings.findChildViewById(rootView, id);
      if (inSchemeText == null) {
        break missingId;
      }

      id = R.id.reason_layout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reason_text;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.service_layout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.suffix_tag_text;
      TextView suffixTagText = ViewBindings.findChildViewById(rootView, id);
      if (suffixTagText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only once all twenty-six views exist. The CardView cast runs last and throws
      // ClassCastException for any other root type.
      return new AppItemTransferGameHistoryBinding((CardView) rootView, ivInGameIcon, ivStatuts,
          layoutDetail, layoutReason, layoutService, tvInGame, tvInScheme, tvReason, tvStatus,
          tvSuffixTag, tvTime, tvTips, viewLineDetail, viewLineService,
          detailLayout, inGameIcon, inGameText, inSchemeText, reasonLayout, reasonText,
          serviceLayout, statusIcon, statusText, suffixTagText, timeText, tipsText);
    }
    // Only the first missing id in lookup order is named; views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and so from inflate, when a required view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
