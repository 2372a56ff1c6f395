/*
 * Gives typed, non-null access to the views of the app_cloud_buy_device layout so callers never
 * look them up by ID themselves. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by ID in a fixed order, wraps the three included
 * sub-layouts in their own binding classes and hands everything to the constructor. The first ID
 * that cannot be found stops the lookup and raises a NullPointerException that names it. Once
 * built, the object only holds final references and never reads the tree again, so views replaced
 * later are not reflected here.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.cloud.view.CloudDeviceGoodsHView;

/** @noinspection unchecked, RedundantSuppression */
public final class AppCloudBuyDeviceBinding implements ViewBinding {
  /**
   * Root of the layout, the same view that was given to bind. bind casts it to RelativeLayout, so
   * a layout with a different root type fails with a ClassCastException instead of the missing-ID
   * message.
   */
  @NonNull public final RelativeLayout rootView;

  /**
   * Bound from R.id.cloud_device_goods_view. goodsView below is a separate lookup of
   * R.id.goods_view, so the two fields can point at different views and both IDs must be present.
   */
  @NonNull public final CloudDeviceGoodsHView cloudDeviceGoodsView;

  @NonNull public final ImageView ivAdd;

  @NonNull public final ImageView ivArrowRight;

  @NonNull public final ImageView ivJianshao;

  @NonNull public final LinearLayout layoutBottom;

  @NonNull public final RelativeLayout layoutBuyCount;

  @NonNull public final LinearLayout layoutContent;

  @NonNull public final RelativeLayout layoutOvertime;

  /**
   * Binding for the included pay-type layout. bind passes this same object to layoutPayMethod, so
   * both fields refer to one instance.
   */
  @NonNull public final AppViewPayTypeBinding layoutPayType;

  @NonNull public final RelativeLayout layoutSelectDevice;

  /**
   * Binding for the included pay-button layout, the same instance that layoutPayButtons holds.
   */
  @NonNull public final AppSubviewPayButtonBinding layoutSubviewPay;

  /**
   * Binding for the included title bar, shared as one instance with layoutTitleBar.
   */
  @NonNull public final AppViewTitleBarSubBinding layoutTitle;

  @NonNull public final View line;

  @NonNull public final View lineBuy;

  @NonNull public final View linePay;

  @NonNull public final TextView tvDeviceNum;

  @NonNull public final TextView tvOvertime;

  @NonNull public final TextView tvPrice;

  @NonNull public final TextView tvSelectDeviceName;

  @NonNull public final NestedScrollView viewScroll;

  /**
   * Looked up by R.id.goods_view, independently of cloudDeviceGoodsView.
   */
  @NonNull
  public final CloudDeviceGoodsHView goodsView;

  /**
   * Found under R.id.iv_reduce, an ID distinct from the one used for ivJianshao, so the layout
   * must contain both views or bind throws.
   */
  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout layoutDeviceHeader;

  /**
   * Gets no lookup of its own: bind hands over the binding it already built for
   * R.id.layout_subview_pay, so this is the same object as layoutSubviewPay.
   */
  @NonNull
  public final AppSubviewPayButtonBinding layoutPayButtons;

  /**
   * Same object as layoutPayType; no separate ID is resolved for it.
   */
  @NonNull
  public final AppViewPayTypeBinding layoutPayMethod;

  /**
   * Same object as layoutTitle, built once from R.id.layout_title.
   */
  @NonNull
  public final AppViewTitleBarSubBinding layoutTitleBar;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View viewDeviceDivider;

