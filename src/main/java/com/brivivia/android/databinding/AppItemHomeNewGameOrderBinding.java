/*
 * Binds a game order item whose root is a CardView to four FrameLayout overlays, two video player
 * views, and a nested section bound through AppItemHomeNewGameOderGameinfoBinding. inflate builds
 * the layout and hands the root to bind, which checks each id in order and throws, naming the
 * first one it could not find. The nested section's own lookups run inside this bind, so a view
 * absent from the included layout raises that class's exception before the remaining overlays here
 * are checked.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

public final class AppItemHomeNewGameOrderBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout bottomOverlay;

  /**
   * Nested binding for the section under R.id.inclue_module_game_info; its fields give access to
   * the inner views.
   */
  @NonNull
  public final AppItemHomeNewGameOderGameinfoBinding incluModuleGameInfo;

  @NonNull
  public final FrameLayout leftOverlay;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final FrameLayout topOverlay;

  @NonNull
  public final VideoPlayerView viewVideo;

  @NonNull
  public final AppItemHomeNewGameOderGameinfoBinding gameInfoBinding;

  @NonNull
  public final VideoPlayerView videoView;

  public AppItemHomeNewGameOrderBinding(@NonNull CardView rootView,
      @NonNull FrameLayout bottomOverlay, @NonNull AppItemHomeNewGameOderGameinfoBinding incluModuleGameInfo,
      @NonNull FrameLayout leftOverlay, @NonNull FrameLayout rightOverlay,
      @NonNull FrameLayout topOverlay, @NonNull VideoPlayerView viewVideo,
      @NonNull AppItemHomeNewGameOderGameinfoBinding gameInfoBinding,
      @NonNull VideoPlayerView videoView) {
    this.rootView = rootView;
    this.bottomOverlay = bottomOverlay;
    this.incluModuleGameInfo = incluModuleGameInfo;
    this.leftOverlay = leftOverlay;
    this.rightOverlay = rightOverlay;
    this.topOverlay = topOverlay;
    this.viewVideo = viewVideo;
    this.gameInfoBinding = gameInfoBinding;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same pattern as the other inflate methods: inflate without attaching, add to parent only on
   * request, and then bind. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static AppItemHomeNewGameOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_home_new_game_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeNewGameOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bottom_overlay;
      FrameLayout bottomOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomOverlay == null) {
        break missingId;
      }

      // The included section is looked up as a plain View, since only its own binding knows the
      // types of its inner views.
      id = R.id.inclue_module_game_info;
      View incluModuleGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (incluModuleGameInfo == null) {
        break missingId;
      }
      // If the nested bind fails, it throws with an inner id before left_overlay, right_overlay,
      // top_overlay, view_video and video_view are checked. Its cast also requires the included
      // root to be a RelativeLayout.
      AppItemHomeNewGameOderGameinfoBinding binding_incluModuleGameInfo = AppItemHomeNewGameOderGameinfoBinding.bind(incluModuleGameInfo);

      id = R.id.left_overlay;
      FrameLayout leftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (leftOverlay == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlay == null) {
        break missingId;
      }

      id = R.id.top_overlay;
      FrameLayout topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      id = R.id.view_video;
      VideoPlayerView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, after every lookup has
      // passed.
      return new AppItemHomeNewGameOrderBinding((CardView) rootView, bottomOverlay,
          binding_incluModuleGameInfo, leftOverlay, rightOverlay, topOverlay, viewVideo,
          binding_incluModuleGameInfo, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
