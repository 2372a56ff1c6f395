/*
 * Binds the feedback screen's scroll view, submit button and recycler view into
 * SubmitIssueActivity and sends debounced submit clicks to its onViewClicked. unbind clears those
 * fields and the listener.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SubmitIssueActivity_ViewBinding implements Unbinder {
  public SubmitIssueActivity target;

  public View viewBtnSubmit;

  @UiThread
  public SubmitIssueActivity_ViewBinding(final SubmitIssueActivity target, View source) {
    this.target = target;

    View view;
    target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", ScrollView.class);
    // The button's plain View is kept in viewBtnSubmit so unbind can remove its listener after the
    // typed field is cleared.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AlphaButton.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mViewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'mViewRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitIssueActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewScroll = null;
    target.mBtnSubmit = null;
    target.mViewRecycler = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
