/*
 * Holds typed references to the views of one welfare-center time item, obtained either by
 * inflating that item's layout through inflate or by wrapping an existing view through bind.
 * inflate never attaches during inflation and adds the root itself, so both paths end in bind.
 * bind looks up six child ids in a fixed order and fails on the first one that is absent. The
 * constructor only stores what bind passes in.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TimerTextView;

public final class AppItemWelfareCenterTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills this with the root view itself cast to ConstraintLayout, so it
   * is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TimerTextView countDown;

  @NonNull
  public final TextView countDownTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSub;

  public AppItemWelfareCenterTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TimerTextView countDown,
      @NonNull TextView countDownTitle, @NonNull ImageView icon, @NonNull LinearLayout timeLayout,
      @NonNull TextView title, @NonNull TextView titleSub) {
    this.rootView = rootView;
    this.layout = layout;
    this.countDown = countDown;
    this.countDownTitle = countDownTitle;
    this.icon = icon;
    this.timeLayout = timeLayout;
    this.title = title;
    this.titleSub = titleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemWelfareCenterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the returned root as the inflated item rather
    // than the parent; with attachToParent true, a null parent makes the addView call throw.
    View root = inflater.inflate(R.layout.app_item_welfare_center_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemWelfareCenterTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before testing, so a break leaves id holding the first
    // missing one; with both icon and title absent, icon is checked earlier and its name ends up
    // in the message.
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException before any
      // child is searched.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.welfare_center_item_time_count_down;
      TimerTextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.welfare_center_item_time_count_down_title;
      TextView countDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (countDownTitle == null) {
        break missingId;
      }

      id = R.id.welfare_center_item_time_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.welfare_center_item_time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.welfare_center_item_time_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.welfare_center_item_time_title_sub;
      TextView titleSub = ViewBindings.findChildViewById(rootView, id);
      if (titleSub == null) {
        break missingId;
      }

      return new AppItemWelfareCenterTimeBinding((ConstraintLayout) rootView, layout, countDown,
          countDownTitle, icon, timeLayout, title, titleSub);
    }
    // Turns the numeric id into its resource name so the thrown message names the layout id
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
