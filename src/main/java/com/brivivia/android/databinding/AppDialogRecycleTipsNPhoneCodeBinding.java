/*
 * Inflates or binds R.layout.app_dialog_recycle_tips_n_phone_code and exposes its LinearLayout
 * root plus six child views: one EditText, four TextViews and a nested LinearLayout.
 * inflate(inflater) delegates to the three-argument inflate, which delegates to bind. So both
 * inflate paths go through the same ID checks. The fields are final and set once, so a binding
 * keeps referring to the views found at bind time.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_dialog_recycle_tips_n_phone_code.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppDialogRecycleTipsNPhoneCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as EditText, so the code_input element must be an EditText or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView countdownButton;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final LinearLayout sellTipLayout;

  @NonNull
  public final TextView sellTipText;

  @NonNull
  public final TextView tipsText;

  /**
   * Stores the views as given without checking them. The non-null guarantee holds for instances
   * built by bind.
   */
  public AppDialogRecycleTipsNPhoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText codeInput, @NonNull TextView countdownButton, @NonNull TextView phoneText,
      @NonNull LinearLayout sellTipLayout, @NonNull TextView sellTipText,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.countdownButton = countdownButton;
    this.phoneText = phoneText;
    this.sellTipLayout = sellTipLayout;
    this.sellTipText = sellTipText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogRecycleTipsNPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogRecycleTipsNPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this layout's root view, not the parent; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.app_dialog_recycle_tips_n_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogRecycleTipsNPhoneCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first missing ID stops the chain, so later IDs are not
    // checked and only that one is reported.
    missingId: {
      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.countdown_button;
      TextView countdownButton = ViewBindings.findChildViewById(rootView, id);
      if (countdownButton == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.sell_tip_layout;
      LinearLayout sellTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellTipLayout == null) {
        break missingId;
      }

      id = R.id.sell_tip_text;
      TextView sellTipText = ViewBindings.findChildViewById(rootView, id);
      if (sellTipText == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new AppDialogRecycleTipsNPhoneCodeBinding((LinearLayout) rootView, codeInput,
          countdownButton, phoneText, sellTipLayout, sellTipText, tipsText);
    }
    // Example: if phone_text is absent, id equals R.id.phone_text here and the message ends with a
    // name of the form package:id/phone_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
