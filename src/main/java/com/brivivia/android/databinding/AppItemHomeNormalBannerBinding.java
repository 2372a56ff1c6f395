/*
 * Binds a banner item whose root is a LinearLayout to two ImageViews and two BannerVideoView
 * players. The one-argument inflate delegates with no parent and no attaching. The three-argument
 * form inflates R.layout.app_item_home_normal_banner and passes the root to bind, which looks up
 * four ids in order and throws, naming the first one it could not find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.banner.BannerVideoView;

public final class AppItemHomeNormalBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final BannerVideoView viewVideo;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final BannerVideoView videoView;

  public AppItemHomeNormalBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBanner, @NonNull BannerVideoView viewVideo,
      @NonNull ImageView bannerImage, @NonNull BannerVideoView videoView) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.viewVideo = viewVideo;
    this.bannerImage = bannerImage;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemHomeNormalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element are not applied, because no
    // parent exists to generate LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeNormalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the explicit addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_item_home_normal_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeNormalBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If iv_banner and view_video exist but banner_image does not, id is R.id.banner_image at the
    // throw and video_view is never looked up.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.view_video;
      BannerVideoView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.video_view;
      BannerVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all four
      // lookups have succeeded.
      return new AppItemHomeNormalBannerBinding((LinearLayout) rootView, ivBanner, viewVideo,
          bannerImage, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
