/*
 * Exposes a ConstraintLayout root through ViewBinding; getRoot returns whatever the public
 * rootView field holds.
 */
package com.brivivia.android.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AppItemGamedetailWelfareEntranceBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
