/*
 * Binds app_dialog_intercept_register_guide_exit, a LinearLayout root with an AlphaButton, a close
 * ImageView and a TextView, to final fields. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and calls bind. bind resolves btn_confirm,
 * iv_close and tv_content in that order. It either builds the binding or throws naming the first
 * id it could not find.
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
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppDialogInterceptRegisterGuideExitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaButton btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores its arguments unchecked; only bind guarantees they came from this layout and are
   * non-null.
   */
  public AppDialogInterceptRegisterGuideExitBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton btnConfirm, @NonNull ImageView ivClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogInterceptRegisterGuideExitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogInterceptRegisterGuideExitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with a parent still gives the root LayoutParams of
    // parent's type; addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_intercept_register_guide_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogInterceptRegisterGuideExitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AlphaButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new AppDialogInterceptRegisterGuideExitBinding((LinearLayout) rootView, btnConfirm,
          ivClose, tvContent);
    }
    // Only the first failure is reported; e.g. with iv_close absent, the message ends in
    // id/iv_close and tv_content is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
