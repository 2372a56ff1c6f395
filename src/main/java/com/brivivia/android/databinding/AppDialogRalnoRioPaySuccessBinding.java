/*
 * Inflates or binds R.layout.app_dialog_ralno_rio_pay_success and holds final, typed references to
 * its LinearLayout root and the btn_close TextView. Both inflate overloads end in bind. bind
 * either constructs the binding or throws a NullPointerException naming the ID it could not find.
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

/**
 * View binding for R.layout.app_dialog_ralno_rio_pay_success.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppDialogRalnoRioPaySuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  public AppDialogRalnoRioPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogRalnoRioPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogRalnoRioPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root rather than the parent. A
    // non-null parent still lets the inflater build layout params for that root.
    View root = inflater.inflate(R.layout.app_dialog_ralno_rio_pay_success, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogRalnoRioPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. After a break out of this block, it still names the view
    // that was not found.
    missingId: {
      id = R.id.btn_close;
      // The generic result is cast to TextView on assignment, so a btn_close view of another class
      // throws ClassCastException.
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      return new AppDialogRalnoRioPaySuccessBinding((LinearLayout) rootView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
