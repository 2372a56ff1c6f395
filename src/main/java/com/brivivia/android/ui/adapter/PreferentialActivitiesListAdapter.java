/*
 * Renders promotional banner entries as rows with a banner image, a title line and a top divider.
 * Type 1 banners show their title text, while other types show their time as a yyyy-MM-dd date.
 * Each banner's JumpInfo is stored on the image view and read back by one shared click listener,
 * which passes it to ActivityNavigator.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;

import app.util2.ActivityNavigator;

/**
 * 功能：优惠活动适配器
 */

public class PreferentialActivitiesListAdapter extends BaseRecyclerAdapter<BannerInfo, PreferentialActivitiesListAdapter.ChildViewHolder> {

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_top_line)
        public View mViewTopLine; // 顶部分割线

        @BindView(R.id.iv_decorate)
        public ImageView mIvDecorate; // 装饰图

        @BindView(R.id.tv_title)
        public TextView mTvTitle; // 标题

        @BindView(R.id.iv_banner)
        public ImageView mIvBanner; // 广告图

        public ChildViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Uses the default locale and time zone; SimpleDateFormat keeps mutable state, and here it is
     * used only from onBindViewHolder.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd"); // 时间格式

    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // INVISIBLE rather than GONE keeps the line's space on the first row, so it has the same
        // spacing as the rows below.
        holder.mViewTopLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        BannerInfo info = getItem(position);

        if (info != null) {
            Glide.with(BaseApplication.getAppContext())
                    .load(info.getImageUrl())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_preferential_activity_default_image)
                    .into(holder.mIvBanner);

            if (1 == info.getType()) {
                holder.mTvTitle.setText("" + info.getTitle());
            } else {
                // getTime is treated as seconds and scaled to milliseconds; the 1000L makes the
                // product a long, so 3,000,000 seconds becomes 3,000,000,000 ms instead of
                // overflowing int.
                holder.mTvTitle.setText(dateFormat.format(info.getTime() * 1000L));
            }

            JumpInfo jumpInfo = info.getJumpData();
            // The tag key is the banner's own id, which the shared listener reads back through
            // v.getId(); setTag with an int key needs a resource id, which R.id.iv_banner is.
            holder.mIvBanner.setTag(holder.mIvBanner.getId(), jumpInfo);
            holder.mIvBanner.setOnClickListener(jumpClickListener);
        }
    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_preferential_activity, parent, false));
    }

    // 活动跳转点击事件
    public View.OnClickListener jumpClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A null JumpInfo, including on a banner that was never bound with data, leaves the
            // click without effect.
            JumpInfo data = (JumpInfo) v.getTag(v.getId());
            if (data != null) {
                // 页面跳转
                ActivityNavigator.handleJump(data);
            }
        }
    };
}
