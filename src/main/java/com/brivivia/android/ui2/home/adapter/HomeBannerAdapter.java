/*
 * Pages banner entries through a ViewPager, recycling page views through a queue: pages removed in
 * destroyItem are queued and reused by instantiateItem before a subclass creates a new one. With
 * more than one banner the page count is Integer.MAX_VALUE and each page position maps into the
 * list by modulo. setPrimaryItem remembers the current page so that startTextScroll and
 * stopTextScroll act only on that page.
 */
package com.brivivia.android.ui2.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.ui2.home.widget.banner.BannerVideoView;
import com.brivivia.android.ui2.home.widget.banner.BaseHomeBannerItemView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public abstract class HomeBannerAdapter extends PagerAdapter {
    /**
     * Pool of page views taken off the pager, reused first-in first-out.
     */
    private final ArrayDeque<BaseHomeBannerItemView> mArrayDeque = new ArrayDeque<>();
    private final List<BannerInfo> mBannerInfoList = new ArrayList<>();
    /**
     * The current page, or null until the pager first calls setPrimaryItem; the marquee methods
     * check for null.
     */
    private BaseHomeBannerItemView mBaseHomeBannerItemView;

    private BannerClickListener mOnItemClickListener;

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        BaseHomeBannerItemView baseHomeBannerItemView = (BaseHomeBannerItemView) object;
        // The listener is cleared when the view is pooled, so a reused view never fires the
        // previous page's click.
        mArrayDeque.offer(baseHomeBannerItemView);
        baseHomeBannerItemView.setOnClickListener(null);
        container.removeView(baseHomeBannerItemView);
    }

    public abstract BaseHomeBannerItemView createBannerView();

    public BaseHomeBannerItemView getBaseHomeBannerItemView() {
        return mBaseHomeBannerItemView;
    }

    @Override
    public int getCount() {
        // A single banner or an empty list both give one page, so only two or more banners scroll
        // without end.
        if (mBannerInfoList.size() > 1) {
            return Integer.MAX_VALUE;
        }
        return 1;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int positions) {
        BaseHomeBannerItemView childView;
        if (mArrayDeque.size() == 0) {
            childView = createBannerView();
        } else {
            childView = mArrayDeque.poll();
        }

        if (childView == null) {
            // Falls back to a view whose marquee methods do nothing and whose view getters return
            // null when the subclass gives no view.
            return createDefaultBannerView(viewGroup);
        }
        // With an empty list the view is added unbound and without a click listener.
        if (mBannerInfoList.size() > 0) {
            // With 3 banners, pager position 10 binds banner 1; the listener still reports the raw
            // pager position 10.
            int position = positions % mBannerInfoList.size();
            BannerInfo defaultBannerInfo = mBannerInfoList.get(position);
            childView.bindBanner(positions, defaultBannerInfo);
            childView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(positions, defaultBannerInfo);
                }
            });
        }
        viewGroup.addView(childView);
        return childView;
    }

    public void setBannerInfoList(List<BannerInfo> bannerInfoList) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not affect it.
        mBannerInfoList.clear();
        mBannerInfoList.addAll(bannerInfoList);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager passes the object returned by instantiateItem, which is always a
        // BaseHomeBannerItemView here.
        mBaseHomeBannerItemView = (BaseHomeBannerItemView) object;
    }

    public void startTextScroll() {
        if (mBaseHomeBannerItemView == null) {
            return;
        }
        mBaseHomeBannerItemView.startMarquee();
    }

    public void stopTextScroll() {
        if (mBaseHomeBannerItemView == null) {
            return;
        }
        mBaseHomeBannerItemView.stopMarquee();
    }

    @NonNull
    private static BaseHomeBannerItemView createDefaultBannerView(@NonNull ViewGroup viewGroup) {
        return new BaseHomeBannerItemView(viewGroup.getContext()) {
            @Override
            public void startMarquee() {

            }

            @Override
            public void stopMarquee() {

            }

            @Override
            public View getBannerItemView() {
                return null;
            }

            @Override
            public BannerVideoView getBannerVideoView() {
                return null;
            }

            @Override
            public ImageView getIvBanner() {
                return null;
            }
        };
    }

    public void setOnItemClickListener(BannerClickListener bannerClickListener) {
        this.mOnItemClickListener = bannerClickListener;
    }

    public interface BannerClickListener {
        void onItemClick(int position, BannerInfo data);
    }
}
