package com.brivivia.android.ui.widget.bgbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.brivivia.android.common.entity.BannerInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The big banner at the top of the home page, behind the title bar: the banner pictures one after
 * another, changing every 4 seconds. A tap is told to the OnItemClickListener with the index and
 * banner shown.
 */
public class BgBanner extends ViewFlipper {

    /** Told the index and the banner tapped. */
    public interface OnItemClickListener {
        void onItemClick(int index, BannerInfo itemData);
    }

    private OnItemClickListener itemClickListener;

    public BgBanner(Context context) {
        this(context, null);
    }

    public BgBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(4000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setBannerInfos(List<BannerInfo> banners) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            final BannerInfo banner = banners.get(i);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(banner.getImageUrl()).into(imageView);
            final int index = i;
            imageView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(index, banner);
                }
            });
            addView(imageView);
        }
        if (banners.size() > 1) {
            startFlipping();
        }
    }
}
