/*
 * Binds app_dialog_group_rule, a LinearLayout root with a close ImageView, a NestedScrollView and
 * two TextViews, to final fields. inflate builds the tree and bind fills the fields. bind throws
 * with the first missing id's name when any of its four lookups fails.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppDialogGroupRuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound to the id nested_scroll_view rather than an id matching the field name, so renaming that
   * id in the layout breaks bind.
   */
  @NonNull
  public final NestedScrollView ruleScrollView;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  public AppDialogGroupRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull NestedScrollView ruleScrollView, @NonNull TextView tvRule,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ruleScrollView = ruleScrollView;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogGroupRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppDialogGroupRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; attaching happens only on request, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.app_dialog_group_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogGroupRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in the order iv_close, nested_scroll_view, tv_rule, tv_title; a layout lacking both
    // tv_rule and tv_title reports tv_rule.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView ruleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ruleScrollView == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new AppDialogGroupRuleBinding((LinearLayout) rootView, ivClose, ruleScrollView, tvRule,
          tvTitle);
    }
    // The exception text carries the full resource name rather than the int, e.g. ending in
    // id/nested_scroll_view when the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
