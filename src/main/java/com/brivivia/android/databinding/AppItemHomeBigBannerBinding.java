/*
 * Binds the app_item_home_big_banner layout: an ImageView, a BannerVideoView and an included
 * section, all under a LinearLayout root, with the included section getting its own
 * AppItemHomeVideoBannerInfoBinding. The included section is found by id first and handed to that
 * binding's bind. The result is kept in the info field, so callers reach that section's views
 * through info. The remaining two views are then looked up, and a missing one makes bind throw
 * with its resource name.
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

public final class AppItemHomeBigBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppItemHomeVideoBannerInfoBinding info;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final BannerVideoView viewVideo;

  public AppItemHomeBigBannerBinding(@NonNull LinearLayout rootView,
      @NonNull AppItemHomeVideoBannerInfoBinding info, @NonNull ImageView ivBanner,
      @NonNull BannerVideoView viewVideo) {
    this.rootView = rootView;
    this.info = info;
    this.ivBanner = ivBanner;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so nothing is attached and the inflated root gets no layout params
   * from a parent.
   */
  @NonNull
  public static AppItemHomeBigBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemHomeBigBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_home_big_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemHomeBigBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.inclue_module_game_info_detail;
      // Found as a plain View because only its id is needed here; the typed views inside it are
      // left to the nested binding.
      View inclueModuleGameInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (inclueModuleGameInfoDetail == null) {
        break missingId;
      }
      // Runs before iv_banner and view_video are checked; any exception from the nested bind is
      // not caught here, so it reaches the caller instead of the message below.
      AppItemHomeVideoBannerInfoBinding info = AppItemHomeVideoBannerInfoBinding.bind(inclueModuleGameInfoDetail);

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

      // The cast requires the layout root to be a LinearLayout.
      return new AppItemHomeBigBannerBinding((LinearLayout) rootView, info, ivBanner, viewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
