/*
 * Binds a layout whose only exposed view is its LinearLayout root. inflate() builds the tree and
 * bind() simply wraps the root, so no child lookup can fail here.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_item_setting_video.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppItemSettingVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AppItemSettingVideoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemSettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemSettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_item_setting_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemSettingVideoBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the given root is not a LinearLayout.
    return new AppItemSettingVideoBinding((LinearLayout) rootView);
  }
}
