/*
 * Butter Knife binding for TransferGameDetailActivity. The constructor finds the apply and service
 * buttons and attaches debounced click listeners that forward to target.onViewClicked. unbind
 * detaches both listeners and clears the references.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TransferGameDetailActivity_ViewBinding implements Unbinder {
  public TransferGameDetailActivity target;

  public View applyButton;

  public View serviceButton;

  @UiThread
  public TransferGameDetailActivity_ViewBinding(final TransferGameDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    applyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    applyButton.setOnClickListener(null);
    applyButton = null;
    serviceButton.setOnClickListener(null);
    serviceButton = null;
  }
}
