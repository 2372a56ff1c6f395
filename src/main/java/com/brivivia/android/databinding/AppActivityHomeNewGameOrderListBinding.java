/*
 * Binds the app_activity_home_new_game_order_list layout, whose one required child in this binding
 * is the included title bar. inflate creates the tree, and bind wraps that include in an
 * AppViewTitleBarSubBinding exposed as layoutTitle. No other view of the layout gets a field here,
 * so anything else is reached through getRoot().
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

public final class AppActivityHomeNewGameOrderListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its bind runs inside this class's bind, so a missing view
   * within the title bar fails this bind as well.
   */
  @NonNull
  public final AppViewTitleBarSubBinding layoutTitle;

  public AppActivityHomeNewGameOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull AppViewTitleBarSubBinding layoutTitle) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityHomeNewGameOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityHomeNewGameOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through the addView below;
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.app_activity_home_new_game_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityHomeNewGameOrderListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      AppViewTitleBarSubBinding binding_layoutTitle = AppViewTitleBarSubBinding.bind(layoutTitle);

      // The LinearLayout cast runs only after the title bar has bound, so a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new AppActivityHomeNewGameOrderListBinding((LinearLayout) rootView, binding_layoutTitle
          );
    }
    // Reached only when layout_title is absent, since it is the one lookup that can break out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
