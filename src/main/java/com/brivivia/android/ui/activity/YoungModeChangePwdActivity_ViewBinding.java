/*
 * Wires YoungModeChangePwdActivity to its layout by filling five view fields by id. The
 * find-password row and the confirm button each get a click listener that forwards to
 * onViewClicked. The clicked views are also kept in findPwdView and confirmView, so unbind can
 * remove their listeners after nulling the activity's fields.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YoungModeChangePwdActivity_ViewBinding implements Unbinder {
  public YoungModeChangePwdActivity target;

  public View findPwdView;

  public View confirmView;

  @UiThread
  public YoungModeChangePwdActivity_ViewBinding(YoungModeChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView then checks the type; the
    // description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.layout_find_pwd, "field 'mLayoutFindPwd' and method 'onViewClicked'");
    target.mLayoutFindPwd = Utils.castView(view, R.id.layout_find_pwd, "field 'mLayoutFindPwd'", LinearLayout.class);
    findPwdView = view;
    // Butter Knife's debouncing listener drops a click that comes right after another, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
    target.mEtPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'mEtPwd1'", EditText.class);
    target.mEtPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'mEtPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", AlphaButton.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungModeChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutFindPwd = null;
    target.mEtOldPwd = null;
    target.mEtPwd1 = null;
    target.mEtPwd2 = null;
    target.mBtnConfirm = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity after unbind.
    findPwdView.setOnClickListener(null);
    findPwdView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
