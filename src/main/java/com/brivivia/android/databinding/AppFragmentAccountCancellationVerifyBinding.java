/*
 * Inflates or binds R.layout.app_fragment_account_cancellation_verify and exposes its LinearLayout
 * root with two EditTexts, three TextViews and a nested LinearLayout. Callers either inflate,
 * which creates the view tree and then binds it, or call bind on a tree they already hold. bind
 * checks the six IDs in declaration order and stops at the first miss. It turns that miss into a
 * NullPointerException carrying the ID's resource name.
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
 * View binding for R.layout.app_fragment_account_cancellation_verify.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppFragmentAccountCancellationVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * et_password and et_sms_code are both typed EditText, so each layout element must be an
   * EditText or a subclass.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final LinearLayout layoutSmsCode;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvGetCode;

  /**
   * No checks happen here; bind is the path that ensures the arguments are non-null.
   */
  public AppFragmentAccountCancellationVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull EditText etPassword, @NonNull EditText etSmsCode,
      @NonNull LinearLayout layoutSmsCode, @NonNull TextView tvAccountTip,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.layoutSmsCode = layoutSmsCode;
    this.tvAccountTip = tvAccountTip;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentAccountCancellationVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentAccountCancellationVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_account_cancellation_verify, parent, false);
    if (attachToParent) {
      // Must not run with a null parent, since addView would then be called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentAccountCancellationVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block, skipping the return below and falling through to
    // the throw.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.layout_sms_code;
      LinearLayout layoutSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_account_tip;
      TextView tvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      return new AppFragmentAccountCancellationVerifyBinding((LinearLayout) rootView, btnNext,
          etPassword, etSmsCode, layoutSmsCode, tvAccountTip, tvGetCode);
    }
    // Example: with btn_next and et_password present but et_sms_code missing, id holds
    // R.id.et_sms_code. Its name, such as package:id/et_sms_code, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
