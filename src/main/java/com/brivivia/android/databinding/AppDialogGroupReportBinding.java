/*
 * Binds app_dialog_group_report, a LinearLayout root with nine required children, to final fields:
 * cancel and confirm AlphaButtons, an EditText, a RoundedImageView, a RelativeLayout, a
 * RecyclerView and three TextViews. Inflating goes through the three-argument inflate, which
 * builds the tree and calls bind. bind resolves each id in a fixed order and returns a binding
 * only when all nine exist; otherwise it throws naming the first missing id. The instance just
 * exposes those references alongside getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public final class AppDialogGroupReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaButton btnCancel;

  @NonNull
  public final AlphaButton btnConfirm;

  @NonNull
  public final EditText editOther;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final RelativeLayout layoutUserMsg;

  @NonNull
  public final RecyclerView rvReportList;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvUserMessage;

  @NonNull
  public final TextView tvUserName;

  public AppDialogGroupReportBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton btnCancel, @NonNull AlphaButton btnConfirm,
      @NonNull EditText editOther, @NonNull RoundedImageView ivUserAvatar,
      @NonNull RelativeLayout layoutUserMsg, @NonNull RecyclerView rvReportList,
      @NonNull TextView tvTitleName, @NonNull TextView tvUserMessage, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.editOther = editOther;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutUserMsg = layoutUserMsg;
    this.rvReportList = rvReportList;
    this.tvTitleName = tvTitleName;
    this.tvUserMessage = tvUserMessage;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogGroupReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached anywhere and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGroupReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of parent's type;
    // adding happens in the next step only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.app_dialog_group_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGroupReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If the layout drops edit_other, the first two lookups succeed, id is left at edit_other, and
    // the break skips the remaining six lookups.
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

      id = R.id.edit_other;
      EditText editOther = ViewBindings.findChildViewById(rootView, id);
      if (editOther == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.layout_user_msg;
      RelativeLayout layoutUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserMsg == null) {
        break missingId;
      }

      id = R.id.rv_report_list;
      RecyclerView rvReportList = ViewBindings.findChildViewById(rootView, id);
      if (rvReportList == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_user_message;
      TextView tvUserMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMessage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All nine lookups have succeeded by this point; the root cast fails with ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new AppDialogGroupReportBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          editOther, ivUserAvatar, layoutUserMsg, rvReportList, tvTitleName, tvUserMessage,
          tvUserName);
    }
    // Converts the int id into its package:id/entry name, e.g. a message ending in id/edit_other
    // for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
