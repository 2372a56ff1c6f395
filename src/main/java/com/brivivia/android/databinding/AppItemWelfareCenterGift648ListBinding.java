/*
 * Binds the gift-648 list layout, whose LinearLayout root holds six embedded copies of the
 * gift-648 item row. inflate creates the layout and passes its root to bind. For each row, bind
 * first finds the embedded root by id and then runs the item binding's own bind on it, producing
 * one list binding over six item bindings on a single view tree. A missing view at either level
 * ends the call with a NullPointerException.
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

public final class AppItemWelfareCenterGift648ListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each of the six item fields is bound from a distinct id (item1 to item3, first_item to
   * third_item), so each points at a different embedded row. Setting text through one leaves the
   * other five unchanged.
   */
  @NonNull
  public final AppItemWelfareCenterGift648Binding item1;

  @NonNull
  public final AppItemWelfareCenterGift648Binding item2;

  @NonNull
  public final AppItemWelfareCenterGift648Binding item3;

  @NonNull
  public final AppItemWelfareCenterGift648Binding firstItem;

  @NonNull
  public final AppItemWelfareCenterGift648Binding secondItem;

  @NonNull
  public final AppItemWelfareCenterGift648Binding thirdItem;

  public AppItemWelfareCenterGift648ListBinding(@NonNull LinearLayout rootView,
      @NonNull AppItemWelfareCenterGift648Binding item1,
      @NonNull AppItemWelfareCenterGift648Binding item2,
      @NonNull AppItemWelfareCenterGift648Binding item3,
      @NonNull AppItemWelfareCenterGift648Binding firstItem,
      @NonNull AppItemWelfareCenterGift648Binding secondItem,
      @NonNull AppItemWelfareCenterGift648Binding thirdItem) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemWelfareCenterGift648ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies layout parameters. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.app_item_welfare_center_gift_648_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemWelfareCenterGift648ListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each row is a two-step pair: find the embedded root as a plain View, then bind it. Both
    // steps must succeed before the next id is looked up, so rows are resolved strictly in the
    // order item1, item2, item3, first_item, second_item, third_item.
    missingId: {
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // A failure inside the nested bind is thrown from that method, not through this block's
      // break. Its message therefore names the inner id, for example btn_get, rather than item1.
      AppItemWelfareCenterGift648Binding binding_item1 = AppItemWelfareCenterGift648Binding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      AppItemWelfareCenterGift648Binding binding_item2 = AppItemWelfareCenterGift648Binding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      AppItemWelfareCenterGift648Binding binding_item3 = AppItemWelfareCenterGift648Binding.bind(item3);

      id = R.id.first_item;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      AppItemWelfareCenterGift648Binding binding_firstItem = AppItemWelfareCenterGift648Binding.bind(firstItem);

      id = R.id.second_item;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      AppItemWelfareCenterGift648Binding binding_secondItem = AppItemWelfareCenterGift648Binding.bind(secondItem);

      id = R.id.third_item;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      AppItemWelfareCenterGift648Binding binding_thirdItem = AppItemWelfareCenterGift648Binding.bind(thirdItem);

      // The root is cast only after all six rows were bound, so a non-LinearLayout root fails here
      // with ClassCastException.
      return new AppItemWelfareCenterGift648ListBinding((LinearLayout) rootView, binding_item1,
          binding_item2, binding_item3,
          binding_firstItem, binding_secondItem, binding_thirdItem);
    }
    // Reached only when one of the six embedded roots is itself absent. Failures inside a row
    // never arrive here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
