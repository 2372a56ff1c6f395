/*
 * Binds the hot item row of the welfare center. inflate creates the layout and hands its root to
 * bind, which finds eight child views by id and builds the binding around the ConstraintLayout
 * root. container is not a child lookup: it is the root itself cast a second time, so rootView and
 * container hold the same object. The first absent id stops bind with a NullPointerException
 * naming it.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppItemWelfareCenterHotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView welfareCenterItemHotIcon;

  @NonNull
  public final TextView welfareCenterItemHotTitle;

  @NonNull
  public final TextView welfareCenterItemHotTitleSub;

  /**
   * Listed after the welfare fields but passed second to the constructor, so the field order
   * differs from the parameter order.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageView iconImage;

  /**
   * A second plain View, found under line_view. Because both viewLine and lineView are plain
   * Views, swapping them at the constructor call would compile.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order is rootView, viewLine, container, then the rest. Every caller must follow
   * it, since several arguments share a type and a positional slip goes undetected.
   */
  public AppItemWelfareCenterHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewLine, @NonNull ConstraintLayout container,
      @NonNull ImageView welfareCenterItemHotIcon, @NonNull TextView welfareCenterItemHotTitle,
      @NonNull TextView welfareCenterItemHotTitleSub,
      @NonNull ImageView iconImage, @NonNull View lineView, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.welfareCenterItemHotIcon = welfareCenterItemHotIcon;
    this.welfareCenterItemHotTitle = welfareCenterItemHotTitle;
    this.welfareCenterItemHotTitleSub = welfareCenterItemHotTitleSub;
    this.viewLine = viewLine;
    this.iconImage = iconImage;
    this.lineView = lineView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemWelfareCenterHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but unattached, so the root receives the parent's layout
    // parameters. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.app_item_welfare_center_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemWelfareCenterHotBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // view_line is checked before the root is cast. With a root of the wrong class, a missing
      // view_line therefore still yields the missing-view message.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups. If view_line exists but the root is not a
      // ConstraintLayout, bind throws ClassCastException here and never checks the welfare ids.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The remaining seven lookups run in order, and the first miss breaks out. If
      // welfare_center_item_hot_title and title_text are both absent, the message names
      // welfare_center_item_hot_title.
      id = R.id.welfare_center_item_hot_icon;
      ImageView welfareCenterItemHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterItemHotIcon == null) {
        break missingId;
      }

      id = R.id.welfare_center_item_hot_title;
      TextView welfareCenterItemHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterItemHotTitle == null) {
        break missingId;
      }

      id = R.id.welfare_center_item_hot_title_sub;
      TextView welfareCenterItemHotTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterItemHotTitleSub == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This repeats the earlier cast of the root, which already succeeded, so this cast cannot
      // fail.
      return new AppItemWelfareCenterHotBinding((ConstraintLayout) rootView, viewLine, container,
          welfareCenterItemHotIcon, welfareCenterItemHotTitle, welfareCenterItemHotTitleSub,
          iconImage, lineView, subtitleText, titleText);
    }
    // Reached only through a break. getResourceName turns the last id tried into its readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
