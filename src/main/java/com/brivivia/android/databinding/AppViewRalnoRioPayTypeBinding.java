/*
 * Binds a payment-type selector layout with a LinearLayout root to seven child views: four
 * ImageViews, two LinearLayouts and a TextView. bind resolves them by id in a fixed order and
 * throws a NullPointerException naming the first one missing. Otherwise it passes them to the
 * constructor, which keeps them in final fields.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppViewRalnoRioPayTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * ivAlipaySelected and ivAlipaySelect are two distinct required views with different ids, as are
   * ivWechatPaySelected and ivWechatSelect. Mixing them up changes which view a caller updates.
   */
  @NonNull
  public final ImageView ivAlipaySelected;

  @NonNull
  public final ImageView ivWechatPaySelected;

  /**
   * Found under an id with a ppx_ prefix that the field name drops, as are layoutWechat and
   * tvAlipay. Search for the id, not the field name, when matching this to the layout file.
   */
  @NonNull
  public final LinearLayout layoutAlipay;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final ImageView ivAlipaySelect;

  @NonNull
  public final ImageView ivWechatSelect;

  public AppViewRalnoRioPayTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlipaySelected, @NonNull ImageView ivWechatPaySelected,
      @NonNull LinearLayout layoutAlipay, @NonNull LinearLayout layoutWechat,
      @NonNull TextView tvAlipay,
      @NonNull ImageView ivAlipaySelect, @NonNull ImageView ivWechatSelect) {
    this.rootView = rootView;
    this.ivAlipaySelected = ivAlipaySelected;
    this.ivWechatPaySelected = ivWechatPaySelected;
    this.layoutAlipay = layoutAlipay;
    this.layoutWechat = layoutWechat;
    this.tvAlipay = tvAlipay;
    this.ivAlipaySelect = ivAlipaySelect;
    this.ivWechatSelect = ivWechatSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewRalnoRioPayTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A failed lookup breaks here with id naming the missing view. For example, an absent
    // ppx_layout_wechat stops the search after four lookups, with id equal to
    // R.id.ppx_layout_wechat.
    missingId: {
      id = R.id.iv_alipay_selected;
      ImageView ivAlipaySelected = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipaySelected == null) {
        break missingId;
      }

      id = R.id.iv_wechat_pay_selected;
      ImageView ivWechatPaySelected = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatPaySelected == null) {
        break missingId;
      }

      // The id differs from the field name by its ppx_ prefix. bind stores the result in
      // layoutAlipay.
      id = R.id.ppx_layout_alipay;
      LinearLayout layoutAlipay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlipay == null) {
        break missingId;
      }

      id = R.id.ppx_layout_wechat;
      LinearLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.ppx_tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.iv_alipay_select;
      ImageView ivAlipaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipaySelect == null) {
        break missingId;
      }

      id = R.id.iv_wechat_select;
      ImageView ivWechatSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatSelect == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The argument order must match the
      // constructor's parameter order, since several parameters share a type.
      return new AppViewRalnoRioPayTypeBinding((LinearLayout) rootView, ivAlipaySelected,
          ivWechatPaySelected, layoutAlipay, layoutWechat, tvAlipay,
          ivAlipaySelect, ivWechatSelect);
    }
    // Converts the id left by the failed lookup into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
