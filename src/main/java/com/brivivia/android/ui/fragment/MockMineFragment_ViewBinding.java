/*
 * Attaches click handling to nine views of a MockMineFragment's layout and removes it again. The
 * constructor finds each view by id, keeps it in a field, and gives it a debouncing listener that
 * calls target.onClick with the clicked view; the fragment picks the action from the view's id. No
 * view is assigned to a fragment field. unbind clears the target, then removes and drops each
 * listener. It must run once, after the constructor.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MockMineFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  public MockMineFragment target;

  /**
   * Kept so unbind can clear the listener on the same view. The eight view fields below serve the
   * same purpose.
   */
  public View headView;

  public View editView;

  public View settingView;

  public View loginButtonView;

  public View feedbackView;

  public View agreementView;

  public View voucherView;

  public View giftView;

  public View jinbiView;

  @UiThread
  public MockMineFragment_ViewBinding(final MockMineFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming onClick when the layout lacks this id; all nine ids must be
    // present for binding to finish.
    view = Utils.findRequiredView(source, R.id.iv_head, "method 'onClick'");
    headView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread
    // re-enables it, so a double tap opens a screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alpha_button_login, "method 'onClick'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_agreement, "method 'onClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_voucher, "method 'onClick'");
    voucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gift, "method 'onClick'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_jinbi, "method 'onClick'");
    jinbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unlike the home binding, target is cleared directly without a local copy, because no
    // fragment fields need clearing afterward.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each anonymous handler refers to the fragment, so removing the listeners breaks the link
    // from these views back to it.
    headView.setOnClickListener(null);
    headView = null;
    editView.setOnClickListener(null);
    editView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    voucherView.setOnClickListener(null);
    voucherView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    jinbiView.setOnClickListener(null);
    jinbiView = null;
  }
}
