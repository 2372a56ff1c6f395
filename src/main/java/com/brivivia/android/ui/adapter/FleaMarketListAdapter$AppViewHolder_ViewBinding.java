/*
 * Wires the views of one trading-market row into the public fields of an AppViewHolder and clears
 * them again. The constructor looks up each view by id in the inflated row and stores it on the
 * holder. unbind then nulls the same fields and the stored target. So unbind must come after
 * construction and may run only once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.Utils;

public class FleaMarketListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled; unbind sets it to null, and a null value is how a second
   * unbind is detected.
   */
  public FleaMarketListAdapter.AppViewHolder target;

  @UiThread
  public FleaMarketListAdapter$AppViewHolder_ViewBinding(FleaMarketListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the ButterKnife helper, which throws when the id is missing from the row
    // layout and names the field in the message. Adding a holder field means adding a line here
    // and a matching line in unbind.
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvAppTypeClass = Utils.findRequiredViewAsType(source, R.id.tv_app_type_class, "field 'mTvAppTypeClass'", TextView.class);
    target.mTvAppFileSize = Utils.findRequiredViewAsType(source, R.id.tv_app_file_size, "field 'mTvAppFileSize'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtnBuy'", AlphaButton.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The divider is fetched as a plain View, so no type cast is checked for it.
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FleaMarketListAdapter.AppViewHolder target = this.target;
    // A cleared target means unbind already ran, and the exception rejects the repeated call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvAppIcon = null;
    target.mTvScore = null;
    target.mLayoutScore = null;
    target.mTvAppName = null;
    target.mTvAppTypeClass = null;
    target.mTvAppFileSize = null;
    target.mTvDesc = null;
    target.mBtnBuy = null;
    target.mTvPrice = null;
    target.mVLine = null;
    target.mTvSuffixTag = null;
  }
}
