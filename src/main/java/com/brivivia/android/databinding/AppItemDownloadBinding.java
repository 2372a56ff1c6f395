/*
 * Exposes a RelativeLayout as the binding root; getRoot returns whatever the public, non-final
 * rootLayout field holds at call time.
 */
package com.brivivia.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 下载列表项
 */
public final class AppItemDownloadBinding implements ViewBinding {

  @NonNull
  public RelativeLayout rootLayout;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
