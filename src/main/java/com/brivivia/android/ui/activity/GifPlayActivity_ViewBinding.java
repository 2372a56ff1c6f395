/*
 * Assigns GifPlayActivity's GIF view and loading view from the inflated layout by id, throwing if
 * either is missing, and clears both fields on unbind. A second unbind throws because target is
 * already null at that point.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.LoadingView;

import butterknife.internal.Utils;

public class GifPlayActivity_ViewBinding implements Unbinder {
  public GifPlayActivity target;

  @UiThread
  public GifPlayActivity_ViewBinding(GifPlayActivity target, View source) {
    this.target = target;

    target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GifPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGif = null;
    target.mLoadingView = null;
  }
}
