/*
 * Binds a LinearLayout-rooted layout that includes a game-info layout, held as a nested binding,
 * plus two LinearLayout sections and four text views. inflate() builds the tree and hands it to
 * bind(). bind() resolves the included layout first and wraps it with its own binding type, then
 * checks the remaining six IDs in order. It throws with the first ID that is missing. Once
 * constructed, the binding's fields never change.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_view_play_without_worry_can_return_info.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppViewPlayWithoutWorryCanReturnInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the subtree whose root carries layout_game_info. Its views are
   * reached through that object's fields, not through this class.
   */
  @NonNull
  public final AppViewPlayWithoutWorryGameInfoBinding layoutGameInfo;

  @NonNull
  public final LinearLayout layoutMoreInfo;

  @NonNull
  public final LinearLayout layoutSubAccounts;

  @NonNull
  public final TextView tvRechargeDesc;

  @NonNull
  public final TextView tvRechargeTotal;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvShowMore;

  /**
   * Public constructor taking eight arguments, several of the same type. An out-of-order call
   * compiles but wires views to the wrong fields, so bind() is the way to get a checked instance.
   */
  public AppViewPlayWithoutWorryCanReturnInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppViewPlayWithoutWorryGameInfoBinding layoutGameInfo,
      @NonNull LinearLayout layoutMoreInfo, @NonNull LinearLayout layoutSubAccounts,
      @NonNull TextView tvRechargeDesc, @NonNull TextView tvRechargeTotal,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.layoutGameInfo = layoutGameInfo;
    this.layoutMoreInfo = layoutMoreInfo;
    this.layoutSubAccounts = layoutSubAccounts;
    this.tvRechargeDesc = tvRechargeDesc;
    this.tvRechargeTotal = tvRechargeTotal;
    this.tvRefundAmount = tvRefundAmount;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewPlayWithoutWorryCanReturnInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewPlayWithoutWorryCanReturnInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards with addView rather than by the inflater, so passing
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_view_play_without_worry_can_return_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewPlayWithoutWorryCanReturnInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it at the ID that
    // failed, for the message after the block.
    missingId: {
      id = R.id.layout_game_info;
      // Only the presence of the included layout's root is checked here; its contents are handled
      // by the nested bind() call below.
      View layoutGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameInfo == null) {
        break missingId;
      }
      // Called before the remaining lookups, so an exception from the nested bind() leaves this
      // method immediately and is not turned into a missing-view message here.
      AppViewPlayWithoutWorryGameInfoBinding binding_layoutGameInfo = AppViewPlayWithoutWorryGameInfoBinding.bind(layoutGameInfo);

      // From here on, lookups resume in the outer layout, starting with the two LinearLayout
      // sections and then the four text views.
      id = R.id.layout_more_info;
      LinearLayout layoutMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreInfo == null) {
        break missingId;
      }

      id = R.id.layout_sub_accounts;
      LinearLayout layoutSubAccounts = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubAccounts == null) {
        break missingId;
      }

      id = R.id.tv_recharge_desc;
      TextView tvRechargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeDesc == null) {
        break missingId;
      }

      id = R.id.tv_recharge_total;
      TextView tvRechargeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTotal == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // Reached only after the included layout and all six remaining views were found. The root
      // must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new AppViewPlayWithoutWorryCanReturnInfoBinding((LinearLayout) rootView,
          binding_layoutGameInfo, layoutMoreInfo, layoutSubAccounts, tvRechargeDesc,
          tvRechargeTotal, tvRefundAmount, tvShowMore);
    }
    // Example: if every ID through tv_recharge_total resolves but tv_refund_amount does not, id is
    // R.id.tv_refund_amount and the message ends with id/tv_refund_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
