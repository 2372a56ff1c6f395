/*
 * Binds the sift item row of the welfare center. inflate creates the layout and passes the root to
 * bind, which casts the root first and then finds six child views by id in a fixed order.
 * container is the root itself, so container and rootView hold the same object. The first missing
 * id stops bind with a NullPointerException naming that id.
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

public final class AppItemWelfareCenterSiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView welfareCenterItemSiftIcon;

  @NonNull
  public final TextView welfareCenterItemSiftTitle;

  @NonNull
  public final TextView welfareCenterItemSiftTitleSub;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Here the parameter order matches the field order, starting with rootView and container.
   */
  public AppItemWelfareCenterSiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView welfareCenterItemSiftIcon,
      @NonNull TextView welfareCenterItemSiftTitle,
      @NonNull TextView welfareCenterItemSiftTitleSub,
      @NonNull ImageView iconImage, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.welfareCenterItemSiftIcon = welfareCenterItemSiftIcon;
    this.welfareCenterItemSiftTitle = welfareCenterItemSiftTitle;
    this.welfareCenterItemSiftTitleSub = welfareCenterItemSiftTitleSub;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemWelfareCenterSiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but unattached, so the root receives the parent's layout
    // parameters. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.app_item_welfare_center_sift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemWelfareCenterSiftBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException at once, and the missing-view message is never produced for it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Six lookups follow in order, and the first miss breaks out. If
      // welfare_center_item_sift_title is present but welfare_center_item_sift_title_sub is
      // absent, the message names the latter, and icon_image and the later ids are never checked.
      id = R.id.welfare_center_item_sift_icon;
      ImageView welfareCenterItemSiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterItemSiftIcon == null) {
        break missingId;
      }

      id = R.id.welfare_center_item_sift_title;
      TextView welfareCenterItemSiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterItemSiftTitle == null) {
        break missingId;
      }

      id = R.id.welfare_center_item_sift_title_sub;
      TextView welfareCenterItemSiftTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (welfareCenterItemSiftTitleSub == null) {
        break missingId;
      }

      // The ids from icon_image to title_text are required in addition to the
      // welfare_center_item_sift ids, so the layout must provide both sets.
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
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

      // This cast repeats the one made at the top of the block, which already succeeded, so it
      // cannot fail here.
      return new AppItemWelfareCenterSiftBinding((ConstraintLayout) rootView, container,
          welfareCenterItemSiftIcon, welfareCenterItemSiftTitle, welfareCenterItemSiftTitleSub,
          iconImage, subtitleText, titleText);
    }
    // Reached only through a break. getResourceName converts the last id tried into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
