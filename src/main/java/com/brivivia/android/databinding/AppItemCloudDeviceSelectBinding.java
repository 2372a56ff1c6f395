/*
 * Binds the app_item_cloud_device_select layout, a RelativeLayout root with an ImageView, a plain
 * View with id line and a TextView. The tree is inflated unattached, optionally added to the
 * parent, then bind finds each of the three children by id. A missing child stops the build with a
 * NullPointerException that names it.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppItemCloudDeviceSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Typed as plain View, so a widget of any type with id line satisfies bind; callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDeviceName;

  public AppItemCloudDeviceSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelected, @NonNull View line, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.line = line;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemCloudDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemCloudDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_cloud_device_select, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemCloudDeviceSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new AppItemCloudDeviceSelectBinding((RelativeLayout) rootView, ivSelected, line,
          tvDeviceName);
    }
    // Only the first missing id in the order iv_selected, line, tv_device_name is reported, as its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
