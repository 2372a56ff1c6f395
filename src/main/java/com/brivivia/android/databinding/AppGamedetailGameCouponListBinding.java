/*
 * Inflates or wraps the app_gamedetail_game_coupon_list layout, holding its LinearLayout root, a
 * RecyclerView and a nested AppViewTitleBarSubBinding built from the view with the ID
 * layout_title. Both inflate overloads end in bind. bind first finds layout_title and runs the
 * nested binding's own bind on it, then finds recycler_view, and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppGamedetailGameCouponListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppViewTitleBarSubBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  public AppGamedetailGameCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull AppViewTitleBarSubBinding titleBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGamedetailGameCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppGamedetailGameCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.app_gamedetail_game_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGamedetailGameCouponListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_title;
      // Found as a plain View because it is not stored directly; it is only passed to the nested
      // binding.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Any exception from the nested bind, for example a view missing inside the title bar,
      // propagates out of this method before recycler_view is checked.
      AppViewTitleBarSubBinding titleBar = AppViewTitleBarSubBinding.bind(layoutTitle);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded and the nested binding was built; the root must
      // be a LinearLayout.
      return new AppGamedetailGameCouponListBinding((LinearLayout) rootView, titleBar, recyclerView);
    }
    // id holds whichever of layout_title or recycler_view was checked last, which is the one that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
