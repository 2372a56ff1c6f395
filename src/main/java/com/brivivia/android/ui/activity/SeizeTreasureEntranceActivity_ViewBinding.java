/*
 * Looks up the status placeholder, title layout and content layout by id in the source view and
 * writes them into the entrance activity. unbind nulls those three fields, and a second call
 * throws IllegalStateException because the target is already cleared.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class SeizeTreasureEntranceActivity_ViewBinding implements Unbinder {
  public SeizeTreasureEntranceActivity target;

  @UiThread
  public SeizeTreasureEntranceActivity_ViewBinding(SeizeTreasureEntranceActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or, for the
    // typed ones, holds another view type.
    target.mViewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'mViewStatus'");
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeizeTreasureEntranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewStatus = null;
    target.mLayoutTitle = null;
    target.mViewContent = null;
  }
}
