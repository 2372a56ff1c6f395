/*
 * Holds typed references to the app_dialog_order_game layout: its LinearLayout root and a single
 * CheckBox under wifi_check_box. Both inflate overloads end in bind, which finds that one view or
 * throws, naming its id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_dialog_order_game.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppDialogOrderGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox wifiCheckBox;

  /**
   * Assigns both references as given with no check; only bind makes sure the CheckBox belongs to
   * this tree.
   */
  public AppDialogOrderGameBinding(@NonNull LinearLayout rootView, @NonNull CheckBox wifiCheckBox) {
    this.rootView = rootView;
    this.wifiCheckBox = wifiCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogOrderGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogOrderGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, the parent must be
    // non-null so that addView can attach the root.
    View root = inflater.inflate(R.layout.app_dialog_order_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogOrderGameBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the id after a break is always wifi_check_box, so a failure message
    // can only name that view.
    missingId: {
      id = R.id.wifi_check_box;
      // The generic result is cast without a check; a view with this id that is not a CheckBox
      // makes this line throw ClassCastException.
      CheckBox wifiCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wifiCheckBox == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new AppDialogOrderGameBinding((LinearLayout) rootView, wifiCheckBox);
    }
    // Resolves wifi_check_box to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
