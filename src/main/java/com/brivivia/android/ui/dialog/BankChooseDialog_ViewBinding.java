/*
 * Binds BankChooseDialog's title and list views by id and routes clicks on the cancel text through
 * a debouncing listener to onClick. unbind nulls those fields, detaches the cancel listener and
 * throws if run twice.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class BankChooseDialog_ViewBinding implements Unbinder {
  public BankChooseDialog target;

  /**
   * Kept only so unbind can remove the cancel listener, since the dialog has no field for that
   * view.
   */
  public View viewTvCancel;

  @UiThread
  public BankChooseDialog_ViewBinding(BankChooseDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
        TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",
        RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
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
    BankChooseDialog target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTitle = null;
    target.mRecyclerView = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
