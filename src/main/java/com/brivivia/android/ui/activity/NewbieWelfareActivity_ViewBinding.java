/*
 * Wires NewbieWelfareActivity to its layout in the ButterKnife style. The constructor finds each
 * required view in source, casts it to the field's type and assigns it to the activity, and unbind
 * reverses that. The four clickable views get a DebouncingOnClickListener that forwards to the
 * activity's single onClick, which switches on the view id. Those views are also kept here so
 * unbind can detach their listeners. The constructor must run before the activity touches any
 * bound field, and unbind works only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.NewbieCouponListHView;
import com.brivivia.android.ui.widget.container.NewbieWelfareGridAppListView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewbieWelfareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  public NewbieWelfareActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also stored in the activity's
   * mBtnNewbieCouponGet.
   */
  public View couponGetView;

  public View appGiftGetView;

  public View bannerTipsView;

  public View bannerView;

  @UiThread
  public NewbieWelfareActivity_ViewBinding(final NewbieWelfareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source and names the field in its
    // message, so a layout mismatch fails at bind time instead of later as a null field.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
    target.mCollectionNewbieCoupon = Utils.findRequiredViewAsType(source, R.id.collection_newbie_coupon, "field 'mCollectionNewbieCoupon'", NewbieCouponListHView.class);
    // The description names both the field and the method because this view feeds
    // mBtnNewbieCouponGet and the onClick listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.btn_newbie_coupon_get, "field 'mBtnNewbieCouponGet' and method 'onClick'");
    target.mBtnNewbieCouponGet = Utils.castView(view, R.id.btn_newbie_coupon_get, "field 'mBtnNewbieCouponGet'", Button.class);
    couponGetView = view;
    // Debouncing ignores further clicks until the main thread has run a pass after the first, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCollectionAppList = Utils.findRequiredViewAsType(source, R.id.collection_app_list, "field 'mCollectionAppList'", NewbieWelfareGridAppListView.class);
    target.mTvCouponList = Utils.findRequiredViewAsType(source, R.id.tv_coupon_list, "field 'mTvCouponList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_app_gift_get, "field 'mBtnAppGiftGet' and method 'onClick'");
    target.mBtnAppGiftGet = Utils.castView(view, R.id.btn_app_gift_get, "field 'mBtnAppGiftGet'", Button.class);
    appGiftGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_banner_tips, "field 'mTvBannerTips' and method 'onClick'");
    target.mTvBannerTips = Utils.castView(view, R.id.tv_banner_tips, "field 'mTvBannerTips'", AlphaButton.class);
    bannerTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRuleTips = Utils.findRequiredViewAsType(source, R.id.tv_rule_tips, "field 'mTvRuleTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'mIvBanner' and method 'onClick'");
    target.mIvBanner = Utils.castView(view, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieWelfareActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mLayoutTitle = null;
    target.mViewScroll = null;
    target.mCollectionNewbieCoupon = null;
    target.mBtnNewbieCouponGet = null;
    target.mCollectionAppList = null;
    target.mTvCouponList = null;
    target.mBtnAppGiftGet = null;
    target.mTvBannerTips = null;
    target.mTvRuleTips = null;
    target.mIvBanner = null;

    // Listeners are removed from the retained views so they no longer reference the activity
    // through target.
    couponGetView.setOnClickListener(null);
    couponGetView = null;
    appGiftGetView.setOnClickListener(null);
    appGiftGetView = null;
    bannerTipsView.setOnClickListener(null);
    bannerTipsView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
  }
}
