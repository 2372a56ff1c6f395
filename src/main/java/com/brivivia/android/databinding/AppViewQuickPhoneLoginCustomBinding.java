/*
 * Exposes a LinearLayout root through the ViewBinding interface. getRoot returns whatever the
 * public, non-final rootView field holds when called.
 */
package com.brivivia.android.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AppViewQuickPhoneLoginCustomBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
