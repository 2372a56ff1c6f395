/*
 * Binds the three TextViews of app_item_sign_record under a RelativeLayout root. inflate inflates
 * the layout, optionally attaches it, and passes the root to bind. bind finds each view by id and
 * throws naming the first one that is missing.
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
 * Holds final references only; bind is the path that checks they exist.
 */
public final class AppItemSignRecordBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final TextView tvCoins;

  @NonNull public final TextView tvDate;

  @NonNull public final TextView tvDesc;

  public AppItemSignRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCoins,
      @NonNull TextView tvDate, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvCoins = tvCoins;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts to
    // RelativeLayout. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.app_item_sign_record, parent, false);
    // addView on a null parent throws NullPointerException, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemSignRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // break leaves id at the failing lookup's id and skips straight to the throw.
    missingId: {
      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // All three views were found at this point. A root of another class throws
      // ClassCastException on this cast.
      return new AppItemSignRecordBinding((RelativeLayout) rootView, tvCoins, tvDate, tvDesc);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
