/*
 * Binds the app_dialog_cloud_app_exit_tips layout: a LinearLayout root holding a cancel and a
 * confirm AlphaButton, a tips container and two text views. inflate builds the tree and calls
 * bind. bind resolves the IDs in the order btn_cancel, btn_confirm, layout_tips, tv_tips,
 * tv_titlebar_name, and throws a NullPointerException naming the first one missing. The result
 * only holds the views; listeners and text are set by its user.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class AppDialogCloudAppExitTipsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * The lookup result is cast to AlphaButton, so a view of another class under R.id.btn_cancel
   * throws ClassCastException at the assignment in bind.
   */
  @NonNull public final AlphaButton btnCancel;

  @NonNull public final AlphaButton btnConfirm;

  @NonNull public final RelativeLayout layoutTips;

  @NonNull public final TextView tvTips;

  @NonNull public final TextView tvTitlebarName;

  public AppDialogCloudAppExitTipsBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton btnCancel, @NonNull AlphaButton btnConfirm,
      @NonNull RelativeLayout layoutTips, @NonNull TextView tvTips,
      @NonNull TextView tvTitlebarName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutTips = layoutTips;
    this.tvTips = tvTips;
    this.tvTitlebarName = tvTitlebarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogCloudAppExitTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogCloudAppExitTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the dialog layout's root, not parent.
    View root = inflater.inflate(R.layout.app_dialog_cloud_app_exit_tips, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogCloudAppExitTipsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out on null. id keeps the ID that failed for the exception
    // message.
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

      id = R.id.layout_tips;
      RelativeLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout root is
      // another type.
      return new AppDialogCloudAppExitTipsBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          layoutTips, tvTips, tvTitlebarName);
    }
    // Runs only after a break, so id is the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
