/*
 * Binds app_dialog_group_gift, a LinearLayout root whose seven required children become final
 * fields: two AlphaButton, an ImageView, a RelativeLayout and three TextView. The inflate
 * overloads create the tree from that layout and pass it to bind. bind checks each id in turn and
 * either returns a fully filled binding or throws a NullPointerException naming the first absent
 * id. After that the binding only exposes the references.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppDialogGroupGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaButton btnCancel;

  @NonNull
  public final AlphaButton btnConfirm;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Assigns the views without null checks; constructing it directly skips the lookups that bind
   * performs.
   */
  public AppDialogGroupGiftBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton btnCancel, @NonNull AlphaButton btnConfirm, @NonNull ImageView ivGift,
      @NonNull RelativeLayout layoutContent, @NonNull TextView tvCode, @NonNull TextView tvTips,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivGift = ivGift;
    this.layoutContent = layoutContent;
    this.tvCode = tvCode;
    this.tvTips = tvTips;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogGroupGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the result is a
    // detached tree the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGroupGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_dialog_group_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGroupGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow field order, so a layout lacking both tv_code and tv_tips reports tv_code,
    // the earlier one.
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

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with
      // ClassCastException, even when every child was found.
      return new AppDialogGroupGiftBinding((LinearLayout) rootView, btnCancel, btnConfirm, ivGift,
          layoutContent, tvCode, tvTips, tvTitleName);
    }
    // The id is resolved to its resource name only on failure, so the success path does no
    // Resources lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
