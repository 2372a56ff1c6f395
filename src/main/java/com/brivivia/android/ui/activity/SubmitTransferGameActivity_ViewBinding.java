/*
 * Connects four clickable views of SubmitTransferGameActivity to its onViewClicked through
 * debouncing listeners: the submit button, the source game row, the source account row and the
 * scheme row. No activity fields are assigned, because the activity reads its views through its
 * own binding object. unbind detaches all four listeners and may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SubmitTransferGameActivity_ViewBinding implements Unbinder {
  public SubmitTransferGameActivity target;

  /**
   * The four view fields exist only so unbind can remove the listeners set in the constructor.
   */
  public View viewSubmit;

  public View viewExitGame;

  public View viewExitChlAccount;

  public View viewScheme;

  @UiThread
  public SubmitTransferGameActivity_ViewBinding(final SubmitTransferGameActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, so the layout must contain all four
    // views.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exit_game, "method 'onViewClicked'");
    viewExitGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_exit_chl_account, "method 'onViewClicked'");
    viewExitChlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scheme, "method 'onViewClicked'");
    viewScheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // There are no activity view fields to clear here, so only this reference and the four
    // listeners are dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewExitGame.setOnClickListener(null);
    viewExitGame = null;
    viewExitChlAccount.setOnClickListener(null);
    viewExitChlAccount = null;
    viewScheme.setOnClickListener(null);
    viewScheme = null;
  }
}
