/*
 * Binds the rebate layout: inflate builds the view tree, and bind finds the confirm button, text
 * views and divider by id and wraps the included title bar in its own AppViewTitleBarSubBinding. A
 * missing required view stops bind at the first miss with a NullPointerException naming that id;
 * otherwise the constructor stores the found references.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppActivityGameDetailRebateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaButton btnConfirm;

  /**
   * Holds a nested binding for the included title bar, not a View. Its inner views are reached
   * through that object's own fields.
   */
  @NonNull
  public final AppViewTitleBarSubBinding layoutTitlebar;

  @NonNull
  public final TextView tvRebateDesc;

  /**
   * Typed as plain View, so any view class with id view_line passes bind.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView rebateDescText;

  public AppActivityGameDetailRebateBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton btnConfirm, @NonNull AppViewTitleBarSubBinding layoutTitlebar,
      @NonNull TextView tvRebateDesc, @NonNull View viewLine,
      @NonNull TextView confirmButton, @NonNull TextView rebateDescText) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutTitlebar = layoutTitlebar;
    this.tvRebateDesc = tvRebateDesc;
    this.viewLine = viewLine;
    this.confirmButton = confirmButton;
    this.rebateDescText = rebateDescText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGameDetailRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGameDetailRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens on the next lines. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_activity_game_detail_rebate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGameDetailRebateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AlphaButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_titlebar;
      // The include is found as a plain View because its own binding class, not this one, is typed
      // against its inner views.
      View layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitlebar == null) {
        break missingId;
      }
      // Hands the found subtree to the title bar's binding; the result, not the raw view, is what
      // the constructor stores.
      AppViewTitleBarSubBinding binding_layoutTitlebar = AppViewTitleBarSubBinding.bind(layoutTitlebar);

      id = R.id.tv_rebate_desc;
      TextView tvRebateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateDesc == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.rebate_desc_text;
      TextView rebateDescText = ViewBindings.findChildViewById(rootView, id);
      if (rebateDescText == null) {
        break missingId;
      }

      return new AppActivityGameDetailRebateBinding((RelativeLayout) rootView, btnConfirm,
          binding_layoutTitlebar, tvRebateDesc, viewLine,
          confirmButton, rebateDescText);
    }
    // id still holds the last id tried, so the message names the first missing view in the order
    // above. If only the divider were absent, the name would take the form package:id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
