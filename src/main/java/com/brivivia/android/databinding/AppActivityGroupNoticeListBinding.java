/*
 * Binds the app_activity_group_notice_list layout, whose only looked-up child is the title bar.
 * bind finds that view, wraps it in an AppViewTitleBarSubBinding, and returns both with the
 * LinearLayout root.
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

/**
 * View binding for R.layout.app_activity_group_notice_list.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppActivityGroupNoticeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppViewTitleBarSubBinding titleBar;

  public AppActivityGroupNoticeListBinding(@NonNull LinearLayout rootView,
      @NonNull AppViewTitleBarSubBinding titleBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGroupNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.app_activity_group_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGroupNoticeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      // Found as a plain View because its children are reached through AppViewTitleBarSubBinding,
      // which is built from it after the null check.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      AppViewTitleBarSubBinding binding_titleBar = AppViewTitleBarSubBinding.bind(titleBar);

      // rootView is cast to LinearLayout; a root of a different class throws ClassCastException
      // here.
      return new AppActivityGroupNoticeListBinding((LinearLayout) rootView, binding_titleBar);
    }
    // With the single lookup, a failure here always names title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
