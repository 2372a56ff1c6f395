/*
 * Turns an inflated activity layout into one object that holds typed references to 25 named views
 * plus the root RelativeLayout. Callers use one of the two inflate methods, or pass an already
 * inflated tree to bind. Both inflate paths end in bind, which looks up every view by resource ID
 * and only then calls the constructor. If any lookup comes back null, no binding is built and bind
 * throws instead, so every field of a returned instance is set. The instance keeps no state beyond
 * these final references.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.ralnorio.view.RalnoRioGoodsHView;
import com.brivivia.android.ui2.ralnorio.view.RalnoRioPrivilegeGView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

/**
 * Implements ViewBinding, so generic code can reach the top view through getRoot without knowing
 * this layout's fields.
 */
public final class AppActivityRalnoRioBinding implements ViewBinding {
  /**
   * Top of the inflated tree: the same object passed to bind, cast to RelativeLayout there, and
   * the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaButton btnGetCoin;

  @NonNull
  public final AlphaButton btnSubmit;

  @NonNull
  public final AlphaButton btnSubmitBottom;

  @NonNull
  public final AlphaButton btnSubmitInfo;

  @NonNull
  public final CardView cardviewBonus;

  @NonNull
  public final CardView cardviewInfo;

  @NonNull
  public final CardView cardviewService;

  @NonNull
  public final ImageView ivRalnoRioSign;

  @NonNull
  public final ImageView ivSuperCoin;

  /**
   * Typed as RoundedImageView, so the view under iv_user_head must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivUserHead;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RalnoRioGoodsHView ralnoRioGoodsView;

  @NonNull
  public final RalnoRioPrivilegeGView ralnoRioPrivilege;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvRuleContent;

  @NonNull
  public final TextView tvSaveMoneyContent;

  @NonNull
  public final TextView tvServiceContent;

  @NonNull
  public final TextView tvStateContent;

  @NonNull
  public final TextView tvSuperCoinText;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Declared as a plain View, so a view of any class under view_status is accepted.
   */
  @NonNull
  public final View viewStatus;

  public AppActivityRalnoRioBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton btnGetCoin, @NonNull AlphaButton btnSubmit,
      @NonNull AlphaButton btnSubmitBottom, @NonNull AlphaButton btnSubmitInfo,
      @NonNull CardView cardviewBonus, @NonNull CardView cardviewInfo,
      @NonNull CardView cardviewService, @NonNull ImageView ivRalnoRioSign,
      @NonNull ImageView ivSuperCoin, @NonNull RoundedImageView ivUserHead,
      @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout llInfo,
      @NonNull RalnoRioGoodsHView ralnoRioGoodsView,
      @NonNull RalnoRioPrivilegeGView ralnoRioPrivilege, @NonNull TextView tvBottomTips,
      @NonNull TextView tvRuleContent, @NonNull TextView tvSaveMoneyContent,
      @NonNull TextView tvServiceContent, @NonNull TextView tvStateContent,
      @NonNull TextView tvSuperCoinText, @NonNull TextView tvUserName,
      @NonNull NestedScrollView viewScroll, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnGetCoin = btnGetCoin;
    this.btnSubmit = btnSubmit;
    this.btnSubmitBottom = btnSubmitBottom;
    this.btnSubmitInfo = btnSubmitInfo;
    this.cardviewBonus = cardviewBonus;
    this.cardviewInfo = cardviewInfo;
    this.cardviewService = cardviewService;
    this.ivRalnoRioSign = ivRalnoRioSign;
    this.ivSuperCoin = ivSuperCoin;
    this.ivUserHead = ivUserHead;
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.layoutTitle = layoutTitle;
    this.llInfo = llInfo;
    this.ralnoRioGoodsView = ralnoRioGoodsView;
    this.ralnoRioPrivilege = ralnoRioPrivilege;
    this.tvBottomTips = tvBottomTips;
    this.tvRuleContent = tvRuleContent;
    this.tvSaveMoneyContent = tvSaveMoneyContent;
    this.tvServiceContent = tvServiceContent;
    this.tvStateContent = tvStateContent;
    this.tvSuperCoinText = tvSuperCoinText;
    this.tvUserName = tvUserName;
    this.viewScroll = viewScroll;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root comes back detached, with
   * no layout params derived from a parent.
   */
  @NonNull
  public static AppActivityRalnoRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityRalnoRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates app_activity_super_card without attaching. A given parent only supplies the root's
    // layout params, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.app_activity_super_card, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly; a null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the RelativeLayout at the top of this layout. The views are found among
   * its descendants, and the cast to RelativeLayout happens only after all 25 lookups succeed.
   */
  @NonNull
  public static AppActivityRalnoRioBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any break out of this labeled block skips the return below and falls through to the throw,
    // with id still holding the ID whose lookup gave null.
    missingId: {
      id = R.id.btn_get_coin;
      // findChildViewById is generic, so its result is cast to the local's type at this
      // assignment. A view of another class under this ID throws ClassCastException rather than
      // being reported as missing.
      AlphaButton btnGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCoin == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AlphaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_bottom;
      AlphaButton btnSubmitBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitBottom == null) {
        break missingId;
      }

