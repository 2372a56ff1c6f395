/*
 * Wraps one inflated toolbox list item and exposes its eleven required child views, plus the root
 * RelativeLayout, as final fields. inflate builds the tree from
 * R.layout.app_item_game_toolbox_list and then calls bind, so both entry points run the same
 * lookups. bind finds each child by id in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. A binding therefore either holds every view or is never
 * created.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppItemGameToolboxListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaButton confirmButton;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout contentTextLayout;

  @NonNull
  public final LinearLayout showIntroLayout;

  @NonNull
  public final LinearLayout useIntroLayout;

  @NonNull
  public final CardView videoLayout;

  @NonNull
  public final View line;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final VideoPlayerView videoView;

  /**
   * Only assigns the fields and does no lookup or null check, so direct callers must pass views
   * from the same item tree; bind calls it only after every lookup has succeeded.
   */
  public AppItemGameToolboxListBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton confirmButton, @NonNull ImageView arrowView, @NonNull ImageView iconView,
      @NonNull RelativeLayout contentTextLayout, @NonNull LinearLayout showIntroLayout,
      @NonNull LinearLayout useIntroLayout, @NonNull CardView videoLayout, @NonNull View line,
      @NonNull TextView descView, @NonNull TextView titleView, @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.arrowView = arrowView;
    this.iconView = iconView;
    this.contentTextLayout = contentTextLayout;
    this.showIntroLayout = showIntroLayout;
    this.useIntroLayout = useIntroLayout;
    this.videoLayout = videoLayout;
    this.line = line;
    this.descView = descView;
    this.titleView = titleView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemGameToolboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, while the call
    // still returns the item's own root rather than parent, which bind needs as its search root.
    View root = inflater.inflate(R.layout.app_item_game_toolbox_list, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemGameToolboxListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the exception;
    // finishing every lookup returns from inside it.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches rootView's descendants, and assigning the result to AlphaButton
      // casts it, so a view with this id but another type throws ClassCastException rather than
      // reaching the null check.
      AlphaButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.layout_content_text;
      RelativeLayout contentTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTextLayout == null) {
        break missingId;
      }

      id = R.id.layout_show_intro;
      LinearLayout showIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (showIntroLayout == null) {
        break missingId;
      }

      id = R.id.layout_use_intro;
      LinearLayout useIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (useIntroLayout == null) {
        break missingId;
      }

      id = R.id.layout_video;
      CardView videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_video;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // even when every child was found.
      return new AppItemGameToolboxListBinding((RelativeLayout) rootView, confirmButton, arrowView,
          iconView, contentTextLayout, showIntroLayout, useIntroLayout, videoLayout, line, descView,
          titleView, videoView);
    }
    // Example: if only iv_arrow is absent, the lookups stop at the second step with id equal to
    // R.id.iv_arrow, and getResourceName gives a name of the form package:id/iv_arrow for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
