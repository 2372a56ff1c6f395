/*
 * Wires YoungModeCloseActivity to its layout. The close button is found by id, cast to AlphaButton
 * and given a debouncing click listener that calls onViewClicked, and the password field is bound
 * by id. unbind nulls both fields and removes the button's listener, and it throws
 * IllegalStateException if called twice.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YoungModeCloseActivity_ViewBinding implements Unbinder {
  public YoungModeCloseActivity target;

  public View closeView;

  @UiThread
  public YoungModeCloseActivity_ViewBinding(YoungModeCloseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'onViewClicked'");
    target.mBtnClose = Utils.castView(view, R.id.btn_close, "field 'mBtnClose'", AlphaButton.class);
    // Kept so unbind can detach the listener, which holds the activity through target.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungModeCloseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnClose = null;
    target.mEtPwd = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
