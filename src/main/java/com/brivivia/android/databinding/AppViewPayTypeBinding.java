/*
 * Binds a LinearLayout-rooted layout holding two LinearLayout sections, each paired with an image
 * view. inflate() creates the tree and passes it to bind(). bind() looks up all four IDs in order
 * and returns a binding only if each is present, otherwise it throws with the first missing ID.
 * Fields are final and share the tree rooted at rootView.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_view_pay_type.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppViewPayTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Image views and layouts are kept as separate fields. Code that changes one section's image
   * must use the matching field, since bind() ties each field to a fixed ID.
   */
  @NonNull
  public final ImageView ivAlipayState;

  @NonNull
  public final ImageView ivRalnoRioState;

  @NonNull
  public final LinearLayout layoutAlipay;

  @NonNull
  public final LinearLayout layoutRalnoRioPay;

  public AppViewPayTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlipayState,
      @NonNull ImageView ivRalnoRioState, @NonNull LinearLayout layoutAlipay,
      @NonNull LinearLayout layoutRalnoRioPay) {
    this.rootView = rootView;
    this.ivAlipayState = ivAlipayState;
    this.ivRalnoRioState = ivRalnoRioState;
    this.layoutAlipay = layoutAlipay;
    this.layoutRalnoRioPay = layoutRalnoRioPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the following addView attaches only when asked and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.app_view_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewPayTypeBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each lookup, it always names the lookup that just ran when
    // control breaks out of this block.
    missingId: {
      id = R.id.iv_alipay_state;
      ImageView ivAlipayState = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayState == null) {
        break missingId;
      }

      id = R.id.iv_ralno_rio_state;
      ImageView ivRalnoRioState = ViewBindings.findChildViewById(rootView, id);
      if (ivRalnoRioState == null) {
        break missingId;
      }

      id = R.id.layout_alipay;
      LinearLayout layoutAlipay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlipay == null) {
        break missingId;
      }

      id = R.id.layout_ralno_rio_pay;
      LinearLayout layoutRalnoRioPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutRalnoRioPay == null) {
        break missingId;
      }

      // Reached only when all four child views were found. The cast requires the root to be a
      // LinearLayout, otherwise ClassCastException is thrown.
      return new AppViewPayTypeBinding((LinearLayout) rootView, ivAlipayState, ivRalnoRioState,
          layoutAlipay, layoutRalnoRioPay);
    }
    // Example: if iv_alipay_state and iv_ralno_rio_state resolve but layout_alipay does not, id is
    // R.id.layout_alipay and the message ends with id/layout_alipay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
