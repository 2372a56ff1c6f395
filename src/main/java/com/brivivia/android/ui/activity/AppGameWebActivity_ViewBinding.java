/*
 * Binds the progress bar and web view of the game web page to their fields from the given root
 * view, failing at once if either is missing. Unbinding clears both fields.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.Utils;

public class AppGameWebActivity_ViewBinding implements Unbinder {
  public AppGameWebActivity target;

  @UiThread
  public AppGameWebActivity_ViewBinding(AppGameWebActivity target, View source) {
    this.target = target;

    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppGameWebActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mProgress = null;
    target.mWebView = null;
  }
}
