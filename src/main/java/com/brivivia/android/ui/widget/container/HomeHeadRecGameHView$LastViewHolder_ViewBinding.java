/*
 * Looks up the trailing item's goto text and content layout in the source view, stores them in the
 * holder's fields, and nulls them again on unbind, so the binding holds the holder only until
 * unbind.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class HomeHeadRecGameHView$LastViewHolder_ViewBinding implements Unbinder {
  public HomeHeadRecGameHView.LastViewHolder target;

  @UiThread
  public HomeHeadRecGameHView$LastViewHolder_ViewBinding(
      HomeHeadRecGameHView.LastViewHolder target, View source) {
    this.target = target;

    target.mTvGoto = Utils.findRequiredViewAsType(source, R.id.tv_goto, "field 'mTvGoto'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHeadRecGameHView.LastViewHolder target = this.target;
    // A second unbind call throws here, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoto = null;
    target.mLayoutContent = null;
  }
}
