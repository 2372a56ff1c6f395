/*
 * Binds a LinearLayout-rooted layout with two text views and one plain view. inflate() builds the
 * tree and forwards it to bind(). bind() resolves the IDs in a fixed order and either constructs
 * the binding or throws with the first missing ID. Callers reach the views only through the final
 * fields set in the constructor.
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
 * View binding for R.layout.app_subview_pay_button.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppSubviewPayButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnQrCodePay;

  /**
   * Held as a plain View, so any view type with this ID satisfies bind() and no cast can fail for
   * it.
   */
  @NonNull
  public final View viewPayBackground;

  public AppSubviewPayButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPay,
      @NonNull TextView btnQrCodePay, @NonNull View viewPayBackground) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnQrCodePay = btnQrCodePay;
    this.viewPayBackground = viewPayBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppSubviewPayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppSubviewPayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; addView handles it below, which means a
    // null parent with true fails there.
    View root = inflater.inflate(R.layout.app_subview_pay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSubviewPayButtonBinding bind(@NonNull View rootView) {
    int id;
    // The block label marks the single failure path. Every null lookup breaks here with id still
    // set to the ID being looked up.
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_qr_code_pay;
      TextView btnQrCodePay = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCodePay == null) {
        break missingId;
      }

      id = R.id.view_pay_background;
      View viewPayBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewPayBackground == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. A root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new AppSubviewPayButtonBinding((LinearLayout) rootView, btnPay, btnQrCodePay,
          viewPayBackground);
    }
    // Example: if btn_pay and btn_qr_code_pay resolve but view_pay_background does not, id is
    // R.id.view_pay_background and the message ends with id/view_pay_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
