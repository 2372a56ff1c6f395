/*
 * Wraps an already-inflated game-info module view and exposes nine of its children as typed
 * fields: an app icon, two container layouts, a RecyclerView and five text views. The view must
 * come from the caller, since only bind is offered. bind searches the nine ids in a fixed order,
 * and the first one absent ends the search with a NullPointerException naming that id. getRoot
 * hands back the same root bind was given, cast to LinearLayout.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppModuleGameInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout onlineCelebrityLayout;

  @NonNull
  public final LinearLayout welfareSupportLayout;

  /**
   * Found by id only; this binding sets no adapter or layout manager on the list, so whoever fills
   * it must do so.
   */
  @NonNull
  public final RecyclerView onlineCelebrityIconList;

  @NonNull
  public final TextView onlineCelebrity;

  @NonNull
  public final TextView supportCoin;

  @NonNull
  public final TextView supportCoupon;

  @NonNull
  public final TextView supportDianquan;

  @NonNull
  public final TextView supportWelfare;

  public AppModuleGameInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon,
      @NonNull LinearLayout onlineCelebrityLayout, @NonNull LinearLayout welfareSupportLayout,
      @NonNull RecyclerView onlineCelebrityIconList, @NonNull TextView onlineCelebrity,
      @NonNull TextView supportCoin, @NonNull TextView supportCoupon,
      @NonNull TextView supportDianquan, @NonNull TextView supportWelfare) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.onlineCelebrityLayout = onlineCelebrityLayout;
    this.welfareSupportLayout = welfareSupportLayout;
    this.onlineCelebrityIconList = onlineCelebrityIconList;
    this.onlineCelebrity = onlineCelebrity;
    this.supportCoin = supportCoin;
    this.supportCoupon = supportCoupon;
    this.supportDianquan = supportDianquan;
    this.supportWelfare = supportWelfare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppModuleGameInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks to the code after it with id still holding the id
    // just tried, while full success returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.iv_app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.layout_online_celebrity;
      LinearLayout onlineCelebrityLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlineCelebrityLayout == null) {
        break missingId;
      }

      id = R.id.layout_welfare_support;
      LinearLayout welfareSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (welfareSupportLayout == null) {
        break missingId;
      }

      // The list is looked up after both container layouts, so if the list and the welfare-support
      // layout were both absent, the error would name the layout.
      id = R.id.rv_online_celebrity_icon_list;
      RecyclerView onlineCelebrityIconList = ViewBindings.findChildViewById(rootView, id);
      if (onlineCelebrityIconList == null) {
        break missingId;
      }

      id = R.id.tv_online_celebrity;
      TextView onlineCelebrity = ViewBindings.findChildViewById(rootView, id);
      if (onlineCelebrity == null) {
        break missingId;
      }

      id = R.id.tv_support_coin;
      TextView supportCoin = ViewBindings.findChildViewById(rootView, id);
      if (supportCoin == null) {
        break missingId;
      }

      id = R.id.tv_support_coupon;
      TextView supportCoupon = ViewBindings.findChildViewById(rootView, id);
      if (supportCoupon == null) {
        break missingId;
      }

      id = R.id.tv_support_dianquan;
      TextView supportDianquan = ViewBindings.findChildViewById(rootView, id);
      if (supportDianquan == null) {
        break missingId;
      }

      id = R.id.tv_support_welfare;
      TextView supportWelfare = ViewBindings.findChildViewById(rootView, id);
      if (supportWelfare == null) {
        break missingId;
      }

      // A root of another type than LinearLayout passes every lookup and fails only at this cast,
      // with ClassCastException.
      return new AppModuleGameInfoBinding((LinearLayout) rootView, appIcon, onlineCelebrityLayout,
          welfareSupportLayout, onlineCelebrityIconList, onlineCelebrity, supportCoin,
          supportCoupon, supportDianquan, supportWelfare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name in the package:type/entry form that Resources.getResourceName
    // returns, for example one ending in id/iv_app_icon when the icon is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
