/*
 * Generated ButterKnife binding that finds the record and rule rows in the activity's view, routes
 * their clicks to SignCenterActivity.onClick, and detaches them on unbind.
 */
package com.brivivia.android.ui2.sign;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SignCenterActivity_ViewBinding implements Unbinder {
  public SignCenterActivity target;

  public View layoutRecordView;

  public View layoutRuleView;

  @UiThread
  public SignCenterActivity_ViewBinding(SignCenterActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks this id; the string names the binding in that
    // error message.
    layoutRecordView = Utils.findRequiredView(source, R.id.layout_record, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a rapid
    // double tap is handled once.
    layoutRecordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    layoutRuleView = Utils.findRequiredView(source, R.id.layout_rule, "method 'onClick'");
    layoutRuleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignCenterActivity target = this.target;
    // Unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    layoutRecordView.setOnClickListener(null);
    layoutRecordView = null;
    layoutRuleView.setOnClickListener(null);
    layoutRuleView = null;
  }
}
