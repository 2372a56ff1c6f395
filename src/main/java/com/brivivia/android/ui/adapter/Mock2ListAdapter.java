/*
 * Binds BannerInfo items to rows that show a banner image and one line of text, and follows each
 * item's jump data when its banner is tapped. onCreateViewHolder inflates the row and
 * ChildViewHolder binds its views. onBindViewHolder loads the image through Glide, writes either
 * the title or a formatted date, and stores the item's JumpInfo on the banner as a tag. One shared
 * listener sends every tap to handleJumpClick, which reads that tag back and hands it to
 * ActivityNavigator.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import java.util.Locale;

import app.util2.ActivityNavigator;

public class Mock2ListAdapter extends BaseRecyclerAdapter<BannerInfo, Mock2ListAdapter.ChildViewHolder> {
    
    /**
     * Day-precision pattern, used only for rows whose type is not 1.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("zh", "CN"));
    
    public final View.OnClickListener imageClickListener = view -> handleJumpClick(view);

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        
        // 设置顶部线条可见性
        holder.mViewTopLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        
        BannerInfo info = getItem(position);
        if (info == null) return;
        
        // 加载图片
        Glide.with(BaseApplication.getAppContext())
            .load(info.getImageUrl())
            .diskCacheStrategy(ImageOptions.DEFAULT)
            .placeholder(R.drawable.app_img_preferential_activity_default_image)
            .into(holder.mIvBanner);
        
        // 设置标题和时间
        bindTitleAndTime(info, holder.mTvTitle);
        
        // 设置点击事件
        bindClickListener(info, holder.mIvBanner);
    }
    
    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_mock2_activity, parent, false)
        );
    }
    
    private void bindTitleAndTime(BannerInfo info, TextView titleView) {
        if (info.getType() == 1) {
            titleView.setText(info.getTitle());
        } else {
            // getTime() is in seconds, so it is scaled to milliseconds before formatting; 90
            // seconds becomes 90000 ms.
            String timeText = dateFormat.format(info.getTime() * 1000L);
            titleView.setText(timeText);
        }
    }
    
    private void bindClickListener(BannerInfo info, ImageView imageView) {
        JumpInfo jumpInfo = info.getJumpData();
        // The view's own id is the tag key, and handleJumpClick reads with that same key, so the
        // two must change together.
        imageView.setTag(imageView.getId(), jumpInfo);
        imageView.setOnClickListener(imageClickListener);
    }
    
    /**
     * Static so the shared listener needs no adapter state; a row stored without jump data does
     * nothing when tapped.
     */
    public static void handleJumpClick(View view) {
        JumpInfo jumpInfo = (JumpInfo) view.getTag(view.getId());
        if (jumpInfo != null) {
            ActivityNavigator.handleJump(jumpInfo);
        }
    }
    
    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_top_line)
        public View mViewTopLine;
        
        @BindView(R.id.iv_decorate)
        public ImageView mIvDecorate;
        
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        
        @BindView(R.id.iv_banner)
        public ImageView mIvBanner;
        
        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
