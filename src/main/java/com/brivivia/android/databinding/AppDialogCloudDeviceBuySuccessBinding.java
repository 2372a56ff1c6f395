/*
 * Binds the app_dialog_cloud_device_buy_success layout, a LinearLayout root with a confirm text
 * view and a title text view. inflate builds the tree and hands it to bind. bind looks up
 * R.id.tv_confirm and then R.id.tv_title, returning a binding only when both exist and otherwise
 * throwing a NullPointerException that names the missing ID.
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

/** @noinspection unchecked, RedundantSuppression */
public final class AppDialogCloudDeviceBuySuccessBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * A TextView bound from R.id.tv_confirm. bind attaches no click handling, so callers add their
   * own.
   */
  @NonNull public final TextView tvConfirm;

  @NonNull public final TextView tvTitle;

  public AppDialogCloudDeviceBuySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogCloudDeviceBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogCloudDeviceBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.app_dialog_cloud_device_buy_success, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogCloudDeviceBuySuccessBinding bind(@NonNull View rootView) {
    int id;
    // When tv_confirm is missing, tv_title is never looked up, so only the first absent ID is
    // reported.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AppDialogCloudDeviceBuySuccessBinding((LinearLayout) rootView, tvConfirm, tvTitle);
    }
    // id still holds the failed lookup's ID here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
