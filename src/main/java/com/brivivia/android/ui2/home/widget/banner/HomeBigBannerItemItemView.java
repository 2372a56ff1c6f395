/*
 * Big home banner page. It inflates its own item layout, lets the base class bind the video or
 * image, and overlays the app's name, suffix tag, category, score, discount and rebate tags.
 * getBannerItemView styles the overlay once for white, shadowed text over the media. bindBanner
 * fills the overlay after the base class has bound the media.
 */
package com.brivivia.android.ui2.home.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.databinding.AppItemHomeBigBannerBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import app.ui.AppHelper;
import app.ui.TextViewUtils;

/**
 * 功能：可复用的主页面大banner
 */
public class HomeBigBannerItemItemView extends BaseHomeBannerItemView {

    public HomeBigBannerItemItemView(Context context) {
        super(context);
    }

    /**
     * Assigned by getBannerItemView while the base constructor runs. Giving this field an
     * initializer, even null, would overwrite that assignment once super returns.
     */
    public AppItemHomeBigBannerBinding binding;

    @Override
    public void bindBanner(int pos, BannerInfo bannerInfo) {
        // The base binding runs first, so the media is set even when the overlay is hidden below.
        super.bindBanner(pos, bannerInfo);
        if (bannerInfo == null) {
            return;
        }

        AppInfo appInfo = bannerInfo.getAppInfo();
        // Without app info the whole overlay is hidden.
        if (appInfo == null) {
            binding.info.getRoot().setVisibility(GONE);
            return;
        }
        binding.info.getRoot().setVisibility(VISIBLE);
        binding.info.tvGameName.setText(appInfo.getAppName());
        Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon).into(binding.info.ivAppIcon);
        // The suffix tag and the category show only for non-empty text.
        if (!TextUtils.isEmpty(appInfo.getGameSuffixLabel())) {
            binding.info.tvSuffixTag.setVisibility(VISIBLE);
            binding.info.tvSuffixTag.setText(appInfo.getGameSuffixLabel());
        } else {
            binding.info.tvSuffixTag.setVisibility(GONE);
        }
        binding.info.tvClass.setVisibility(
                TextUtils.isEmpty(appInfo.getMargeName()) ? GONE : VISIBLE);
        binding.info.tvClass.setText(appInfo.getMargeName());
        TextViewUtils.showScore(binding.info.layoutScore, binding.info.tvScore,
                appInfo);
        TextViewUtils.showDiscount(binding.info.tvDiscount,
                appInfo.getDiscount());
        binding.info.tagsLayout.setNeedDealTouchEvent(false);
        binding.info.tagsLayout.setTags(appInfo.getRebateTag());
    }

    @Override
    public void startMarquee() {
        binding.info.tvGameName.startMarquee();
    }

    @Override
    public void stopMarquee() {
        binding.info.tvGameName.stopMarquee();
    }

    @Override
    public BannerVideoView getBannerVideoView() {
        return binding.viewVideo;
    }

    @Override
    public ImageView getIvBanner() {
        return binding.ivBanner;
    }

    @Override
    public View getBannerItemView() {
        AppItemHomeBigBannerBinding binding = AppItemHomeBigBannerBinding.inflate(
                LayoutInflater.from(getContext()));
        this.binding = binding;
        // Styles the overlay once at inflation: a title background, 16 dp padding on top, right
        // and bottom only, white text with a dark translucent shadow, and the app icon hidden.
        binding.info.getRoot().setBackgroundResource(R.drawable.app_bg_home_topic_game_title);
        binding.info.getRoot().setPadding(0, AppHelper.dpToPx(16.0F), AppHelper.dpToPx(16.0F),
                AppHelper
                .dpToPx(16.0F));
        binding.info.ivAppIcon.setVisibility(GONE);

        binding.info.tvGameName.setTextColor(Color.WHITE);
        binding.info.tvSuffixTag.setBackgroundResource(R.drawable.app_shape_game_suffix_tag_home_banner);
        binding.info.tvSuffixTag.setTextColor(Color.WHITE);
        binding.info.tvSuffixTag.setShadowLayer(3f, 0f, 4f, Color.parseColor("#4d000000"));
        binding.info.tvClass.setTextColor(getResources().getColor(R.color.ppx_text_white_64));

        binding.info.tagsLayout.setTextColor(
                getResources().getColor(R.color.ppx_text_white_64));
        binding.info.tagsLayout.setNormalBgRes(R.drawable.app_bg_banner_rebate_tag_new);


        binding.info.tvGameName.setShadowLayer(3f, 0f, 4f, Color.parseColor("#4d000000"));
        binding.info.tvScore.setShadowLayer(3f, 0f, 4f, Color.parseColor("#4d000000"));
        binding.info.tvClass.setShadowLayer(3f, 0f, 4f, Color.parseColor("#4d000000"));
        binding.info.tvDiscount.setShadowLayer(3f, 0f, 4f, Color.parseColor("#4d000000"));

        return binding.getRoot();
    }
}
