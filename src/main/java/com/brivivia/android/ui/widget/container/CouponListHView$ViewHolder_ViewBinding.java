/*
 * Butter Knife binding for CouponListHView.ViewHolder. The constructor looks up twelve child views
 * of the inflated item by id and stores each one, type-checked, in the matching public field of
 * the holder. unbind later sets those same fields to null. The holder's own constructor triggers
 * this class through ButterKnife.bind, so the fields are ready as soon as the holder exists.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class CouponListHView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public CouponListHView.ViewHolder target;

  @UiThread
  public CouponListHView$ViewHolder_ViewBinding(CouponListHView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.mIvCornerTag = Utils.findRequiredViewAsType(source, R.id.iv_corner_tag, "field 'mIvCornerTag'", ImageView.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    target.mViewProgress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'mViewProgress'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", RelativeLayout.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'mTvFinishTime'", TextView.class);
    target.mBtnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'mBtnGo'", AlphaButton.class);
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListHView.ViewHolder target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a later call fails at the check above.
    this.target = null;

    target.mIvCornerTag = null;
    target.mTvCoin = null;
    target.mTvValue = null;
    target.mViewProgress = null;
    target.mTvProgress = null;
    target.mLayoutProgress = null;
    target.mTvLimit = null;
    target.mTvTime = null;
    target.mIvIcon = null;
    target.mTvFinishTime = null;
    target.mBtnGo = null;
    target.mLayoutContainer = null;
  }
}
