/*
 * Binds the views of a treasure-detail layout onto fields of the target activity and routes two of
 * them, the buy-code button and the my-treasure row, to the activity's onClick. The constructor
 * looks up every view by id in the given source view and writes it into the target. The two
 * clickable views are also kept in this object, so unbind can detach their listeners after the
 * target's fields are cleared. unbind nulls every bound field and may run only once per binding.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SeizeTreasureDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared, which unbind checks first.
   */
  public SeizeTreasureDetailActivity target;

  /**
   * Kept here, not read back from the target, because unbind nulls target.mBtBuyCode before it
   * removes this view's click listener.
   */
  public View buyCodeView;

  public View myTreasureView;

  @UiThread
  public SeizeTreasureDetailActivity_ViewBinding(SeizeTreasureDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is absent from
    // source or the view is of another type, so the layout must contain every id bound here.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", CanControlScrollSwipeRefreshLayout.class);
    target.mStickynavlayout = Utils.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'mStickynavlayout'", StickyNavLayout.class);
    target.mLayoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayoutTop'");
    target.mLayoutTitleBar = Utils.findRequiredView(source, R.id.layout_titlebar, "field 'mLayoutTitleBar'");
    target.mIdStickynavlayoutIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'", SimpleViewPagerIndicator.class);
    target.mIdStickynavlayoutViewgroup = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewgroup, "field 'mIdStickynavlayoutViewgroup'", ViewPager.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ImageView.class);
    View view;
    // Looked up once as a plain View so the same instance can serve both as the field, after the
    // cast below, and as the click source.
    view = Utils.findRequiredView(source, R.id.bt_buy_code, "field 'mBtBuyCode' and method 'onClick'");
    target.mBtBuyCode = Utils.castView(view, R.id.bt_buy_code, "field 'mBtBuyCode'", AlphaButton.class);
    buyCodeView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been handled, so a fast double tap buys only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both listeners call the same target.onClick, so the activity must tell the two views
        // apart by their ids.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_treasure, "field 'mLlMyTreasure' and method 'onClick'");
    target.mLlMyTreasure = Utils.castView(view, R.id.ll_my_treasure, "field 'mLlMyTreasure'", LinearLayout.class);
    myTreasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mTvMyCodes = Utils.findRequiredViewAsType(source, R.id.tv_my_codes, "field 'mTvMyCodes'", TextView.class);
    target.mTvTreasureTitle = Utils.findRequiredViewAsType(source, R.id.tv_treasure_title, "field 'mTvTreasureTitle'", TextView.class);
    target.mTvProductOpenNum = Utils.findRequiredViewAsType(source, R.id.tv_product_open_num, "field 'mTvProductOpenNum'", TextView.class);
    target.mTvProductStatus = Utils.findRequiredViewAsType(source, R.id.tv_product_status, "field 'mTvProductStatus'", TextView.class);
    target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeizeTreasureDetailActivity target = this.target;
    // A second unbind, or one after a failed construction, throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mStickynavlayout = null;
    target.mLayoutTop = null;
    target.mLayoutTitleBar = null;
    target.mIdStickynavlayoutIndicator = null;
    target.mIdStickynavlayoutViewgroup = null;
    target.mBanner = null;
    target.mBtBuyCode = null;
    target.mLlMyTreasure = null;
    target.mProgressBar = null;
    target.mTvProgress = null;
    target.mTvMyCodes = null;
    target.mTvTreasureTitle = null;
    target.mTvProductOpenNum = null;
    target.mTvProductStatus = null;
    target.mTvSuffixTag = null;

    // Listeners are removed through the stored views so the anonymous listeners, which capture the
    // target, no longer keep the activity reachable from the view tree.
    buyCodeView.setOnClickListener(null);
    buyCodeView = null;
    myTreasureView.setOnClickListener(null);
    myTreasureView = null;
  }
}
