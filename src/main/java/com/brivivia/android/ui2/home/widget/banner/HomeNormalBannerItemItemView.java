/*
 * Plain home banner page that shows only media. It inflates its layout and gives the video and
 * image views to the base class, which does all binding and playback.
 */
package com.brivivia.android.ui2.home.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brivivia.android.databinding.AppItemHomeNormalBannerBinding;

/**
 * 功能：可复用的主页面普通banner
 */
public class HomeNormalBannerItemItemView extends BaseHomeBannerItemView {


    /**
     * Set by getBannerItemView from the base constructor; an initializer here would reset it after
     * super returns.
     */
    public AppItemHomeNormalBannerBinding binding;

    public HomeNormalBannerItemItemView(Context context) {
        super(context);
    }

    @Override
    public void startMarquee() {

    }

    @Override
    public void stopMarquee() {

    }

    @Override
    public BannerVideoView getBannerVideoView() {
        return binding.videoView;
    }

    @Override
    public ImageView getIvBanner() {
        return binding.bannerImage;
    }

    @Override
    public View getBannerItemView() {
        AppItemHomeNormalBannerBinding binding = AppItemHomeNormalBannerBinding.inflate(
                LayoutInflater.from(getContext()));
        this.binding = binding;
        return binding.getRoot();
    }
}
