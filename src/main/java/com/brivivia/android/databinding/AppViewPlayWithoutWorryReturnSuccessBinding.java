/*
 * Gives typed access to the refund amount and refund time text views of the refund-success layout.
 * inflate creates the layout and hands its root to bind, which finds both views by id and wraps
 * them with the root.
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
 * View binding for R.layout.app_view_play_without_worry_return_success.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppViewPlayWithoutWorryReturnSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundTime;

  public AppViewPlayWithoutWorryReturnSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvRefundTime) {
    this.rootView = rootView;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundTime = tvRefundTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewPlayWithoutWorryReturnSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewPlayWithoutWorryReturnSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the result is the layout's root and bind can
    // read its children. The root still gets layout params from parent when one is given.
    View root = inflater.inflate(R.layout.app_view_play_without_worry_return_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewPlayWithoutWorryReturnSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the exception below, with id holding the view
    // that was not found. For example, if only the amount view exists, the message names
    // tv_refund_time.
    missingId: {
      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_time;
      TextView tvRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AppViewPlayWithoutWorryReturnSuccessBinding((LinearLayout) rootView,
          tvRefundAmount, tvRefundTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
