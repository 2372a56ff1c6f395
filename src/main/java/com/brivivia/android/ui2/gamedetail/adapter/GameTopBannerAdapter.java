/*
 * Shows a banner of ImageInfo entries in which an entry with a non-empty media source becomes a
 * video player and any other entry becomes a screenshot image. A full bind sizes the player to
 * screen width by screen width / 1.778, starts playback when PlayerHelper allows it, and hands the
 * player to the topmost GameDetailActivity. Image items are sized to bannerHeight with equal side
 * padding. A partial bind with a StateFlags payload either resumes the video from the stored
 * position (status 1) or grows the image item from video height to banner height (status 2).
 * setPlayState and setDetailFragment feed those partial binds, so they must be called before the
 * matching notify.
 */
package com.brivivia.android.ui2.gamedetail.adapter;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppGameDetailAdvertisingItemBinding;
import com.brivivia.android.databinding.AppGameDetailAdvertisingVedioItemBinding;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.android.ui2.gamedetail.GameDetailFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import java.util.List;

import app.price.SdkUtils;
import app.ui.AppHelper;
import app.ui.PlayerHelper;
import log.Logger;
import lifecycle.ActivityStack;
import state.flags.StateFlags;

public class GameTopBannerAdapter extends BaseRecyclerAdapter<ImageInfo, RecyclerView.ViewHolder> {

    /**
     * The two view types are distinct values (1 and 2), so onCreateViewHolder can tell them apart
     * by comparing with ==.
     */
    public static int videoViewType = 0x01;
    public static int imageViewType = videoViewType << 1;

    /**
     * These sizes are computed once, when the class loads; for example, a screen 1080 px wide
     * gives videoHeight = (int) (1080 / 1.778) = 607.
     */
    public static final int screenWidth = AppHelper.getScreenSize()[0];
    public static final int videoHeight = (int) (screenWidth / 1.778);
    public static final int bannerHeight = SdkUtils.dpToPx(283f);

    /**
     * Read only when a status-1 payload runs, so it must be set through setPlayState before that
     * notify.
     */
    public int currentPosition;
    public boolean autoPlay;

    /**
     * Used by the status-2 animation to reach the fragment's top view; when it is null, the
     * top-view resize is skipped.
     */
    public GameDetailFragment detailFragment;

