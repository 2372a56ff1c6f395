/*
 * Wires the single price label of a price-range row into the holder's field and clears it again.
 * The constructor must run before unbind, and unbind may run only once because it nulls the target
 * that it checks.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class FleaMarketPriceRangeAdapter$Holder_ViewBinding implements Unbinder {
  public FleaMarketPriceRangeAdapter.Holder target;

  @UiThread
  public FleaMarketPriceRangeAdapter$Holder_ViewBinding(FleaMarketPriceRangeAdapter.Holder target,
      View source) {
    this.target = target;

    // Throws when the row layout lacks this id.
    target.mTvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'mTvPriceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FleaMarketPriceRangeAdapter.Holder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvPriceName = null;
  }
}
