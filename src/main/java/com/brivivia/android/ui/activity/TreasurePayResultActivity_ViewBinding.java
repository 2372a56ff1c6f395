/*
 * Butter Knife binding for TreasurePayResultActivity. The constructor injects six TextViews and
 * two AlphaButtons into the activity's fields. For each button it also keeps the view and attaches
 * a debounced listener that forwards to target.onClick. unbind reverses both, nulling the injected
 * fields and detaching the listeners.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TreasurePayResultActivity_ViewBinding implements Unbinder {
  public TreasurePayResultActivity target;

  public View completeButton;

  public View checkHistoryButton;

  @UiThread
  public TreasurePayResultActivity_ViewBinding(TreasurePayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so layout mismatches fail when the binding is created.
    target.mTvProductOpenNum = Utils.findRequiredViewAsType(source, R.id.tv_product_open_num, "field 'mTvProductOpenNum'", TextView.class);
    target.mTvProductId = Utils.findRequiredViewAsType(source, R.id.tv_product_id, "field 'mTvProductId'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    target.mTvTreasureCodeNums = Utils.findRequiredViewAsType(source, R.id.tv_treasure_code_nums, "field 'mTvTreasureCodeNums'", TextView.class);
    target.mTvIntegration = Utils.findRequiredViewAsType(source, R.id.tv_integration, "field 'mTvIntegration'", TextView.class);
    // Each button is looked up once as a plain View so it can take the listener. The same view is
    // then cast into the activity's AlphaButton field.
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'mBtComplete' and method 'onClick'");
    target.mBtComplete = Utils.castView(view, R.id.bt_complete, "field 'mBtComplete'", AlphaButton.class);
    // Kept here so unbind can detach the listener after the activity's field is cleared.
    completeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_check_history, "field 'mBtCheckHistory' and method 'onClick'");
    target.mBtCheckHistory = Utils.castView(view, R.id.bt_check_history, "field 'mBtCheckHistory'", AlphaButton.class);
    checkHistoryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local variable so the fields can still be cleared after this.target is set to
    // null.
    TreasurePayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the injected views so the activity holds no references to them after unbinding.
    target.mTvProductOpenNum = null;
    target.mTvProductId = null;
    target.mTvDate = null;
    target.mTvBuyNum = null;
    target.mTvTreasureCodeNums = null;
    target.mTvIntegration = null;
    target.mBtComplete = null;
    target.mBtCheckHistory = null;

    // Removes the listeners, which reference target, then drops the button references.
    completeButton.setOnClickListener(null);
    completeButton = null;
    checkHistoryButton.setOnClickListener(null);
    checkHistoryButton = null;
  }
}
