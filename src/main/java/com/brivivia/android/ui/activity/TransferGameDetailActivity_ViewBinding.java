package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import app.bind.ClickAction;
import app.bind.ViewFinder;

/**
 * Routes both buttons to onViewClicked and keeps the views so unbind can detach their listeners.
 */
public class TransferGameDetailActivity_ViewBinding implements Unbinder {
  public TransferGameDetailActivity target;

  public View applyButton;

  public View serviceButton;

  @UiThread
  public TransferGameDetailActivity_ViewBinding(final TransferGameDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    applyButton = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void onAction(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    serviceButton = view;
    view.setOnClickListener(new ClickAction() {
      @Override
      public void onAction(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    applyButton.setOnClickListener(null);
    applyButton = null;
    serviceButton.setOnClickListener(null);
    serviceButton = null;
  }
}
