/*
 * Binds the app_item_home_video_list layout: a CardView, two VideoPlayerView instances, and an
 * included info block whose own views are bound by AppItemHomeVideoListInfoBinding. bind finds the
 * block's root by ID and delegates to that binding before it looks up the card and players. A
 * missing view inside the block therefore surfaces as the nested binding's exception, which names
 * the nested ID.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.player.VideoPlayerView;

public final class AppItemHomeVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view; the included block's root is reached through
   * gameInfoDetail.getRoot().
   */
  @NonNull
  public final AppItemHomeVideoListInfoBinding gameInfoDetail;

  @NonNull
  public final CardView viewCard;

  /**
   * Found under view_video, while videoPlayerView is found under video_player_view. Both have the
   * same class, so swapping them in the constructor call would compile.
   */
  @NonNull
  public final VideoPlayerView videoPlayer;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  public AppItemHomeVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull AppItemHomeVideoListInfoBinding gameInfoDetail, @NonNull CardView viewCard,
      @NonNull VideoPlayerView videoPlayer,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.gameInfoDetail = gameInfoDetail;
    this.viewCard = viewCard;
    this.videoPlayer = videoPlayer;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_home_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inclue_module_game_info_detail;
      View gameInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoDetail == null) {
        break missingId;
      }
      // The nested bind runs before view_card is checked. If a view inside the block and view_card
      // are both missing, the reported ID comes from the nested binding.
      AppItemHomeVideoListInfoBinding gameInfoDetailBinding = AppItemHomeVideoListInfoBinding.bind(gameInfoDetail);

      id = R.id.view_card;
      CardView viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.view_video;
      VideoPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new AppItemHomeVideoListBinding((LinearLayout) rootView, gameInfoDetailBinding, viewCard,
          videoPlayer,
          videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
