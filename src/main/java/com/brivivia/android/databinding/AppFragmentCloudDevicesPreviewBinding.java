/*
 * Inflates or binds R.layout.app_fragment_cloud_devices_preview and keeps its LinearLayout root,
 * three TextViews and a CloudDevicesPreviewView from the app's cloud view package. Either inflate
 * overload builds the tree and hands it to bind. bind looks up btn_buy, btn_device_list,
 * rv_devices and tv_device_name in that order and throws on the first one it cannot find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.cloud.view.CloudDevicesPreviewView;

/**
 * View binding for R.layout.app_fragment_cloud_devices_preview.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppFragmentCloudDevicesPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnDeviceList;

  /**
   * Custom view type: the rv_devices element in the layout must be CloudDevicesPreviewView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CloudDevicesPreviewView rvDevices;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Public and unchecked; arguments passed in directly are stored as they are.
   */
  public AppFragmentCloudDevicesPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBuy, @NonNull TextView btnDeviceList, @NonNull CloudDevicesPreviewView rvDevices,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnDeviceList = btnDeviceList;
    this.rvDevices = rvDevices;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentCloudDevicesPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentCloudDevicesPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used to build layout params for the root. attachToRoot is false, so the inflater
    // returns the root itself.
    View root = inflater.inflate(R.layout.app_fragment_cloud_devices_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentCloudDevicesPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labelled block, so it is still readable at the throw after a
    // break.
    missingId: {
      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_device_list;
      TextView btnDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceList == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      CloudDevicesPreviewView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new AppFragmentCloudDevicesPreviewBinding((LinearLayout) rootView, btnBuy,
          btnDeviceList, rvDevices, tvDeviceName);
    }
    // If rv_devices is missing, for example, id is R.id.rv_devices and the message ends with a
    // name of the form package:id/rv_devices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
