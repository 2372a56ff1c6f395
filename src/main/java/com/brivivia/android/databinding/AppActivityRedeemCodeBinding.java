/*
 * Wraps the redeem-code screen's root LinearLayout together with its submit button and card text
 * field. inflate builds the tree from R.layout.app_activity_redeem_code and passes it to bind.
 * bind looks up btn_submit, then et_card, and builds the binding only when both exist; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppActivityRedeemCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaButton submitButton;

  @NonNull
  public final EditText cardEditText;

  public AppActivityRedeemCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton submitButton, @NonNull EditText cardEditText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.cardEditText = cardEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout root rather than parent;
    // the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.app_activity_redeem_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityRedeemCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      AlphaButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.et_card;
      EditText cardEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardEditText == null) {
        break missingId;
      }

      // The root is cast without a check, so bind must be given the LinearLayout at the top of
      // this layout.
      return new AppActivityRedeemCodeBinding((LinearLayout) rootView, submitButton,
          cardEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
