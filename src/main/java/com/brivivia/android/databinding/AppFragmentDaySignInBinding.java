/*
 * Inflates or binds R.layout.app_fragment_day_sign_in and holds its LinearLayout root with three
 * TextViews, a nested LinearLayout, a RecyclerView and a TextSwitcher. Both inflate overloads pass
 * the new tree to bind. bind looks up the six IDs in the order the fields are declared and throws
 * a NullPointerException with the first missing ID's resource name.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * View binding for R.layout.app_fragment_day_sign_in.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppFragmentDaySignInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final LinearLayout layoutAward;

  /**
   * Bound as TextView, so callers get TextView methods on layout_sign_tip without casting.
   */
  @NonNull
  public final TextView layoutSignTip;

  /**
   * RecyclerView from androidx; bind throws ClassCastException if rv_sign_days is some other view
   * class.
   */
  @NonNull
  public final RecyclerView rvSignDays;

  /**
   * TextSwitcher from the platform widget package; switcher_award must be that class or a
   * subclass.
   */
  @NonNull
  public final TextSwitcher switcherAward;

  @NonNull
  public final TextView tvSignTip;

  /**
   * Takes the views as given; unlike bind, it performs no lookups or checks.
   */
  public AppFragmentDaySignInBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSign,
      @NonNull LinearLayout layoutAward, @NonNull TextView layoutSignTip,
      @NonNull RecyclerView rvSignDays, @NonNull TextSwitcher switcherAward,
      @NonNull TextView tvSignTip) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.layoutAward = layoutAward;
    this.layoutSignTip = layoutSignTip;
    this.rvSignDays = rvSignDays;
    this.switcherAward = switcherAward;
    this.tvSignTip = tvSignTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentDaySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentDaySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation means root is this layout's root, the view that bind expects.
    View root = inflater.inflate(R.layout.app_fragment_day_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentDaySignInBinding bind(@NonNull View rootView) {
    int id;
    // Once a lookup yields null, the block is left at once, so the lookups after it never run.
    missingId: {
      id = R.id.btn_sign;
      TextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.layout_award;
      LinearLayout layoutAward = ViewBindings.findChildViewById(rootView, id);
      if (layoutAward == null) {
        break missingId;
      }

      id = R.id.layout_sign_tip;
      TextView layoutSignTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignTip == null) {
        break missingId;
      }

      id = R.id.rv_sign_days;
      RecyclerView rvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (rvSignDays == null) {
        break missingId;
      }

      id = R.id.switcher_award;
      TextSwitcher switcherAward = ViewBindings.findChildViewById(rootView, id);
      if (switcherAward == null) {
        break missingId;
      }

      id = R.id.tv_sign_tip;
      TextView tvSignTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTip == null) {
        break missingId;
      }

      return new AppFragmentDaySignInBinding((LinearLayout) rootView, btnSign, layoutAward,
          layoutSignTip, rvSignDays, switcherAward, tvSignTip);
    }
    // Example: with btn_sign and layout_award found but layout_sign_tip missing, id is
    // R.id.layout_sign_tip. getResourceName then gives a name like package:id/layout_sign_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
