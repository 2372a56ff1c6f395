/*
 * Inflates the app_fragment_welfare_center_gift_648 layout, or wraps a tree already inflated from
 * it, and keeps typed references to its root LinearLayout and six descendants: two layouts, two
 * text views, a PageGameScrollerView and a ScrollIndicator. Both inflate overloads end in bind,
 * where every view is looked up and checked. Building through bind is all or nothing: either all
 * six views are found, or a NullPointerException names the first missing ID.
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
import com.brivivia.android.ui.widget.ScrollIndicator;
import com.brivivia.android.ui2.welfare.view.PageGameScrollerView;

public final class AppFragmentWelfareCenterGift648Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutGiftMore;

  @NonNull
  public final LinearLayout layoutGiftTips;

  @NonNull
  public final TextView tvGiftMore;

  @NonNull
  public final TextView tvGiftTips;

  @NonNull
  public final PageGameScrollerView viewCollection;

  @NonNull
  public final ScrollIndicator viewIndicator;

  /**
   * Stores the views exactly as given and checks nothing, so a caller other than bind must pass
   * views taken from the matching layout.
   */
  public AppFragmentWelfareCenterGift648Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutGiftMore, @NonNull LinearLayout layoutGiftTips,
      @NonNull TextView tvGiftMore, @NonNull TextView tvGiftTips,
      @NonNull PageGameScrollerView viewCollection, @NonNull ScrollIndicator viewIndicator) {
    this.rootView = rootView;
    this.layoutGiftMore = layoutGiftMore;
    this.layoutGiftTips = layoutGiftTips;
    this.tvGiftMore = tvGiftMore;
    this.tvGiftTips = tvGiftTips;
    this.viewCollection = viewCollection;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static AppFragmentWelfareCenterGift648Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere,
    // so the caller must add it to a view tree later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentWelfareCenterGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root, not the
    // parent; the parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.app_fragment_welfare_center_gift_648, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentWelfareCenterGift648Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed; if tv_welfare_gift_tips is absent, for example, the message names that resource.
    int id;
    missingId: {
      id = R.id.layout_welfare_gift_more;
      // Each lookup searches the views under rootView, and a null result leaves the block at once,
      // so later IDs are never looked up and only the first missing one is reported.
      LinearLayout layoutGiftMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftMore == null) {
        break missingId;
      }

      id = R.id.layout_welfare_gift_tips;
      LinearLayout layoutGiftTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftTips == null) {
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

      id = R.id.view_collection;
      PageGameScrollerView viewCollection = ViewBindings.findChildViewById(rootView, id);
      if (viewCollection == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      ScrollIndicator viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new AppFragmentWelfareCenterGift648Binding((LinearLayout) rootView, layoutGiftMore,
          layoutGiftTips, tvGiftMore, tvGiftTips, viewCollection, viewIndicator);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
