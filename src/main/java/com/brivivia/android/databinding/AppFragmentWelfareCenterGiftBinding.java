/*
 * Binds the views of the welfare gift layout: it inflates the layout or takes an already inflated
 * root, looks up five required child views by ID, and passes them with the root to the constructor
 * so callers reach them as typed fields. Lookups run in a fixed order, and the first one that
 * returns null stops binding with an exception that names that ID.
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

public final class AppFragmentWelfareCenterGiftBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutWelfareGiftMore;

  @NonNull
  public final LinearLayout layoutWelfareGiftTips;

  @NonNull
  public final RecyclerView rcvView;

  @NonNull
  public final TextView tvWelfareGiftMore;

  @NonNull
  public final TextView tvWelfareGiftTips;

  public AppFragmentWelfareCenterGiftBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutWelfareGiftMore, @NonNull LinearLayout layoutWelfareGiftTips,
      @NonNull RecyclerView rcvView, @NonNull TextView tvWelfareGiftMore,
      @NonNull TextView tvWelfareGiftTips) {
    this.rootView = rootView;
    this.layoutWelfareGiftMore = layoutWelfareGiftMore;
    this.layoutWelfareGiftTips = layoutWelfareGiftTips;
    this.rcvView = rcvView;
    this.tvWelfareGiftMore = tvWelfareGiftMore;
    this.tvWelfareGiftTips = tvWelfareGiftTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentWelfareCenterGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentWelfareCenterGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards, so the layout
    // root itself is what bind receives, not the parent. The parent still supplies layout params.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.app_fragment_welfare_center_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentWelfareCenterGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id holding the first missing view's ID. For example, if rcv_view is absent, both
    // layouts are found and the exception names rcv_view.
    missingId: {
      id = R.id.layout_welfare_gift_more;
      LinearLayout layoutWelfareGiftMore = ViewBindings.findChildViewById(rootView, R.id.layout_welfare_gift_more);
      if (layoutWelfareGiftMore == null) {
        break missingId;
      }

      id = R.id.layout_welfare_gift_tips;
      LinearLayout layoutWelfareGiftTips = ViewBindings.findChildViewById(rootView, R.id.layout_welfare_gift_tips);
      if (layoutWelfareGiftTips == null) {
        break missingId;
      }

      id = R.id.rcv_view;
      RecyclerView rcvView = ViewBindings.findChildViewById(rootView, R.id.rcv_view);
      if (rcvView == null) {
        break missingId;
      }

      id = R.id.tv_welfare_gift_more;
      TextView tvWelfareGiftMore = ViewBindings.findChildViewById(rootView, R.id.tv_welfare_gift_more);
      if (tvWelfareGiftMore == null) {
        break missingId;
      }

      id = R.id.tv_welfare_gift_tips;
      TextView tvWelfareGiftTips = ViewBindings.findChildViewById(rootView, R.id.tv_welfare_gift_tips);
      if (tvWelfareGiftTips == null) {
        break missingId;
      }

      return new AppFragmentWelfareCenterGiftBinding((LinearLayout) rootView,
          layoutWelfareGiftMore, layoutWelfareGiftTips, rcvView, tvWelfareGiftMore,
          tvWelfareGiftTips);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
