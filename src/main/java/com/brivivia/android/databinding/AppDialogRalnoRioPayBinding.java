/*
 * Holds typed references to the views of the app_dialog_ralno_rio_pay layout: a LinearLayout root,
 * four views, and one nested AppViewRalnoRioPayTypeBinding. bind searches for the views by id in
 * order, and for layout_pay_method it hands the view it found to that binding's own bind instead
 * of storing the view. Both inflate overloads inflate the layout and then call bind, and any id
 * not found ends in an exception naming it.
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

import com.brivivia.android.R;
import com.brivivia.android.ui2.ralnorio.view.RalnoRioGoodsHView;

/**
 * View binding for R.layout.app_dialog_ralno_rio_pay.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppDialogRalnoRioPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutCardInfo;

  /**
   * Holds a nested binding object rather than a View; it is built from the view found under
   * layout_pay_method.
   */
  @NonNull
  public final AppViewRalnoRioPayTypeBinding layoutPayMethod;

  /**
   * bind gets this view by id with no type check, so the view under rv_ralno_rio must be a
   * RalnoRioGoodsHView or a subclass.
   */
  @NonNull
  public final RalnoRioGoodsHView rvRalnoRio;

  /**
   * Takes the nested binding already built, not a raw View; like the other parameters, it is
   * stored without checks.
   */
  public AppDialogRalnoRioPayBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPay,
      @NonNull ImageView ivClose, @NonNull LinearLayout layoutCardInfo,
      @NonNull AppViewRalnoRioPayTypeBinding layoutPayMethod,
      @NonNull RalnoRioGoodsHView rvRalnoRio) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivClose = ivClose;
    this.layoutCardInfo = layoutCardInfo;
    this.layoutPayMethod = layoutPayMethod;
    this.rvRalnoRio = rvRalnoRio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogRalnoRioPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogRalnoRioPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and it must be non-null when attachToParent is true,
    // because attaching is done through addView.
    View root = inflater.inflate(R.layout.app_dialog_ralno_rio_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogRalnoRioPayBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btn_pay, iv_close, layout_card_info, layout_pay_method,
    // rv_ralno_rio, and the first null breaks out to the error path.
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_card_info;
      LinearLayout layoutCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardInfo == null) {
        break missingId;
      }

      id = R.id.layout_pay_method;
      // Looked up as a plain View, since its only use is as the root passed to the nested
      // binding's bind.
      View layoutPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayMethod == null) {
        break missingId;
      }
      // Runs before rv_ralno_rio is searched. Any exception thrown by this nested bind leaves this
      // method directly instead of going through the missingId path, so the message then comes
      // from the nested call.
      AppViewRalnoRioPayTypeBinding binding_layoutPayMethod = AppViewRalnoRioPayTypeBinding.bind(layoutPayMethod);

      id = R.id.rv_ralno_rio;
      RalnoRioGoodsHView rvRalnoRio = ViewBindings.findChildViewById(rootView, id);
      if (rvRalnoRio == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppDialogRalnoRioPayBinding((LinearLayout) rootView, btnPay, ivClose,
          layoutCardInfo, binding_layoutPayMethod, rvRalnoRio);
    }
    // The id still holds the last value set before the failed search, so the resolved name
    // identifies exactly the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
