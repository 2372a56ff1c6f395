/*
 * Butter Knife binding for TransferHistoryDetailActivity. It attaches a debounced click listener
 * to the service button that forwards to target.onViewClicked, and unbind removes it.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferHistoryDetailActivity_ViewBinding implements Unbinder {
  public TransferHistoryDetailActivity target;

  public View serviceButton;

  @UiThread
  public TransferHistoryDetailActivity_ViewBinding(final TransferHistoryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    serviceButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw instead of touching the released button
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    serviceButton.setOnClickListener(null);
    serviceButton = null;
  }
}
