/*
 * Generated view binding: the constructor looks up the title service button and title text in the
 * source view and stores them on the target fragment, failing if either is missing or of another
 * type. unbind clears those fields, and a second call throws IllegalStateException.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import butterknife.internal.Utils;

public class HomeMarketFragment_ViewBinding implements Unbinder {
  public HomeMarketFragment target;

  @UiThread
  public HomeMarketFragment_ViewBinding(HomeMarketFragment target, View source) {
    this.target = target;

    target.mIvTitleService = Utils.findRequiredViewAsType(source, R.id.iv_title_service, "field 'mIvTitleService'", AlphaImageView.class);
    target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMarketFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleService = null;
    target.mTvTitlebarName = null;
  }
}