  /**
   * Only stores references and does no lookups or checks. A caller other than bind must supply
   * every view itself and keep this argument order; many neighbouring parameters share a type, so
   * a swap would still compile.
   */
  public AppCloudBuyDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull CloudDeviceGoodsHView cloudDeviceGoodsView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivJianshao,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutBuyCount,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout layoutOvertime,
      @NonNull AppViewPayTypeBinding layoutPayType, @NonNull RelativeLayout layoutSelectDevice,
      @NonNull AppSubviewPayButtonBinding layoutSubviewPay,
      @NonNull AppViewTitleBarSubBinding layoutTitle, @NonNull View line, @NonNull View lineBuy,
      @NonNull View linePay, @NonNull TextView tvDeviceNum, @NonNull TextView tvOvertime,
      @NonNull TextView tvPrice, @NonNull TextView tvSelectDeviceName,
      @NonNull NestedScrollView viewScroll,
      @NonNull CloudDeviceGoodsHView goodsView, @NonNull ImageView ivReduce,
      @NonNull LinearLayout layoutDeviceHeader,
      @NonNull AppSubviewPayButtonBinding layoutPayButtons,
      @NonNull AppViewPayTypeBinding layoutPayMethod,
      @NonNull AppViewTitleBarSubBinding layoutTitleBar, @NonNull TextView tvBuyCount,
      @NonNull TextView tvDeviceName, @NonNull TextView tvPriceDesc,
      @NonNull TextView tvTotalPrice, @NonNull View viewDeviceDivider) {
    this.rootView = rootView;
    this.cloudDeviceGoodsView = cloudDeviceGoodsView;
    this.ivAdd = ivAdd;
    this.ivArrowRight = ivArrowRight;
    this.ivJianshao = ivJianshao;
    this.layoutBottom = layoutBottom;
    this.layoutBuyCount = layoutBuyCount;
    this.layoutContent = layoutContent;
    this.layoutOvertime = layoutOvertime;
    this.layoutPayType = layoutPayType;
    this.layoutSelectDevice = layoutSelectDevice;
    this.layoutSubviewPay = layoutSubviewPay;
    this.layoutTitle = layoutTitle;
    this.line = line;
    this.lineBuy = lineBuy;
    this.linePay = linePay;
    this.tvDeviceNum = tvDeviceNum;
    this.tvOvertime = tvOvertime;
    this.tvPrice = tvPrice;
    this.tvSelectDeviceName = tvSelectDeviceName;
    this.viewScroll = viewScroll;
    this.goodsView = goodsView;
    this.ivReduce = ivReduce;
    this.layoutDeviceHeader = layoutDeviceHeader;
    this.layoutPayButtons = layoutPayButtons;
    this.layoutPayMethod = layoutPayMethod;
    this.layoutTitleBar = layoutTitleBar;
    this.tvBuyCount = tvBuyCount;
    this.tvDeviceName = tvDeviceName;
    this.tvPriceDesc = tvPriceDesc;
    this.tvTotalPrice = tvTotalPrice;
    this.viewDeviceDivider = viewDeviceDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container. Use the
   * three-argument form when the view is going into a known parent.
   */
  @NonNull
  public static AppCloudBuyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCloudBuyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. Passing false makes inflate return
    // the layout's own root instead of parent, and bind needs that root.
    View root = inflater.inflate(R.layout.app_cloud_buy_device, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The view is added
    // before bind runs, so a missing ID throws after the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCloudBuyDeviceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labelled block on null, and the return at its end is reached
    // only when every lookup succeeds. Lookups run in the order below, so when several views are
    // missing only the first one is reported.
    missingId: {
      id = R.id.cloud_device_goods_view;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID. The result is cast to the variable's type, so a view of another class under this ID
      // throws ClassCastException rather than the missing-ID message.
      CloudDeviceGoodsHView cloudDeviceGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (cloudDeviceGoodsView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_jianshao;
      ImageView ivJianshao = ViewBindings.findChildViewById(rootView, id);
      if (ivJianshao == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_buy_count;
      RelativeLayout layoutBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyCount == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_overtime;
      RelativeLayout layoutOvertime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOvertime == null) {
        break missingId;
      }

      id = R.id.layout_pay_type;
      // Included layouts are first found as plain Views and then passed to their own binding's
      // bind. The field stores that binding, not the raw View.
      View layoutPayType = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayType == null) {
        break missingId;
      }
      AppViewPayTypeBinding binding_layoutPayType = AppViewPayTypeBinding.bind(layoutPayType);

      id = R.id.layout_select_device;
      RelativeLayout layoutSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDevice == null) {
        break missingId;
      }

      id = R.id.layout_subview_pay;
      View layoutSubviewPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubviewPay == null) {
        break missingId;
      }
      AppSubviewPayButtonBinding binding_layoutSubviewPay = AppSubviewPayButtonBinding.bind(layoutSubviewPay);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      AppViewTitleBarSubBinding binding_layoutTitle = AppViewTitleBarSubBinding.bind(layoutTitle);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_buy;
      View lineBuy = ViewBindings.findChildViewById(rootView, id);
      if (lineBuy == null) {
        break missingId;
      }

      id = R.id.line_pay;
      View linePay = ViewBindings.findChildViewById(rootView, id);
      if (linePay == null) {
        break missingId;
      }

      id = R.id.tv_device_num;
      TextView tvDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNum == null) {
        break missingId;
      }

      id = R.id.tv_overtime;
      TextView tvOvertime = ViewBindings.findChildViewById(rootView, id);
      if (tvOvertime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_select_device_name;
      TextView tvSelectDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDeviceName == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.goods_view;
      CloudDeviceGoodsHView goodsView = ViewBindings.findChildViewById(rootView, id);
      if (goodsView == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.layout_device_header;
      LinearLayout layoutDeviceHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceHeader == null) {
        break missingId;
      }

      id = R.id.tv_buy_count;
      TextView tvBuyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.view_device_divider;
      View viewDeviceDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceDivider == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a root that is not a RelativeLayout
      // throws ClassCastException here. Three bindings are passed twice, so each fills two fields
      // with the same object.
      return new AppCloudBuyDeviceBinding((RelativeLayout) rootView, cloudDeviceGoodsView, ivAdd,
          ivArrowRight, ivJianshao, layoutBottom, layoutBuyCount, layoutContent, layoutOvertime,
          binding_layoutPayType, layoutSelectDevice, binding_layoutSubviewPay, binding_layoutTitle,
          line, lineBuy, linePay, tvDeviceNum, tvOvertime, tvPrice, tvSelectDeviceName, viewScroll,
          goodsView, ivReduce, layoutDeviceHeader, binding_layoutSubviewPay, binding_layoutPayType,
          binding_layoutTitle, tvBuyCount, tvDeviceName, tvPriceDesc, tvTotalPrice,
          viewDeviceDivider);
    }
    // Reached only through a break. getResourceName turns the failing ID into a readable name such
    // as com.brivivia.android:id/iv_add for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException even though nothing null is
    // dereferenced. Code that wants to recover from a mismatched layout has to catch that type or
    // a supertype around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
