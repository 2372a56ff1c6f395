/*
 * Gives typed access to the start-time and end-time text views of the overtime game-info layout.
 * inflate builds the layout and passes its root to bind. bind can also be called on an existing
 * root; it looks the two views up by id and wraps them together with that root.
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
 * View binding for R.layout.app_view_play_without_worry_game_info_overtime.
 * bind() returns an instance only when every listed view is found, so each field is non-null.
 */
public final class AppViewPlayWithoutWorryGameInfoOvertimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  public AppViewPlayWithoutWorryGameInfoOvertimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewPlayWithoutWorryGameInfoOvertimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewPlayWithoutWorryGameInfoOvertimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is only used for the root's layout params, and the root is added by hand
    // afterwards. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_view_play_without_worry_game_info_overtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewPlayWithoutWorryGameInfoOvertimeBinding bind(@NonNull View rootView) {
    int id;
    // The end-time view is checked first, so if both views are absent the exception names
    // tv_end_time.
    missingId: {
      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new AppViewPlayWithoutWorryGameInfoOvertimeBinding((LinearLayout) rootView, tvEndTime,
          tvStartTime);
    }
    // Turns the id of the first view not found into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