      id = R.id.btn_submit_info;
      AlphaButton btnSubmitInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitInfo == null) {
        break missingId;
      }

      id = R.id.cardview_bonus;
      CardView cardviewBonus = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBonus == null) {
        break missingId;
      }

      id = R.id.cardview_info;
      CardView cardviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardviewInfo == null) {
        break missingId;
      }

      id = R.id.cardview_service;
      CardView cardviewService = ViewBindings.findChildViewById(rootView, id);
      if (cardviewService == null) {
        break missingId;
      }

      // The ID iv_super_card_sign feeds the field ivRalnoRioSign. Callers use the field name,
      // while the ID must match the one declared in the layout.
      id = R.id.iv_super_card_sign;
      ImageView ivRalnoRioSign = ViewBindings.findChildViewById(rootView, id);
      if (ivRalnoRioSign == null) {
        break missingId;
      }

      id = R.id.iv_super_coin;
      ImageView ivSuperCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperCoin == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      RoundedImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // super_card_goods_view and super_card_privilege must resolve to instances of
      // RalnoRioGoodsHView and RalnoRioPrivilegeGView, or the assignments throw.
      id = R.id.super_card_goods_view;
      RalnoRioGoodsHView ralnoRioGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (ralnoRioGoodsView == null) {
        break missingId;
      }

      id = R.id.super_card_privilege;
      RalnoRioPrivilegeGView ralnoRioPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (ralnoRioPrivilege == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      // For example, if every view before tv_rule_content is found but that one is absent, id
      // equals R.id.tv_rule_content when the block is left, and the exception names that resource.
      id = R.id.tv_rule_content;
      TextView tvRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_save_money_content;
      TextView tvSaveMoneyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveMoneyContent == null) {
        break missingId;
      }

      id = R.id.tv_service_content;
      TextView tvServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceContent == null) {
        break missingId;
      }

      id = R.id.tv_state_content;
      TextView tvStateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStateContent == null) {
        break missingId;
      }

      id = R.id.tv_super_coin_text;
      TextView tvSuperCoinText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCoinText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all 25 locals are non-null. The RelativeLayout cast is the last check
      // and throws ClassCastException if rootView is of another class.
      return new AppActivityRalnoRioBinding((RelativeLayout) rootView, btnGetCoin, btnSubmit,
          btnSubmitBottom, btnSubmitInfo, cardviewBonus, cardviewInfo, cardviewService,
          ivRalnoRioSign, ivSuperCoin, ivUserHead, layoutBottom, layoutContent, layoutTitle,
          llInfo, ralnoRioGoodsView, ralnoRioPrivilege, tvBottomTips, tvRuleContent,
          tvSaveMoneyContent, tvServiceContent, tvStateContent, tvSuperCoinText, tvUserName,
          viewScroll, viewStatus);
    }
    // getResourceName gives the full package:type/entry form of the ID, not just the entry name.
    // If the ID has no resource, this call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
