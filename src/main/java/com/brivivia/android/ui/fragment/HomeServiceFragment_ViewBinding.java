/*
 * Binds a HomeServiceFragment to the views of its inflated layout and undoes that binding. The
 * constructor finds each required view by id in source, casts it to the field's type and stores it
 * on the target. Ten of these views (eight numbered layouts, the my-list button and the
 * human-service layout) also get a debouncing click listener that forwards to
 * target.onViewClicked, and this object keeps each of them in its own field. unbind reverses the
 * work: it nulls every target field, then clears and drops each kept listener view. The
 * constructor must run on the UI thread before the fragment uses its fields, and unbind may run
 * only once.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeServiceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public HomeServiceFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on. The other nine
   * view fields below serve the same purpose.
   */
  public View layout1View;

  public View layout2View;

  public View layout3View;

  public View layout4View;

  public View layout5View;

  public View layout6View;

  public View layout7View;

  public View layout8View;

  public View myListButtonView;

  public View humanServiceLayoutView;

  @UiThread
  public HomeServiceFragment_ViewBinding(final HomeServiceFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each block stores it in its own field before the
    // next lookup overwrites it.
    View view;
    // findRequiredView fails with an error that quotes this field-and-method description when
    // source lacks the id. A layout missing any of these ids therefore stops binding here rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.layout1, "field 'mLayout1' and method 'onViewClicked'");
    // castView checks the found view against AlphaLinearLaoyut and reports the field name if the
    // type does not match.
    target.mLayout1 = Utils.castView(view, R.id.layout1, "field 'mLayout1'", AlphaLinearLaoyut.class);
    layout1View = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once. All ten handlers share one method and pass the
    // clicked view, so the fragment has to tell them apart, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layouts 2 through 8 repeat the layout1 steps; only the id, the target field and the kept
    // view field change.
    view = Utils.findRequiredView(source, R.id.layout2, "field 'mLayout2' and method 'onViewClicked'");
    target.mLayout2 = Utils.castView(view, R.id.layout2, "field 'mLayout2'", AlphaLinearLaoyut.class);
    layout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout3, "field 'mLayout3' and method 'onViewClicked'");
    target.mLayout3 = Utils.castView(view, R.id.layout3, "field 'mLayout3'", AlphaLinearLaoyut.class);
    layout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout4, "field 'mLayout4' and method 'onViewClicked'");
    target.mLayout4 = Utils.castView(view, R.id.layout4, "field 'mLayout4'", AlphaLinearLaoyut.class);
    layout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout5, "field 'mLayout5' and method 'onViewClicked'");
    target.mLayout5 = Utils.castView(view, R.id.layout5, "field 'mLayout5'", AlphaLinearLaoyut.class);
    layout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout6, "field 'mLayout6' and method 'onViewClicked'");
    target.mLayout6 = Utils.castView(view, R.id.layout6, "field 'mLayout6'", AlphaLinearLaoyut.class);
    layout6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout7, "field 'mLayout7' and method 'onViewClicked'");
    target.mLayout7 = Utils.castView(view, R.id.layout7, "field 'mLayout7'", AlphaLinearLaoyut.class);
    layout7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout8, "field 'mLayout8' and method 'onViewClicked'");
    target.mLayout8 = Utils.castView(view, R.id.layout8, "field 'mLayout8'", AlphaLinearLaoyut.class);
    layout8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The my-list button is cast to AlphaButton instead of AlphaLinearLaoyut, but is otherwise
    // bound like the layouts.
    view = Utils.findRequiredView(source, R.id.btn_my_list, "field 'mBtnMyList' and method 'onViewClicked'");
    target.mBtnMyList = Utils.castView(view, R.id.btn_my_list, "field 'mBtnMyList'", AlphaButton.class);
    myListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The human-service layout is also routed to the same onViewClicked, so it too must be handled
    // by view id there.
    view = Utils.findRequiredView(source, R.id.layout_human_service, "field 'mLayoutHumanService' and method 'onViewClicked'");
    target.mLayoutHumanService = Utils.castView(view, R.id.layout_human_service, "field 'mLayoutHumanService'", AlphaLinearLaoyut.class);
    humanServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are looked up and cast in one step with no listener. unbind therefore
    // only has to null their target fields for them.
    target.mTvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'mTvOnlineTime'", TextView.class);
    target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
    target.mBtBack = Utils.findRequiredViewAsType(source, R.id.btn_titlebar_back, "field 'mBtBack'", ImageView.class);
    target.mIvServiceBanner = Utils.findRequiredViewAsType(source, R.id.iv_service_banner, "field 'mIvServiceBanner'", ImageView.class);
    target.mRlServiceBanner = Utils.findRequiredViewAsType(source, R.id.rl_service_banner, "field 'mRlServiceBanner'", RelativeLayout.class);
    target.mTvServiceBannerTime = Utils.findRequiredViewAsType(source, R.id.tv_service_banner_time, "field 'mTvServiceBannerTime'", TextView.class);
    target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
    target.mLlQqServiceMenu = Utils.findRequiredViewAsType(source, R.id.ll_qq_service_menu, "field 'mLlQqServiceMenu'", LinearLayout.class);
    // mLayoutVipCustomer and mVipCustomerRedPoint are taken as plain View with no cast, so any
    // view type at these ids is accepted.
    target.mLayoutVipCustomer = Utils.findRequiredView(source, R.id.layout_vip_customer, "field 'mLayoutVipCustomer'");
    target.mIvVipCustomerIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_customer_icon, "field 'mIvVipCustomerIcon'", ImageView.class);
    target.mTvVipCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_vip_customer_title, "field 'mTvVipCustomerName'", TextView.class);
    target.mVipCustomerRedPoint = Utils.findRequiredView(source, R.id.vip_customer_red_point, "field 'mVipCustomerRedPoint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field clearing below continue after this.target has
    // already been set to null.
    HomeServiceFragment target = this.target;
    // A repeated unbind throws here, before it could reach the listener view fields that the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the fragment is nulled, so the fragment holds no view from this layout
    // after unbinding.
    target.mLayout1 = null;
    target.mLayout2 = null;
    target.mLayout3 = null;
    target.mLayout4 = null;
    target.mLayout5 = null;
    target.mLayout6 = null;
    target.mLayout7 = null;
    target.mLayout8 = null;
    target.mBtnMyList = null;
    target.mLayoutHumanService = null;
    target.mTvOnlineTime = null;
    target.mTvTitlebarName = null;
    target.mBtBack = null;
    target.mIvServiceBanner = null;
    target.mRlServiceBanner = null;
    target.mTvServiceBannerTime = null;
    target.mLlMenu = null;
    target.mLlQqServiceMenu = null;
    target.mLayoutVipCustomer = null;
    target.mIvVipCustomerIcon = null;
    target.mTvVipCustomerName = null;
    target.mVipCustomerRedPoint = null;

    // Each anonymous handler refers to the fragment, so removing the listeners breaks the link
    // from the views back to it.
    layout1View.setOnClickListener(null);
    layout1View = null;
    layout2View.setOnClickListener(null);
    layout2View = null;
    layout3View.setOnClickListener(null);
    layout3View = null;
    layout4View.setOnClickListener(null);
    layout4View = null;
    layout5View.setOnClickListener(null);
    layout5View = null;
    layout6View.setOnClickListener(null);
    layout6View = null;
    layout7View.setOnClickListener(null);
    layout7View = null;
    layout8View.setOnClickListener(null);
    layout8View = null;
    myListButtonView.setOnClickListener(null);
    myListButtonView = null;
    humanServiceLayoutView.setOnClickListener(null);
    humanServiceLayoutView = null;
  }
}
