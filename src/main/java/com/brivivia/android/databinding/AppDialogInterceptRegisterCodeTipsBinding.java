/*
 * Binds app_dialog_intercept_register_code_tips, a LinearLayout root with three TextViews:
 * btnDoing, tvContent and tvTitle. Callers either use inflate, which builds the tree and delegates
 * to bind, or call bind on a tree they already have. bind returns a binding only when all three
 * ids resolve; otherwise it throws naming the first absent one.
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

public final class AppDialogInterceptRegisterCodeTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnDoing;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public AppDialogInterceptRegisterCodeTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDoing, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDoing = btnDoing;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogInterceptRegisterCodeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogInterceptRegisterCodeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it with
    // addView after inflation.
    View root = inflater.inflate(R.layout.app_dialog_intercept_register_code_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogInterceptRegisterCodeTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Missing ids are reported in lookup order; without btn_doing the exception names it even if
    // tv_title is also absent.
    missingId: {
      id = R.id.btn_doing;
      TextView btnDoing = ViewBindings.findChildViewById(rootView, id);
      if (btnDoing == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppDialogInterceptRegisterCodeTipsBinding((LinearLayout) rootView, btnDoing,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
