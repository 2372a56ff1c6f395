/*
 * Binds the submit button to ExchangeCodeActivity.onViewClicked through a debouncing click
 * listener, and unbind removes that listener and both references.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class ExchangeCodeActivity_ViewBinding implements Unbinder {
  public ExchangeCodeActivity target;

  public View submitView;

  @UiThread
  public ExchangeCodeActivity_ViewBinding(ExchangeCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if btn_submit is missing from the layout; the text names the bound method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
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
    ExchangeCodeActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener drops the view's reference back to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
