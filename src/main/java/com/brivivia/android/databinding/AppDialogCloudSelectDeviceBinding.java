/*
 * Binds the app_dialog_cloud_select_device layout, a LinearLayout root with a back ImageView and a
 * RecyclerView, to typed fields. inflate creates the tree and passes its root to bind. bind finds
 * R.id.btn_titlebar_back and then R.id.recycler_view, and throws a NullPointerException naming
 * whichever is missing first. Setting the list's adapter and the back action is up to the caller.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/** @noinspection unchecked, RedundantSuppression */
public final class AppDialogCloudSelectDeviceBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  /**
   * Bound as an ImageView from R.id.btn_titlebar_back, so a view of another class under that ID
   * throws ClassCastException in bind.
   */
  @NonNull public final ImageView btnTitlebarBack;

  /**
   * bind sets no adapter on this list.
   */
  @NonNull public final RecyclerView recyclerView;

  public AppDialogCloudSelectDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnTitlebarBack, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnTitlebarBack = btnTitlebarBack;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogCloudSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogCloudSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root, not parent.
    View root = inflater.inflate(R.layout.app_dialog_cloud_select_device, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogCloudSelectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups break out on null, and only when both succeed is the binding built.
    missingId: {
      id = R.id.btn_titlebar_back;
      ImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppDialogCloudSelectDeviceBinding((LinearLayout) rootView, btnTitlebarBack,
          recyclerView);
    }
    // Runs only after a break, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
