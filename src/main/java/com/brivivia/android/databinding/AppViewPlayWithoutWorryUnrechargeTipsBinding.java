/*
 * Gives typed access to the reminder container, the reminder title and the customer-service text
 * views of the no-recharge tips layout. inflate creates the layout and passes its root to bind.
 * bind can be used on any already inflated root; it looks the three views up by id and builds the
 * object, with layoutReminders typed as a LinearLayout.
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

/**
 * View binding for R.layout.app_view_play_without_worry_unrecharge_tips.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppViewPlayWithoutWorryUnrechargeTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutReminders;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvReminderTitle;

  public AppViewPlayWithoutWorryUnrechargeTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutReminders, @NonNull TextView tvCustomerService,
      @NonNull TextView tvReminderTitle) {
    this.rootView = rootView;
    this.layoutReminders = layoutReminders;
    this.tvCustomerService = tvCustomerService;
    this.tvReminderTitle = tvReminderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewPlayWithoutWorryUnrechargeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewPlayWithoutWorryUnrechargeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added to parent by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.app_view_play_without_worry_unrecharge_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewPlayWithoutWorryUnrechargeTipsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each failure breaks out at once. So if both
    // layout_reminders and tv_reminder_title are absent, the error names layout_reminders.
    missingId: {
      id = R.id.layout_reminders;
      LinearLayout layoutReminders = ViewBindings.findChildViewById(rootView, id);
      if (layoutReminders == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_reminder_title;
      TextView tvReminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The root's cast to LinearLayout is the
      // last check.
      return new AppViewPlayWithoutWorryUnrechargeTipsBinding((LinearLayout) rootView,
          layoutReminders, tvCustomerService, tvReminderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
