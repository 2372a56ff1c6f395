/*
 * Binds the game preference layout: a scrolling view with two GameClassifyListHView lists, their
 * headers and containers, top and bottom tip texts, an image and a submit button. inflate builds
 * the tree, and bind finds each view by id in a fixed order, throwing a NullPointerException that
 * names the first missing id. Otherwise every found view goes to the constructor.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.GameClassifyListHView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppActivityGamePreferenceBinding implements ViewBinding {
  /**
   * The inflated root itself, cast to LinearLayout in bind, not a looked-up child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaButton btnSubmit;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout llTopTips;

  @NonNull
  public final RelativeLayout rlGameClass;

  @NonNull
  public final RelativeLayout rlGameTheme;

  @NonNull
  public final GameClassifyListHView rvGameClass;

  @NonNull
  public final GameClassifyListHView rvGameTheme;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvGameClass;

  @NonNull
  public final TextView tvGameTheme;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Assigns the arguments without checks. A direct call may pass views from different trees,
   * whereas bind takes all of them from one root.
   */
  public AppActivityGamePreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaButton btnSubmit, @NonNull ImageView iv1, @NonNull LinearLayout llTopTips,
      @NonNull RelativeLayout rlGameClass, @NonNull RelativeLayout rlGameTheme,
      @NonNull GameClassifyListHView rvGameClass, @NonNull GameClassifyListHView rvGameTheme,
      @NonNull TextView tvBottomTips, @NonNull TextView tvGameClass, @NonNull TextView tvGameTheme,
      @NonNull TextView tvTopTips, @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.iv1 = iv1;
    this.llTopTips = llTopTips;
    this.rlGameClass = rlGameClass;
    this.rlGameTheme = rlGameTheme;
    this.rvGameClass = rvGameClass;
    this.rvGameTheme = rvGameTheme;
    this.tvBottomTips = tvBottomTips;
    this.tvGameClass = tvGameClass;
    this.tvGameTheme = tvGameTheme;
    this.tvTopTips = tvTopTips;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGamePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes do not become layout params; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGamePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_activity_game_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGamePreferenceBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id that was not
    // found.
    int id;
    missingId: {
      // Order matters only for the error: lookups stop at the first miss, so the message names the
      // earliest missing id in this sequence.
      id = R.id.btn_submit;
      AlphaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ll_top_tips;
      LinearLayout llTopTips = ViewBindings.findChildViewById(rootView, id);
      if (llTopTips == null) {
        break missingId;
      }

      id = R.id.rl_game_class;
      RelativeLayout rlGameClass = ViewBindings.findChildViewById(rootView, id);
      if (rlGameClass == null) {
        break missingId;
      }

      id = R.id.rl_game_theme;
      RelativeLayout rlGameTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlGameTheme == null) {
        break missingId;
      }

      id = R.id.rv_game_class;
      // The generic result is cast to GameClassifyListHView at this assignment. A view of another
      // class under rv_game_class therefore throws ClassCastException instead of breaking out.
      GameClassifyListHView rvGameClass = ViewBindings.findChildViewById(rootView, id);
      if (rvGameClass == null) {
        break missingId;
      }

      id = R.id.rv_game_theme;
      GameClassifyListHView rvGameTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvGameTheme == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_game_class;
      TextView tvGameClass = ViewBindings.findChildViewById(rootView, id);
      if (tvGameClass == null) {
        break missingId;
      }

      id = R.id.tv_game_theme;
      TextView tvGameTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTheme == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Only reached when all lookups found a view. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new AppActivityGamePreferenceBinding((LinearLayout) rootView, btnSubmit, iv1,
          llTopTips, rlGameClass, rlGameTheme, rvGameClass, rvGameTheme, tvBottomTips, tvGameClass,
          tvGameTheme, tvTopTips, viewScroll);
    }
    // Example: with btn_submit found and iv_1 absent, id is R.id.iv_1 here, and the message ends
    // with a name of the form package:id/iv_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
