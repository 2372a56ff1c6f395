/*
 * Binds GameGiftFragment's views from a layout root into its fields, and sends clicks on the free
 * tab, recharge tab and my-gift-bag layout to the fragment's onClick through ButterKnife's
 * debouncing listener. unbind nulls those fields, detaches the click listeners, and can run only
 * once per binding.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameGiftFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  public GameGiftFragment target;

  /**
   * Views that have click listeners are kept so unbind can detach those listeners.
   */
  public View freeGiftView;

  public View rechargeGiftView;

  public View giftBagView;

  @UiThread
  public GameGiftFragment_ViewBinding(final GameGiftFragment target, View source) {
    this.target = target;

    target.mRecyclerViewGift = Utils.findRequiredViewAsType(source, R.id.recycler_view_gift, "field 'mRecyclerViewGift'", RecyclerView.class);
    target.mLlGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'mLlGift'", LinearLayout.class);
    // One lookup serves both the field assignment and the click wiring.
    View view = Utils.findRequiredView(source, R.id.tv_free_gift, "field 'mTvFreeGift' and method 'onClick'");
    target.mTvFreeGift = Utils.castView(view, R.id.tv_free_gift, "field 'mTvFreeGift'", TextView.class);
    freeGiftView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so quick repeated
    // taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewGiftTitleDot = Utils.findRequiredView(source, R.id.view_gift_title_dot, "field 'mViewGiftTitleDot'");
    view = Utils.findRequiredView(source, R.id.tv_recharge_gift, "field 'mTvRechargeGift' and method 'onClick'");
    target.mTvRechargeGift = Utils.castView(view, R.id.tv_recharge_gift, "field 'mTvRechargeGift'", TextView.class);
    rechargeGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewIndicatorFree = Utils.findRequiredView(source, R.id.view_indicator_free, "field 'mViewIndicatorFree'");
    target.mViewIndicatorRecharge = Utils.findRequiredView(source, R.id.view_indicator_recharge, "field 'mViewIndicatorRecharge'");
    // Bound only for its click; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.layout_my_gift_bag, "method 'onClick'");
    giftBagView = view;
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
    GameGiftFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewGift = null;
    target.mLlGift = null;
    target.mTvFreeGift = null;
    target.mViewGiftTitleDot = null;
    target.mTvRechargeGift = null;
    target.mViewIndicatorFree = null;
    target.mViewIndicatorRecharge = null;

    // Removing the listeners releases their reference to the fragment.
    freeGiftView.setOnClickListener(null);
    freeGiftView = null;
    rechargeGiftView.setOnClickListener(null);
    rechargeGiftView = null;
    giftBagView.setOnClickListener(null);
    giftBagView = null;
  }
}
