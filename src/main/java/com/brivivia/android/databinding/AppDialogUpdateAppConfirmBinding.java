/*
 * Inflates or binds R.layout.app_dialog_update_app_confirm and keeps its LinearLayout root and a
 * LinkTextView from the SDK widget package. The inflate overloads pass through bind. bind returns
 * a binding or throws a NullPointerException carrying the missing view's resource name.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.LinkTextView;

/**
 * View binding for R.layout.app_dialog_update_app_confirm.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppDialogUpdateAppConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as LinkTextView, so tv_desc in the layout must be that class or a subclass. Otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinkTextView tvDesc;

  public AppDialogUpdateAppConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinkTextView tvDesc) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogUpdateAppConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogUpdateAppConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root; if attachment is asked
    // for, addView does it next.
    View root = inflater.inflate(R.layout.app_dialog_update_app_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogUpdateAppConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_desc;
      LinkTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new AppDialogUpdateAppConfirmBinding((LinearLayout) rootView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
