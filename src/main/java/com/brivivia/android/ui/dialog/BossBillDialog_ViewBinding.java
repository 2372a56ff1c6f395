/*
 * Binds BossBillDialog's close icon, content area and WebView by id without attaching listeners,
 * since the dialog sets its own in onCreate. unbind clears the three fields and throws if the
 * binding was already released.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class BossBillDialog_ViewBinding implements Unbinder {
  public BossBillDialog target;

  @UiThread
  public BossBillDialog_ViewBinding(BossBillDialog target, View source) {
    this.target = target;

    View view;
    // These are plain views, so findRequiredView's result is stored without a cast.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = view;
    view = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mLayoutContent = view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mWebView'",
        WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BossBillDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mIvClose = null;
    target.mLayoutContent = null;
    target.mWebView = null;
  }
}
