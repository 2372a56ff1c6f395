/*
 * Inflates or binds R.layout.app_fragment_cloud_main and exposes its LinearLayout root with six
 * TextViews, two ImageViews and a CardView. Both inflate overloads end in bind. bind runs nine
 * lookups in field order and either returns a fully populated binding or throws a
 * NullPointerException naming the first ID it did not find. The fields are final, so a binding
 * stays tied to the views it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_fragment_cloud_main.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppFragmentCloudMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnManage;

  @NonNull
  public final ImageView ivFun1;

  @NonNull
  public final ImageView ivFun2;

  /**
   * layout_card is resolved as androidx CardView, so the layout element must be that class or a
   * subclass.
   */
  @NonNull
  public final CardView layoutCard;

  @NonNull
  public final TextView tvFunDesc1;

  @NonNull
  public final TextView tvFunDesc2;

  @NonNull
  public final TextView tvFunTitle1;

  @NonNull
  public final TextView tvFunTitle2;

  /**
   * Stores the nine views and the root without validation; instances made here skip the lookups
   * that bind performs.
   */
  public AppFragmentCloudMainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBuy,
      @NonNull TextView btnManage, @NonNull ImageView ivFun1, @NonNull ImageView ivFun2,
      @NonNull CardView layoutCard, @NonNull TextView tvFunDesc1, @NonNull TextView tvFunDesc2,
      @NonNull TextView tvFunTitle1, @NonNull TextView tvFunTitle2) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnManage = btnManage;
    this.ivFun1 = ivFun1;
    this.ivFun2 = ivFun2;
    this.layoutCard = layoutCard;
    this.tvFunDesc1 = tvFunDesc1;
    this.tvFunDesc2 = tvFunDesc2;
    this.tvFunTitle1 = tvFunTitle1;
    this.tvFunTitle2 = tvFunTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentCloudMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentCloudMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as this layout's root view rather than the parent, which
    // bind relies on for its cast.
    View root = inflater.inflate(R.layout.app_fragment_cloud_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentCloudMainBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check leaves this block and reaches the throw. The block's only normal exit
    // is the return.
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_manage;
      TextView btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      id = R.id.iv_fun1;
      ImageView ivFun1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFun1 == null) {
        break missingId;
      }

      id = R.id.iv_fun2;
      ImageView ivFun2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFun2 == null) {
        break missingId;
      }

      id = R.id.layout_card;
      // findChildViewById is generic in its return type, so the cast to CardView happens on this
      // assignment.
      CardView layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.tv_fun_desc1;
      TextView tvFunDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_fun_desc2;
      TextView tvFunDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_fun_title1;
      TextView tvFunTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_fun_title2;
      TextView tvFunTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunTitle2 == null) {
        break missingId;
      }

      return new AppFragmentCloudMainBinding((LinearLayout) rootView, btnBuy, btnManage, ivFun1,
          ivFun2, layoutCard, tvFunDesc1, tvFunDesc2, tvFunTitle1, tvFunTitle2);
    }
    // Example: if tv_fun_desc2 is the first absent ID, the six checks before it pass and id holds
    // R.id.tv_fun_desc2. The message then reports a name like package:id/tv_fun_desc2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
