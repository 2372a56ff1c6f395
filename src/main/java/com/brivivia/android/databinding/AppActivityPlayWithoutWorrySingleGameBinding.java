/*
 * Binds the app_activity_play_without_worry_single_game layout: a title bar, status rows, action
 * buttons and several included sub-layouts, each wrapped in its own nested binding class. The
 * inflate methods inflate the layout and hand its root to bind. bind checks each required child in
 * a fixed order and binds every included sub-layout through that class's own bind. It builds the
 * binding only when every lookup succeeds; otherwise it throws with the name of the missing id.
 * bind gives several pairs of fields the same nested binding objects, so the views behind both
 * names of a pair are shared.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.BgCologMagicButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public final class AppActivityPlayWithoutWorrySingleGameBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and bind obtains it by casting its argument to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnGotoBackcoin;

  @NonNull
  public final BgCologMagicButton btnMagic;

  @NonNull
  public final AlphaImageView btnTitlebarBack;

  /**
   * Nested binding for the sub-layout found at layout_alredy_recharge_info; bind stores this same
   * object in layoutTrialInfo too.
   */
  @NonNull
  public final AppViewPlayWithoutWorryAlredyRechargeInfoBinding layoutAlredyRechargeInfo;

  /**
   * Nested binding for layout_can_return_info; bind places the same object in layoutRefundable.
   */
  @NonNull
  public final AppViewPlayWithoutWorryCanReturnInfoBinding layoutCanReturnInfo;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Nested binding for layout_game_info_overtime; bind also assigns this object to
   * layoutTrialTime.
   */
  @NonNull
  public final AppViewPlayWithoutWorryGameInfoOvertimeBinding layoutGameInfoOvertime;

  /**
   * Nested binding for layout_return_info; the same object is stored in layoutRefunded by bind.
   */
  @NonNull
  public final AppViewPlayWithoutWorryReturnInfoBinding layoutReturnInfo;

  /**
   * Nested binding for layout_return_success; bind reuses it for layoutRefundResult.
   */
  @NonNull
  public final AppViewPlayWithoutWorryReturnSuccessBinding layoutReturnSuccess;

  @NonNull
  public final AlphaLinearLaoyut layoutRule;

  @NonNull
  public final RelativeLayout layoutTitlebar;

  /**
   * Nested binding for layout_unrecharge_tips; bind passes the same object for layoutReminder.
   */
  @NonNull
  public final AppViewPlayWithoutWorryUnrechargeTipsBinding layoutUnrechargeTips;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llStatusNormal;

  @NonNull
  public final LinearLayout llStatusOvertime;

  @NonNull
  public final TextView tvStatusNormal;

  @NonNull
  public final TextView tvStatusOvertime;

  @NonNull
  public final TextView tvTitlebarName;

  @NonNull
  public final TextView btnApplyRefund;

  @NonNull
  public final BgCologMagicButton btnPlayGame;

  @NonNull
  public final TextView btnServiceDetail;

  @NonNull
  public final LinearLayout layoutEnded;

  /**
   * When built by bind, this is the same object as layoutCanReturnInfo, so edits made through
   * either field affect the same views.
   */
  @NonNull
  public final AppViewPlayWithoutWorryCanReturnInfoBinding layoutRefundable;

  /**
   * From bind, this is the same object as layoutReturnInfo.
   */
  @NonNull
  public final AppViewPlayWithoutWorryReturnInfoBinding layoutRefunded;

  /**
   * From bind, this shares its object with layoutReturnSuccess.
   */
  @NonNull
  public final AppViewPlayWithoutWorryReturnSuccessBinding layoutRefundResult;

  /**
   * From bind, this is identical to layoutUnrechargeTips.
   */
  @NonNull
  public final AppViewPlayWithoutWorryUnrechargeTipsBinding layoutReminder;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * From bind, this refers to the same binding as layoutAlredyRechargeInfo.
   */
  @NonNull
  public final AppViewPlayWithoutWorryAlredyRechargeInfoBinding layoutTrialInfo;

  /**
   * From bind, this refers to the same binding as layoutGameInfoOvertime.
   */
  @NonNull
  public final AppViewPlayWithoutWorryGameInfoOvertimeBinding layoutTrialTime;

  @NonNull
  public final TextView tvEndedTip;

  @NonNull
  public final TextView tvStatusTip;

  /**
   * Stores each argument as given without checking it. The paired fields hold distinct objects
   * only if a caller passes distinct ones, and bind does not do so for the included-layout pairs.
   */
  public AppActivityPlayWithoutWorrySingleGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGotoBackcoin, @NonNull BgCologMagicButton btnMagic,
      @NonNull AlphaImageView btnTitlebarBack,
      @NonNull AppViewPlayWithoutWorryAlredyRechargeInfoBinding layoutAlredyRechargeInfo,
      @NonNull AppViewPlayWithoutWorryCanReturnInfoBinding layoutCanReturnInfo,
      @NonNull LinearLayout layoutContent,
      @NonNull AppViewPlayWithoutWorryGameInfoOvertimeBinding layoutGameInfoOvertime,
      @NonNull AppViewPlayWithoutWorryReturnInfoBinding layoutReturnInfo,
      @NonNull AppViewPlayWithoutWorryReturnSuccessBinding layoutReturnSuccess,
      @NonNull AlphaLinearLaoyut layoutRule, @NonNull RelativeLayout layoutTitlebar,
      @NonNull AppViewPlayWithoutWorryUnrechargeTipsBinding layoutUnrechargeTips,
      @NonNull View line, @NonNull LinearLayout llStatusNormal,
      @NonNull LinearLayout llStatusOvertime, @NonNull TextView tvStatusNormal,
      @NonNull TextView tvStatusOvertime, @NonNull TextView tvTitlebarName,
      @NonNull TextView btnApplyRefund, @NonNull BgCologMagicButton btnPlayGame,
      @NonNull TextView btnServiceDetail, @NonNull LinearLayout layoutEnded,
      @NonNull AppViewPlayWithoutWorryCanReturnInfoBinding layoutRefundable,
      @NonNull AppViewPlayWithoutWorryReturnInfoBinding layoutRefunded,
      @NonNull AppViewPlayWithoutWorryReturnSuccessBinding layoutRefundResult,
      @NonNull AppViewPlayWithoutWorryUnrechargeTipsBinding layoutReminder,
      @NonNull LinearLayout layoutStatus,
      @NonNull AppViewPlayWithoutWorryAlredyRechargeInfoBinding layoutTrialInfo,
      @NonNull AppViewPlayWithoutWorryGameInfoOvertimeBinding layoutTrialTime,
      @NonNull TextView tvEndedTip, @NonNull TextView tvStatusTip) {
    this.rootView = rootView;
    this.btnGotoBackcoin = btnGotoBackcoin;
    this.btnMagic = btnMagic;
    this.btnTitlebarBack = btnTitlebarBack;
    this.layoutAlredyRechargeInfo = layoutAlredyRechargeInfo;
    this.layoutCanReturnInfo = layoutCanReturnInfo;
    this.layoutContent = layoutContent;
    this.layoutGameInfoOvertime = layoutGameInfoOvertime;
    this.layoutReturnInfo = layoutReturnInfo;
    this.layoutReturnSuccess = layoutReturnSuccess;
    this.layoutRule = layoutRule;
    this.layoutTitlebar = layoutTitlebar;
    this.layoutUnrechargeTips = layoutUnrechargeTips;
    this.line = line;
    this.llStatusNormal = llStatusNormal;
    this.llStatusOvertime = llStatusOvertime;
    this.tvStatusNormal = tvStatusNormal;
    this.tvStatusOvertime = tvStatusOvertime;
    this.tvTitlebarName = tvTitlebarName;
    this.btnApplyRefund = btnApplyRefund;
    this.btnPlayGame = btnPlayGame;
    this.btnServiceDetail = btnServiceDetail;
    this.layoutEnded = layoutEnded;
    this.layoutRefundable = layoutRefundable;
    this.layoutRefunded = layoutRefunded;
    this.layoutRefundResult = layoutRefundResult;
    this.layoutReminder = layoutReminder;
    this.layoutStatus = layoutStatus;
    this.layoutTrialInfo = layoutTrialInfo;
    this.layoutTrialTime = layoutTrialTime;
    this.tvEndedTip = tvEndedTip;
    this.tvStatusTip = tvStatusTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityPlayWithoutWorrySingleGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityPlayWithoutWorrySingleGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view as the layout's root instead of parent. Any parent only
    // shapes the layout params until the manual attach below.
    View root = inflater.inflate(R.layout.app_activity_play_without_worry_single_game, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityPlayWithoutWorrySingleGameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in "id".
    int id;
    // The first absent id in the sequence below is the one reported; views checked later are not
    // examined once an earlier one fails.
    missingId: {
      id = R.id.btn_goto_backcoin;
      TextView btnGotoBackcoin = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoBackcoin == null) {
        break missingId;
      }

      id = R.id.btn_magic;
      BgCologMagicButton btnMagic = ViewBindings.findChildViewById(rootView, id);
      if (btnMagic == null) {
        break missingId;
      }

      id = R.id.btn_titlebar_back;
      AlphaImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarBack == null) {
        break missingId;
      }

      id = R.id.layout_alredy_recharge_info;
      // Included layouts are looked up as plain Views. Their inner children are checked by the
      // nested binding's bind, so a gap inside an included layout throws from that call rather
      // than through this block's break.
      View layoutAlredyRechargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlredyRechargeInfo == null) {
        break missingId;
      }
      // Bound right after its lookup, so a failure inside this included layout surfaces before any
      // later id in this method is checked.
      AppViewPlayWithoutWorryAlredyRechargeInfoBinding binding_layoutAlredyRechargeInfo = AppViewPlayWithoutWorryAlredyRechargeInfoBinding.bind(layoutAlredyRechargeInfo);

      id = R.id.layout_can_return_info;
      View layoutCanReturnInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCanReturnInfo == null) {
        break missingId;
      }
      AppViewPlayWithoutWorryCanReturnInfoBinding binding_layoutCanReturnInfo = AppViewPlayWithoutWorryCanReturnInfoBinding.bind(layoutCanReturnInfo);

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_game_info_overtime;
      View layoutGameInfoOvertime = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameInfoOvertime == null) {
        break missingId;
      }
      AppViewPlayWithoutWorryGameInfoOvertimeBinding binding_layoutGameInfoOvertime = AppViewPlayWithoutWorryGameInfoOvertimeBinding.bind(layoutGameInfoOvertime);

      id = R.id.layout_return_info;
      View layoutReturnInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnInfo == null) {
        break missingId;
      }
      AppViewPlayWithoutWorryReturnInfoBinding binding_layoutReturnInfo = AppViewPlayWithoutWorryReturnInfoBinding.bind(layoutReturnInfo);

      id = R.id.layout_return_success;
      View layoutReturnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnSuccess == null) {
        break missingId;
      }
      AppViewPlayWithoutWorryReturnSuccessBinding binding_layoutReturnSuccess = AppViewPlayWithoutWorryReturnSuccessBinding.bind(layoutReturnSuccess);

      id = R.id.layout_rule;
      AlphaLinearLaoyut layoutRule = ViewBindings.findChildViewById(rootView, id);
      if (layoutRule == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      RelativeLayout layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }

      id = R.id.layout_unrecharge_tips;
      View layoutUnrechargeTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnrechargeTips == null) {
        break missingId;
      }
      AppViewPlayWithoutWorryUnrechargeTipsBinding binding_layoutUnrechargeTips = AppViewPlayWithoutWorryUnrechargeTipsBinding.bind(layoutUnrechargeTips);

      // Looked up as a plain View, so any view type with this id is accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_status_normal;
      LinearLayout llStatusNormal = ViewBindings.findChildViewById(rootView, id);
      if (llStatusNormal == null) {
        break missingId;
      }

      id = R.id.ll_status_overtime;
      LinearLayout llStatusOvertime = ViewBindings.findChildViewById(rootView, id);
      if (llStatusOvertime == null) {
        break missingId;
      }

      id = R.id.tv_status_normal;
      TextView tvStatusNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusNormal == null) {
        break missingId;
      }

      id = R.id.tv_status_overtime;
      TextView tvStatusOvertime = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOvertime == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      // The views from btn_apply_refund onward are checked after all the title bar, status and
      // included-layout lookups. A missing one is named only if every earlier id resolved.
      id = R.id.btn_apply_refund;
      TextView btnApplyRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyRefund == null) {
        break missingId;
      }

      id = R.id.btn_service_detail;
      TextView btnServiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceDetail == null) {
        break missingId;
      }

      id = R.id.layout_ended;
      LinearLayout layoutEnded = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnded == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tv_ended_tip;
      TextView tvEndedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEndedTip == null) {
        break missingId;
      }

      id = R.id.tv_status_tip;
      TextView tvStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTip == null) {
        break missingId;
      }

      // Each included-layout binding is passed twice, once for each field of its pair. For
      // example, binding_layoutCanReturnInfo fills both layoutCanReturnInfo and layoutRefundable.
      // The cast needs the root to be a LinearLayout, or ClassCastException is thrown.
      return new AppActivityPlayWithoutWorrySingleGameBinding((LinearLayout) rootView,
          btnGotoBackcoin, btnMagic, btnTitlebarBack, binding_layoutAlredyRechargeInfo,
          binding_layoutCanReturnInfo, layoutContent, binding_layoutGameInfoOvertime,
          binding_layoutReturnInfo, binding_layoutReturnSuccess, layoutRule, layoutTitlebar,
          binding_layoutUnrechargeTips, line, llStatusNormal, llStatusOvertime, tvStatusNormal,
          tvStatusOvertime, tvTitlebarName,
          btnApplyRefund, btnMagic, btnServiceDetail, layoutEnded, binding_layoutCanReturnInfo,
          binding_layoutReturnInfo, binding_layoutReturnSuccess, binding_layoutUnrechargeTips,
          layoutStatus, binding_layoutAlredyRechargeInfo, binding_layoutGameInfoOvertime,
          tvEndedTip, tvStatusTip);
    }
    // Only a break from the block reaches this point, with id set to the lookup that failed.
    // getResourceName turns that number into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
