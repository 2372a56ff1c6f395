/*
 * Wires the label, title and divider of a game activity row into the holder's fields and clears
 * them again. The constructor looks up each id in the row. unbind nulls the fields and the target,
 * so it follows construction and may run only once.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class GameDetailActivityListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public GameDetailActivityListAdapter.ChildViewHolder target;

  @UiThread
  public GameDetailActivityListAdapter$ChildViewHolder_ViewBinding(
      GameDetailActivityListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvLabel'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The divider is stored as a plain View with no type check.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailActivityListAdapter.ChildViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvLabel = null;
    target.mTvTitle = null;
    target.mViewDivider = null;
  }
}
