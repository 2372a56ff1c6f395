/*
 * Binds game rows that pair a game info block with an optional video player. Each bind fills the
 * name, icon, suffix and merged labels, score, discount and tags from an AppInfo. It then either
 * gives the player a freshly built ImageInfo or pauses and hides it. Pausing needs both the
 * inherited recyclerView and PlayerHelper.canPlay.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeVideoListBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.PlayerHelper;
import app.ui.TextViewUtils;

public class HomeVideoListAdapter extends BaseScrollTextAdapter<AppInfo, HomeVideoListAdapter.AppViewHolder>  {
    
    /**
     * Null until a caller assigns it. It is read at bind time, so a change affects only rows bound
     * afterwards.
     */
    public BaseLifeCycleFragment lifeCycleFragment;

    public HomeVideoListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public final boolean isPlayerReady() {
        // A missing RecyclerView makes this false even when PlayerHelper.canPlay would allow
        // playback.
        if (recyclerView == null) return false;
        return PlayerHelper.canPlay();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo item = getItem(position);
        if (item == null) {
            return;
        }
        // 游戏名称
        holder.binding.gameInfoDetail.tvGameName.stopMarquee();
        // The marquee was stopped just before this, so a recycled row does not keep scrolling its
        // old title.
        holder.binding.gameInfoDetail.tvGameName.setText(item.getAppName());

        // Loads through the application context, so the request follows the app's lifecycle; the
        // default icon shows until the image arrives.
        Glide.with(BaseApplication.getAppContext())
                .load(item.getIcon())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.binding.gameInfoDetail.ivAppIcon);

        // 二次标题标签
        if (!TextUtils.isEmpty(item.getGameSuffixLabel())) {
            holder.binding.gameInfoDetail.tvSuffixTag.setVisibility(View.VISIBLE);
            holder.binding.gameInfoDetail.tvSuffixTag.setText(item.getGameSuffixLabel());
        } else {
            holder.binding.gameInfoDetail.tvSuffixTag.setVisibility(View.GONE);
        }

        // 合并标签名称
        holder.binding.gameInfoDetail.tvClass.setVisibility(TextUtils.isEmpty(item.getMargeName()) ? View.GONE : View.VISIBLE);
        holder.binding.gameInfoDetail.tvClass.setText(item.getMargeName());

        // 点评
        TextViewUtils.showScore(holder.binding.gameInfoDetail.layoutScore, holder.binding.gameInfoDetail.tvScore, item);

        // 折扣
        TextViewUtils.showDiscount(holder.binding.gameInfoDetail.tvDiscount, item.getDiscount());

        // 标签
        holder.binding.gameInfoDetail.tagsLayout.setNeedDealTouchEvent(false);
        // Touch handling on the tag layout is turned off before the rebate tags are set.
        holder.binding.gameInfoDetail.tagsLayout.setTags(item.getRebateTag());

        // 视频显示
        if (!TextUtils.isEmpty(item.getMediaSource())) {
            // A new ImageInfo per bind copies only the item's media fields, so nothing from the
            // holder's previous row remains in it.
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setMediaSource(item.getMediaSource());
            imageInfo.setMediaHeight(item.getMediaHeight());
            imageInfo.setMediaWidth(item.getMediaWidth());
            imageInfo.setMediaThumbH(item.getMediaThumbH());
            imageInfo.setMediaThumbL(item.getMediaThumbL());
            holder.binding.videoPlayer.setCurrBaseLifeCycleFragment(lifeCycleFragment);
            holder.binding.videoPlayer.setImageInfo(imageInfo);
            holder.binding.videoPlayer.setOnPlayerLintener(PlayerHelper::onPlayerEvent);
            holder.binding.videoPlayer.setVisibility(View.VISIBLE);
        } else {
            // A row without media pauses its recycled player before hiding it, so a video left
            // from the previous row stops. The pause is skipped when isPlayerReady is false.
            pauseVideo(holder.binding.videoPlayer);
            holder.binding.videoPlayer.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(AppItemHomeVideoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void pauseVideo(VideoPlayerView videoPlayerView) {
        // Skipped when no RecyclerView is set or PlayerHelper disallows playback. A null view is
        // ignored, and any exception from pause is only logged.
        if (!isPlayerReady()) return;

        try {
            if (videoPlayerView != null) {
                videoPlayerView.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void releaseAllPlayers() {
        // Delegates to VideoPlayerView's static releaseAll without visiting this adapter's rows.
        VideoPlayerView.releaseAll();
    }

    public static class AppViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public AppItemHomeVideoListBinding binding;

        public AppViewHolder(@NonNull AppItemHomeVideoListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        @Override
        public MarqueeTextView getMarqueeView() {
            return binding.gameInfoDetail.tvGameName;
        }

    }
}
