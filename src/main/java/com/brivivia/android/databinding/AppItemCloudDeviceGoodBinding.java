/*
 * Binds the app_item_cloud_device_good layout, a FrameLayout root holding an ImageView, two
 * content containers and five text views, into one object of final fields. Both inflate overloads
 * inflate the layout unattached, optionally add it to the parent, then hand the tree to bind. bind
 * can also be used on a view inflated elsewhere.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppItemCloudDeviceGoodBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvTopTag;

  /**
   * Takes views that are already resolved. Code that calls it directly skips the id checks in
   * bind, so the non-null promise of the fields then rests on the caller.
   */
  public AppItemCloudDeviceGoodBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackground, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvDayNum, @NonNull TextView tvDesc,
      @NonNull TextView tvMoney, @NonNull TextView tvRealMoney, @NonNull TextView tvTopTag) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.tvDayNum = tvDayNum;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvRealMoney = tvRealMoney;
    this.tvTopTag = tvTopTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCloudDeviceGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCloudDeviceGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_cloud_device_good, parent, false);
    // Adding after inflation, instead of passing true to the inflater, keeps root equal to the
    // inflated layout that bind needs; with attachToRoot true, LayoutInflater returns the parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCloudDeviceGoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches below rootView for the id; the first miss leaves the labeled block
      // with id still set to that view's id.
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_real_money;
      TextView tvRealMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRealMoney == null) {
        break missingId;
      }

      id = R.id.tv_top_tag;
      TextView tvTopTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTag == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new AppItemCloudDeviceGoodBinding((FrameLayout) rootView, ivBackground, llContent,
          rlContent, tvDayNum, tvDesc, tvMoney, tvRealMoney, tvTopTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name: for example, an absent tv_real_money yields a
    // message ending in id/tv_real_money.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
