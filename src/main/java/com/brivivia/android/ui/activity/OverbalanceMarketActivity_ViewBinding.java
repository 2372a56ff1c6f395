/*
 * Attaches click listeners on the rule icon and the record icon that forward to the market
 * activity's onClick, keeping each view so the listener can be removed on unbind. Both ids are
 * required in the layout.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 超值捡漏
 */
public class OverbalanceMarketActivity_ViewBinding implements Unbinder {
  public OverbalanceMarketActivity target;

  public View viewShare;

  public View viewApplyRecord;

  @UiThread
  public OverbalanceMarketActivity_ViewBinding(OverbalanceMarketActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_share, "method 'onClick'");
    viewShare = view;
    // ButterKnife's DebouncingOnClickListener drops a repeated click that arrives while the
    // previous one is still being handled, so a double tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_apply_record, "method 'onClick'");
    viewApplyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of dereferencing the
    // already-nulled views below.
    target = null;

    // The stored views are used because the activity has no fields for these icons; removing the
    // listeners drops the references to the activity.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewApplyRecord.setOnClickListener(null);
    viewApplyRecord = null;
  }
}
