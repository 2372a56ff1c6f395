/*
 * Wraps the day sign-in item layout, whose root is a LinearLayout, exposing its indicator and
 * state icons, content layout and texts as typed fields. inflate creates the tree from the layout
 * resource, optionally adds it to a parent and calls bind. bind finds each child by id in a fixed
 * order and throws a NullPointerException naming the first absent one.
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

public final class AppItemDaySignBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final android.widget.ImageView indicatorIcon;

  @NonNull
  public final android.widget.ImageView stateIcon;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootLayout and the value getRoot returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final android.widget.TextView dayOfWeekText;

  @NonNull
  public final android.widget.TextView stateText;

  public AppItemDaySignBinding(@NonNull LinearLayout rootLayout,
      @NonNull android.widget.ImageView indicatorIcon,
      @NonNull android.widget.ImageView stateIcon,
      @NonNull android.widget.LinearLayout contentLayout, @NonNull LinearLayout rootContainer,
      @NonNull android.widget.TextView dayOfWeekText, @NonNull android.widget.TextView stateText) {
    this.rootLayout = rootLayout;
    this.indicatorIcon = indicatorIcon;
    this.stateIcon = stateIcon;
    this.contentLayout = contentLayout;
    this.rootContainer = rootContainer;
    this.dayOfWeekText = dayOfWeekText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppItemDaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_day_sign, parent, false);
    // parent must be non-null when attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemDaySignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_indicator;
      android.widget.ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.iv_state;
      android.widget.ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.layout_content;
      android.widget.LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Casting here, before the last two lookups, means a root that is not a LinearLayout throws
      // ClassCastException even if tv_day_of_week or tv_state is also missing.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_day_of_week;
      android.widget.TextView dayOfWeekText = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      android.widget.TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootLayout and rootContainer receive the
      // same instance.
      return new AppItemDaySignBinding((LinearLayout) rootView, indicatorIcon, stateIcon,
          contentLayout, rootLayout, dayOfWeekText, stateText);
    }
    // Reports the id left by the failed lookup, for example com.brivivia.android:id/tv_state when
    // only tv_state is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
