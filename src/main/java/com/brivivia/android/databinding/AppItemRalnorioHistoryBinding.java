/*
 * Binds the layout app_item_ralnorio_history. inflate inflates it, optionally adds it to a parent,
 * and passes its root to bind. bind looks up seven child views by id in a fixed order and returns
 * a binding holding them, or throws naming the first id it could not find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for app_item_ralnorio_history. It holds a RelativeLayout root, three TextViews and the
 * plain View viewDivider. Every field is required and final.
 */
public final class AppItemRalnorioHistoryBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final TextView tvDesc;

  @NonNull public final TextView tvMoney;

  @NonNull public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under R.id.view_divider satisfies the lookup.
   */
  @NonNull public final View viewDivider;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView titleText;

  /**
   * Performs no lookups or checks; only bind verifies that each reference came from the layout.
   */
  public AppItemRalnorioHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDesc, @NonNull TextView tvMoney, @NonNull TextView tvTitle,
      @NonNull View viewDivider,
      @NonNull TextView descText, @NonNull TextView moneyText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.descText = descText;
    this.moneyText = moneyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view that bind was given, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static AppItemRalnorioHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class has only the three-argument inflate, so callers pass a parent or null. Passing
    // false here keeps the inflated root as the return value.
    View root = inflater.inflate(R.layout.app_item_ralnorio_history, parent, false);
    // Attaching is done manually after inflation, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemRalnorioHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Leaving this block early means a lookup returned null, and id still holds that lookup's id.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Lookups search below rootView only, so the root itself never matches one of these ids.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.money_text;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The RelativeLayout cast fails with
      // ClassCastException for any other root type.
      return new AppItemRalnorioHistoryBinding((RelativeLayout) rootView, tvDesc, tvMoney,
          tvTitle, viewDivider,
          descText, moneyText, titleText);
    }
    // Only the first missing id in lookup order appears in the message, even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
