/*
 * Binds the group notice item layout, whose root is a LinearLayout, to ten required child views
 * held in final fields. inflate builds R.layout.app_item_group_notice and passes its root through
 * bind. bind looks up each child by id in a fixed order and either builds the binding with all of
 * them or throws for the first id it cannot find. The content view is an ExpandTextView, so
 * R.id.tv_content must have that type in this layout.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ExpandTextView;

public final class AppItemGroupNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.btn_jump_act and typed as a plain TextView.
   */
  @NonNull
  public final TextView jumpActButton;

  @NonNull
  public final LinearLayout checkFullNoticeLayout;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView checkFullNoticeView;

  @NonNull
  public final ExpandTextView contentView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView topView;

  @NonNull
  public final View unreadView;

  /**
   * Assigns the fields without checks; bind calls it only once every lookup has returned non-null.
   */
  public AppItemGroupNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView jumpActButton,
      @NonNull LinearLayout checkFullNoticeLayout, @NonNull RelativeLayout timeLayout,
      @NonNull LinearLayout titleLayout, @NonNull TextView checkFullNoticeView,
      @NonNull ExpandTextView contentView, @NonNull TextView timeView, @NonNull TextView titleView,
      @NonNull TextView topView, @NonNull View unreadView) {
    this.rootView = rootView;
    this.jumpActButton = jumpActButton;
    this.checkFullNoticeLayout = checkFullNoticeLayout;
    this.timeLayout = timeLayout;
    this.titleLayout = titleLayout;
    this.checkFullNoticeView = checkFullNoticeView;
    this.contentView = contentView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.topView = topView;
    this.unreadView = unreadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, this returns the notice item's root, which bind needs, and not
    // parent.
    View root = inflater.inflate(R.layout.app_item_group_notice, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGroupNoticeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the exception path can name the id that failed.
    int id;
    missingId: {
      id = R.id.btn_jump_act;
      TextView jumpActButton = ViewBindings.findChildViewById(rootView, id);
      if (jumpActButton == null) {
        break missingId;
      }

      id = R.id.ll_check_full_notice;
      LinearLayout checkFullNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkFullNoticeLayout == null) {
        break missingId;
      }

      id = R.id.ll_time;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_check_full_notice;
      TextView checkFullNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (checkFullNoticeView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The lookup result is assigned to ExpandTextView, so a view with this id of another class
      // throws ClassCastException instead of reaching the null check.
      ExpandTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view_unread;
      View unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout's root is another
      // type.
      return new AppItemGroupNoticeBinding((LinearLayout) rootView, jumpActButton,
          checkFullNoticeLayout, timeLayout, titleLayout, checkFullNoticeView, contentView,
          timeView, titleView, topView, unreadView);
    }
    // Example: if tv_top is the first id not found, the eight earlier lookups succeed, id equals
    // R.id.tv_top, and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