    /**
     * Copied into each video view at bind time, so a listener set after a video item is bound does
     * not reach that view until it is bound again.
     */
    public VideoPlayerView.PlayerListener opListener = null;
    public void setPlayState(int currentPosition, boolean autoPlay) {
        this.currentPosition = currentPosition;
        this.autoPlay = autoPlay;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item whose media source is null or empty is treated as an image.
        if (!TextUtils.isEmpty(getItem(position).getMediaSource())) {
            return videoViewType;
        }
        return imageViewType;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AppGameDetailAdvertisingItemBinding binding;

        public ViewHolder(AppGameDetailAdvertisingItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        public AppGameDetailAdvertisingVedioItemBinding binding;

        public VideoViewHolder(AppGameDetailAdvertisingVedioItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == videoViewType) {
            AppGameDetailAdvertisingVedioItemBinding binding = AppGameDetailAdvertisingVedioItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new VideoViewHolder(binding);
        } else if (viewType == imageViewType) {
            AppGameDetailAdvertisingItemBinding binding = AppGameDetailAdvertisingItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }
        // getItemViewType yields only the two types handled above.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Runs the base adapter's bind first, then does the view-specific binding.
        super.onBindViewHolder(holder, position);
        ImageInfo imageInfo = getItem(position);

        // A null item leaves the recycled holder showing whatever it displayed before.
        if (imageInfo == null) {
            return;
        }

        if (getItemViewType(position) == videoViewType) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            AppGameDetailAdvertisingVedioItemBinding binding = videoViewHolder.binding;

            // The player fills the screen width at the fixed video height, for example 1080 × 607.
            ViewGroup.LayoutParams lp = binding.layoutVideoPlayer.getLayoutParams();
            lp.width = screenWidth;
            lp.height = videoHeight;
            binding.layoutVideoPlayer.setLayoutParams(lp);

            binding.viewVideo.setImageInfo(imageInfo);

            binding.viewVideo.setAutoReplay(true);


            // The listener is attached before playback may start, so it also sees the first
            // events.
            binding.viewVideo.setOnPlayerViewOpListener(opListener);

            // Playback starts here only when PlayerHelper allows it; otherwise the view is bound
            // but stays idle.
            playVideoIfAllowed(binding.viewVideo);
            binding.viewVideo.setOnPlayerLintener(PlayerHelper::onPlayerEvent);


            // Only a GameDetailActivity on top of the stack receives the player; under any other
            // activity, nothing is attached.
            Activity curActivity = ActivityStack.getInstance().getTopActivity();
            if (curActivity != null && (curActivity instanceof GameDetailActivity)) {
                ((GameDetailActivity) curActivity).attachVideoPlayer( binding.viewVideo);
            }

        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            AppGameDetailAdvertisingItemBinding binding = viewHolder.binding;

            final int height = videoHeight;
            final int targetHeight = bannerHeight;


            // The cast requires the image's parent to be a LinearLayout. The width keeps a
            // 0.6007067 aspect, so a bannerHeight of 849 px gives a width of 509.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivShortcut.getLayoutParams();
            layoutParams.height = targetHeight;
            layoutParams.width = (int) (0.6007067f * targetHeight);
            binding.ivShortcut.setLayoutParams(layoutParams);

            //首图左右留边调节

            int rPadding = (AppHelper.getScreenSize()[0] - layoutParams.width * 2) / 4;

            // Each side gets a quarter of the width left after two image widths, for example (1080
            // - 2 × 509) / 4 = 15 px.
            LinearLayout.LayoutParams lpLeft = (LinearLayout.LayoutParams) binding.viewLeftPadding.getLayoutParams();
            lpLeft.width = rPadding;
            binding.viewLeftPadding.setLayoutParams(lpLeft);
            LinearLayout.LayoutParams lpRight = (LinearLayout.LayoutParams) binding.viewRightPadding.getLayoutParams();
            lpRight.width = rPadding;
            binding.viewRightPadding.setLayoutParams(lpRight);

            ViewGroup.LayoutParams layoutParamRoot = binding.layoutPhoto.getLayoutParams();
            // With no video at position 0, every image gets the banner height. With a video first,
            // positions 0 and 1 take the video height so they line up with the player, and later
            // positions keep their current height.
            if (getItemViewType(0) != videoViewType) {
                Logger.log("GameAdapter", "onBindViewHolder==没配置视频不用更新高度");
                layoutParamRoot.height = targetHeight;
            } else if (position < 2) {
                layoutParamRoot.height = height;
            }
            binding.layoutPhoto.setLayoutParams(layoutParamRoot);
            // Unlike the status-2 reload below, this load sets the DEFAULT disk cache option.
            Glide.with(holder.itemView.getContext()).load(imageInfo.getBigImageUrl()).diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.ppx_img_default_image).into(binding.ivShortcut);
        }

    }

    /**
     * A null view is ignored, so a missing player does nothing.
     */
    public final void playVideoIfAllowed(VideoPlayerView binding) {
        if (binding != null && PlayerHelper.isPlayAllowed()) {
            binding.startPlay();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Without payloads, this falls back to the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {

            // status 1 restores the video's play state, status 2 resizes the image item
            if (payloads.get(0) instanceof StateFlags) {
                // Only the first payload is examined, and anything that is not a StateFlags is
                // ignored.
                StateFlags flags = (StateFlags) payloads.get(0);
                if (flags.getStatus() == 1) {
                    if (!(holder instanceof VideoViewHolder)) {
                        return;
                    }
                    VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                    AppGameDetailAdvertisingVedioItemBinding binding = videoViewHolder.binding;
                    ImageInfo imageInfo = getItem(position);
                    if (imageInfo == null) {
                        return;
                    }
                    // Posting defers the resume until the view's queued work has run.
                    // currentPosition and autoPlay are read when the runnable runs, not when it is
                    // posted.
                    binding.layoutVideoPlayer.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.viewVideo.resumePlay(imageInfo, currentPosition,autoPlay);
                        }
                    });
                } else if (flags.getStatus() == 2) {
                    // The item is checked for null before the holder type.
                    ImageInfo imageInfo = getItem(position);
                    if (imageInfo == null) {
                        return;
                    }

                    if (!(holder instanceof ViewHolder)) {
                        return;
                    }
                    ViewHolder viewHolder = (ViewHolder) holder;
                    AppGameDetailAdvertisingItemBinding binding = viewHolder.binding;
                    final int height = videoHeight;
                    final int targetHeight = bannerHeight;
                    // Animates over 200 ms from video height to banner height, for example 607 →
                    // 849 px.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(height, targetHeight);
                    valueAnimator.addUpdateListener((ValueAnimator animation) -> {
                        ViewGroup.LayoutParams layoutParams = binding.ivShortcut.getLayoutParams();
                        layoutParams.height = (int) animation.getAnimatedValue();
                        binding.ivShortcut.setLayoutParams(layoutParams);
                        // isReady decides whether the photo container and the fragment's top view
                        // follow the image height or only the image grows.
                        if (flags.isReady()) {
                            ViewGroup.LayoutParams layoutParamRoot = binding.layoutPhoto.getLayoutParams();
                            layoutParamRoot.height = (int) animation.getAnimatedValue();
                            binding.layoutPhoto.setLayoutParams(layoutParamRoot);
                            if (getDetailFragment(this) != null) {
                                View topView = getDetailFragment(this).getTopView();
                                // The top view is only changed while it is still shorter than the
                                // banner height.
                                if (null != topView &&
                                        topView.getLayoutParams().height < targetHeight) {
                                    ViewGroup.LayoutParams topViewParams = topView.getLayoutParams();
                                    topViewParams.height = (int) animation.getAnimatedValue();
                                    topView.setLayoutParams(topViewParams);
                                }
                            }
                        }

                    });
                    valueAnimator.setDuration((long) 200);
                    // When the flags are inactive, the animator is never started: the image jumps
                    // to its final size and is loaded again, and the container height is left
                    // unchanged.
                    if (flags.isActive()) {
                        valueAnimator.start();
                    } else {

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivShortcut.getLayoutParams();
                        layoutParams.height = targetHeight;
                        layoutParams.width = (int) (0.6007067f * targetHeight);
                        binding.ivShortcut.setLayoutParams(layoutParams);

                        Glide.with(holder.itemView.getContext()).load(imageInfo.getBigImageUrl()).placeholder(R.drawable.ppx_img_default_image).into(binding.ivShortcut);
                    }
                }
            }
        }
    }

    public static int getBannerHeight() {
        return bannerHeight;
    }

    public static int getVideoHeight() {
        return videoHeight;
    }

    /**
     * These static accessors take the adapter instance as an argument instead of reading this.
     */
    public static int getCurrentPosition(GameTopBannerAdapter gameTopBannerAdapter) {
        return gameTopBannerAdapter.currentPosition;
    }

    public static boolean isAutoPlay(GameTopBannerAdapter gameTopBannerAdapter) {
        return gameTopBannerAdapter.autoPlay;
    }

    public static GameDetailFragment getDetailFragment(GameTopBannerAdapter gameTopBannerAdapter) {
        return gameTopBannerAdapter.detailFragment;
    }

    /**
     * Looks at position 0, so the list must hold at least one item.
     */
    public boolean isVideoFirst() {
        return getItemViewType(0) == videoViewType;
    }

    public void setDetailFragment(GameDetailFragment detailFragment) {
        this.detailFragment = detailFragment;
    }
    public void setOpListener(VideoPlayerView.PlayerListener opListener){
        this.opListener = opListener;
    }
}
