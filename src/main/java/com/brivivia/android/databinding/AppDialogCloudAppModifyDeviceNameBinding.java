/*
 * Binds the app_dialog_cloud_app_modify_device_name layout: a LinearLayout root with cancel and
 * confirm AlphaButtons, a name EditText, a tips container and a title text view. inflate creates
 * the tree and calls bind. bind finds the views in the order btn_cancel, btn_confirm, et_name,
 * layout_tips, tv_titlebar_name and throws a NullPointerException naming the first missing ID.
 * Reading or validating the entered name is left to the code holding this binding.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/** @noinspection unchecked, RedundantSuppression */
public final class AppDialogCloudAppModifyDeviceNameBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final AlphaButton btnCancel;

  @NonNull public final AlphaButton btnConfirm;

  /**
   * EditText from R.id.et_name. bind neither reads nor sets its text, so any initial value comes
   * from the layout or the caller.
   */
  @NonNull public final EditText etName;

  @NonNull public final RelativeLayout layoutTips;

  @NonNull public final TextView tvTitlebarName;

  /**
   * Only assigns fields; it checks nothing, so the non-null guarantees hold only when the caller's
   * arguments satisfy them.
   */
  public AppDialogCloudAppModifyDeviceNameBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton btnCancel, @NonNull AlphaButton btnConfirm, @NonNull EditText etName,
      @NonNull RelativeLayout layoutTips, @NonNull TextView tvTitlebarName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etName = etName;
    this.layoutTips = layoutTips;
    this.tvTitlebarName = tvTitlebarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogCloudAppModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogCloudAppModifyDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects, not parent.
    View root = inflater.inflate(R.layout.app_dialog_cloud_app_modify_device_name, parent, false);
    // With attachToParent true, a null parent makes addView throw before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogCloudAppModifyDeviceNameBinding bind(@NonNull View rootView) {
    int id;
    // A lookup returning null breaks out of this block. The return at its end needs all five
    // views.
    missingId: {
      id = R.id.btn_cancel;
      AlphaButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AlphaButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.layout_tips;
      RelativeLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new AppDialogCloudAppModifyDeviceNameBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, etName, layoutTips, tvTitlebarName);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
