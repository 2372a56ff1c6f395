/*
 * Shows topic banners in a horizontally scrolling row on the home page by overriding
 * ItemCollectionView's hooks for the adapter, layout manager, divider and clicks. Each bind sets
 * the banner's left margin and loads its image with Glide; no text is shown. A click hands the
 * banner's jump data to ActivityNavigator, logs an analytics event and then calls the optional
 * external listener.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.divider.LinearDivider;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import app.ui.AppHelper;
import app.util2.ActivityNavigator;
import stats.Analytics;

/**
 * 首页主题横向列表
 */
public class HomeTopicBannerHView extends ItemCollectionView<BannerInfo, HomeTopicBannerHView.ViewHolder> {

    /**
     * Optional callback set through setOnItemClickListener. It is called on every click, even when
     * the clicked item is null.
     */
    public BaseRecyclerAdapter.OnItemClickListener<BannerInfo> itemClickListener;

    public HomeTopicBannerHView(Context context) {
        super(context);
    }

    public HomeTopicBannerHView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTopicBannerHView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseRecyclerAdapter<BannerInfo, HomeTopicBannerHView.ViewHolder> createAdapter() {
        return new BaseRecyclerAdapter<BannerInfo, HomeTopicBannerHView.ViewHolder>() {

            @Override
            public void onBindViewHolder(HomeTopicBannerHView.ViewHolder vh, int position) {
                super.onBindViewHolder(vh, position);
                // Casting to RecyclerView.LayoutParams requires layout_banner to be the item
                // layout's root, the direct child of the RecyclerView. The margin is rewritten on
                // each bind, so a recycled first holder goes back from 15dp to 3dp.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)vh.mLayoutBanner.getLayoutParams();
                if (position == 0) {
                    params.leftMargin = AppHelper.dpToPx(15.0F);
                } else {
                    params.leftMargin = AppHelper.dpToPx(3.0F);
                }
                final BannerInfo item = getItem(position);
                // A null item loads nothing, and the recycled image stays as it was.
                if (item != null) {
                    // Glide gets the application context, so the load does not follow the hosting
                    // activity's lifecycle.
                    Glide.with(BaseApplication.getAppContext())
                            .load(item.getImageUrl())
                            .diskCacheStrategy(ImageOptions.DEFAULT)
                            .placeholder(R.drawable.ppx_img_default_image)
                            .into(vh.mIvBanner);
                }
            }

            @Override
            public HomeTopicBannerHView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeTopicBannerHView.ViewHolder(LayoutInflater.from(HomeTopicBannerHView.this.getContext()).inflate(R.layout.app_item_home_topic_banenr, parent, false));
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return manager;
    }

    @Override
    public void onItemClick(int position, BannerInfo data) {
        // Navigation and the analytics event run only for a non-null banner. The listener below
        // runs either way and receives null in that case.
        if (data != null) {
            ActivityNavigator.handleJump(data.getJumpData());

            Analytics.trackEvent("ACTION_CLICK_THEME_COLLECT_ITEM");
        }
        // 回调
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, data);
        }
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Same 8dp transparent divider as the goods row, so banners are separated by blank space.
        return new LinearDivider(0, AppHelper.dpToPx(8.0F), ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<BannerInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_banner)
        public AutoFitLayout mLayoutBanner;
        @BindView(R.id.iv_banner)
        public RoundedImageView mIvBanner;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills both fields through
            // HomeTopicBannerHView$ViewHolder_ViewBinding, so both ids must be in the inflated
            // layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
