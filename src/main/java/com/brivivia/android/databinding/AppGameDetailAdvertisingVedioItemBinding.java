/*
 * Inflates or wraps the app_game_detail_advertising_vedio_item layout and holds its LinearLayout
 * root, an inner LinearLayout, a plain bottom-line view and two VideoPlayerView instances. The
 * single inflate overload hands the new root to bind. bind checks the four descendants in order
 * and either builds the binding or throws a NullPointerException naming the first missing ID.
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
import com.brivivia.android.ui.widget.player.VideoPlayerView;

public final class AppGameDetailAdvertisingVedioItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutVideoPlayer;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final VideoPlayerView viewVideo;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * viewVideo and videoPlayerView are distinct players bound from separate IDs, view_video and
   * video_player_view; both are required.
   */
  public AppGameDetailAdvertisingVedioItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutVideoPlayer, @NonNull View viewBottomLine,
      @NonNull VideoPlayerView viewVideo,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.layoutVideoPlayer = layoutVideoPlayer;
    this.viewBottomLine = viewBottomLine;
    this.viewVideo = viewVideo;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppGameDetailAdvertisingVedioItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the item root rather than parent.
    View root = inflater.inflate(R.layout.app_game_detail_advertising_vedio_item, parent, false);
    // parent must be non-null for a true attachToParent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppGameDetailAdvertisingVedioItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path knows which lookup broke out.
    int id;
    missingId: {
      id = R.id.layout_video_player;
      LinearLayout layoutVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoPlayer == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // A plain View type means only the ID has to match, not a particular widget class.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_video;
      VideoPlayerView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      // Checked after view_video; if both players are absent, only view_video is reported.
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded, and it requires the root to be a LinearLayout.
      return new AppGameDetailAdvertisingVedioItemBinding((LinearLayout) rootView, layoutVideoPlayer,
          viewBottomLine, viewVideo,
          videoPlayerView);
    }
    // Turns the failing ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
