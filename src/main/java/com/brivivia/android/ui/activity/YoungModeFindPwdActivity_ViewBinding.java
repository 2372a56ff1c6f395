/*
 * Binds YoungModeFindPwdActivity's WebView by id and attaches a debouncing click listener to the
 * service button that forwards to onViewClicked. The button has no field in the activity, so only
 * serviceView keeps it, which lets unbind detach the listener after clearing the WebView field. A
 * second unbind throws IllegalStateException.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YoungModeFindPwdActivity_ViewBinding implements Unbinder {
  public YoungModeFindPwdActivity target;

  public View serviceView;

  @UiThread
  public YoungModeFindPwdActivity_ViewBinding(YoungModeFindPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mViewWebview = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mViewWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungModeFindPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewWebview = null;

    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
