/*
 * Binds three views of TrialTaskListActivity by id into its fields and clears them again on
 * unbind.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class TrialTaskListActivity_ViewBinding implements Unbinder {
  public TrialTaskListActivity target;

  @UiThread
  public TrialTaskListActivity_ViewBinding(TrialTaskListActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, naming the field in the message.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialTaskListActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mLayoutTitle = null;
    target.mViewContent = null;
  }
}
