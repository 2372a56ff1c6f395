/*
 * Wraps the game activity list item layout, a ConstraintLayout root holding a title row, tag,
 * description, action button and a plain divider view. inflate builds the tree and calls bind.
 * bind finds the six children by id in a fixed order and either returns a binding with all of them
 * or throws a NullPointerException naming the first missing id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * 游戏活动列表项
 */
public final class AppItemGameActivityListBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Typed TextView, so the btn_doing element only needs to be a TextView or a subclass of it.
   */
  @NonNull
  public final android.widget.TextView doingButton;

  @NonNull
  public final android.widget.LinearLayout titleLayout;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final android.widget.TextView tagText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Typed as a plain View, so any widget class carrying view_line satisfies bind.
   */
  @NonNull
  public final android.view.View lineView;

  public AppItemGameActivityListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull android.widget.TextView doingButton,
      @NonNull android.widget.LinearLayout titleLayout, @NonNull android.widget.TextView descText,
      @NonNull android.widget.TextView tagText, @NonNull android.widget.TextView titleText,
      @NonNull android.view.View lineView) {
    this.rootLayout = rootLayout;
    this.doingButton = doingButton;
    this.titleLayout = titleLayout;
    this.descText = descText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppItemGameActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_game_activity_list, parent, false);
    // When attachToParent is true parent must be non-null; the inflate call above used parent only
    // for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGameActivityListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_doing;
      android.widget.TextView doingButton = ViewBindings.findChildViewById(rootView, id);
      if (doingButton == null) {
        break missingId;
      }

      id = R.id.layout_title;
      android.widget.LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      android.widget.TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      android.widget.TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      android.view.View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast comes after all lookups, so a missing child
      // is reported before a wrong root type.
      return new AppItemGameActivityListBinding((ConstraintLayout) rootView, doingButton,
          titleLayout, descText, tagText, titleText, lineView);
    }
    // id still holds the failed lookup, for example com.brivivia.android:id/view_line if it is the
    // only absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
