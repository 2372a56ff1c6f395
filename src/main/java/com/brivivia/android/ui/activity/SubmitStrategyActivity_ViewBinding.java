/*
 * Binds the image list, title and body fields and the submit button of SubmitStrategyActivity from
 * the inflated layout. Submit clicks go to onViewClicked through a debouncing listener. unbind
 * clears those fields and the listener, and throws if it runs a second time.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SubmitStrategyActivity_ViewBinding implements Unbinder {
  public SubmitStrategyActivity target;

  /**
   * Kept so unbind can detach the submit listener after the activity's button field is cleared.
   */
  public View viewSubmit;

  @UiThread
  public SubmitStrategyActivity_ViewBinding(final SubmitStrategyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from source, so the layout must contain all four
    // views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit' and method 'onViewClicked'");
    target.mTvTitleTextSubmit = Utils.castView(view, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
    viewSubmit = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitStrategyActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEtTitle = null;
    target.mEtContent = null;
    target.mTvTitleTextSubmit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
