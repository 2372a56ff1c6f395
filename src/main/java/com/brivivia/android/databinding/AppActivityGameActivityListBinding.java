/*
 * Binds the app_activity_game_activity_list layout: a LinearLayout root with an AlphaImageView, an
 * indicator row, several TextViews, plain Views and a NoSwipeViewPager. inflate creates the tree
 * and passes it to bind. bind resolves eleven children by id in field order and builds the binding
 * only if all of them are found. The first one missing ends the search with a NullPointerException
 * that names its id.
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
import com.brivivia.android.ui2.gamedetail.widget.NoSwipeViewPager;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public final class AppActivityGameActivityListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaImageView btnTitlebarBack;

  @NonNull
  public final LinearLayout layoutIndicator;

  /**
   * Held as a plain View despite its tv_ id, so TextView methods need a cast.
   */
  @NonNull
  public final View tvActivityPoint;

  @NonNull
  public final TextView tvActivityTypeLong;

  @NonNull
  public final TextView tvActivityTypeTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * Bound from activity_point_view, an id separate from tv_activity_point; both must be present in
   * the layout.
   */
  @NonNull
  public final View activityPointView;

  @NonNull
  public final TextView activityTypeLongText;

  @NonNull
  public final TextView activityTypeTimeText;

  /**
   * A TextView bound from back_button, separate from the AlphaImageView bound from
   * btn_titlebar_back.
   */
  @NonNull
  public final TextView backButton;

  public AppActivityGameActivityListBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaImageView btnTitlebarBack, @NonNull LinearLayout layoutIndicator,
      @NonNull View tvActivityPoint, @NonNull TextView tvActivityTypeLong,
      @NonNull TextView tvActivityTypeTime, @NonNull TextView tvTitle,
      @NonNull NoSwipeViewPager viewPager,
      @NonNull View activityPointView, @NonNull TextView activityTypeLongText,
      @NonNull TextView activityTypeTimeText, @NonNull TextView backButton) {
    this.rootView = rootView;
    this.btnTitlebarBack = btnTitlebarBack;
    this.layoutIndicator = layoutIndicator;
    this.tvActivityPoint = tvActivityPoint;
    this.tvActivityTypeLong = tvActivityTypeLong;
    this.tvActivityTypeTime = tvActivityTypeTime;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.activityPointView = activityPointView;
    this.activityTypeLongText = activityTypeLongText;
    this.activityTypeTimeText = activityTypeTimeText;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGameActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGameActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, the addView call below
    // attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.app_activity_game_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGameActivityListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the first missing view's id.
    // For example, a layout lacking tv_title stops with id equal to R.id.tv_title, and view_pager
    // is never looked up.
    missingId: {
      id = R.id.btn_titlebar_back;
      AlphaImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarBack == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.tv_activity_point;
      View tvActivityPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityPoint == null) {
        break missingId;
      }

      id = R.id.tv_activity_type_long;
      TextView tvActivityTypeLong = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTypeLong == null) {
        break missingId;
      }

      id = R.id.tv_activity_type_time;
      TextView tvActivityTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTypeTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findChildViewById returns a generic type, so a view under this id that is not a
      // NoSwipeViewPager throws ClassCastException at this assignment rather than a missing-id
      // error.
      NoSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.activity_point_view;
      View activityPointView = ViewBindings.findChildViewById(rootView, id);
      if (activityPointView == null) {
        break missingId;
      }

      id = R.id.activity_type_long_text;
      TextView activityTypeLongText = ViewBindings.findChildViewById(rootView, id);
      if (activityTypeLongText == null) {
        break missingId;
      }

      id = R.id.activity_type_time_text;
      TextView activityTypeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (activityTypeTimeText == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new AppActivityGameActivityListBinding((LinearLayout) rootView, btnTitlebarBack,
          layoutIndicator, tvActivityPoint, tvActivityTypeLong, tvActivityTypeTime, tvTitle,
          viewPager,
          activityPointView, activityTypeLongText, activityTypeTimeText, backButton);
    }
    // Only reached through a break; the message carries the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
