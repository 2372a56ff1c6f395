/*
 * Connects SubmitQAActivity to its inflated layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and sends clicks on the service text and the submit
 * button to onViewClicked through debouncing listeners. unbind reverses this by setting the
 * activity's fields to null and detaching both listeners, and it may run only once.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class SubmitQAActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  public SubmitQAActivity target;

  /**
   * viewService and viewSubmit keep the clickable views so that unbind can remove their listeners
   * after the activity's fields are cleared.
   */
  public View viewService;

  public View viewSubmit;

  @UiThread
  public SubmitQAActivity_ViewBinding(final SubmitQAActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView variant throws if the id is missing from source, and the quoted text
    // names the field in that error.
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
    target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
    viewService = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutTips = Utils.findRequiredViewAsType(source, R.id.layout_tips, "field 'mLayoutTips'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit' and method 'onViewClicked'");
    target.mTvTitleTextSubmit = Utils.castView(view, R.id.tv_title_text_submit, "field 'mTvTitleTextSubmit'", Button.class);
    viewSubmit = view;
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
    SubmitQAActivity target = this.target;
    // A null target means unbind already ran, so the bindings are not cleared a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;
    target.mTvService = null;
    target.mLayoutTips = null;
    target.mTvTitleTextSubmit = null;

    viewService.setOnClickListener(null);
    viewService = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
