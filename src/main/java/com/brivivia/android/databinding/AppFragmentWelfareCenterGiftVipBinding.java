/*
 * Inflates or wraps the app_fragment_welfare_center_gift_vip layout and holds its root
 * LinearLayout together with two layouts, a RecyclerView and two text views. The no-parent and
 * three-argument inflate overloads both delegate to bind. bind looks up the five views in a fixed
 * order and either returns a complete binding or throws a NullPointerException naming the first
 * absent ID.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppFragmentWelfareCenterGiftVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGiftMore;

  @NonNull
  public final LinearLayout layoutGiftTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGiftMore;

  @NonNull
  public final TextView tvGiftTips;

  /**
   * Assigns the views without validation; bind is the path that guarantees they exist.
   */
  public AppFragmentWelfareCenterGiftVipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGiftMore, @NonNull LinearLayout layoutGiftTips,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGiftMore, @NonNull TextView tvGiftTips) {
    this.rootView = rootView;
    this.layoutGiftMore = layoutGiftMore;
    this.layoutGiftTips = layoutGiftTips;
    this.recyclerView = recyclerView;
    this.tvGiftMore = tvGiftMore;
    this.tvGiftTips = tvGiftTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentWelfareCenterGiftVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root free to be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentWelfareCenterGiftVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the explicit addView below is the only attach
    // step, and it runs after inflation has finished.
    View root = inflater.inflate(R.layout.app_fragment_welfare_center_gift_vip, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentWelfareCenterGiftVipBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure path can report which view was missing.
    int id;
    missingId: {
      id = R.id.layout_welfare_gift_more;
      // Lookups run in declaration order, and a null result breaks out immediately without trying
      // the rest.
      LinearLayout layoutGiftMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftMore == null) {
        break missingId;
      }

      id = R.id.layout_welfare_gift_tips;
      LinearLayout layoutGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftTips == null) {
        break missingId;
      }

      // The RecyclerView is found under the ID rcv_view while the field is named recyclerView.
      id = R.id.rcv_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_welfare_gift_more;
      TextView tvGiftMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftMore == null) {
        break missingId;
      }

      id = R.id.tv_welfare_gift_tips;
      TextView tvGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTips == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the root must be a LinearLayout or the cast
      // fails.
      return new AppFragmentWelfareCenterGiftVipBinding((LinearLayout) rootView, layoutGiftMore,
          layoutGiftTips, recyclerView, tvGiftMore, tvGiftTips);
    }
    // Converts the failing numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
