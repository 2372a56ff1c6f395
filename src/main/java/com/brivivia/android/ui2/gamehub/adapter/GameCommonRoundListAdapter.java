/*
 * Binds a list of games into rounded cards with icon, score, name, tags, discount, support icons,
 * an optional rank tag and an optional video preview. When video is enabled and a RecyclerView is
 * given, a scroll listener pauses all players as soon as a drag starts and, once scrolling stops,
 * waits 500 ms and starts the video in the first completely visible row. Clicking a rank tag opens
 * the main ranking tab for that rank's id.
 */
package com.brivivia.android.ui2.gamehub.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemCommonRoundGameListBinding;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.AppRankInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import app.ui.AppHelper;
import app.ui.PlayerHelper;
import app.ui.TextViewUtils;
import app.util2.ActivityNavigator;
import app.util2.ChannelUtils;

public class GameCommonRoundListAdapter extends BaseRecyclerAdapter<AppInfo, GameCommonRoundListAdapter.AppViewHolder> {

    public boolean hasDivider;
    public RecyclerView recyclerView;
    /**
     * Fixed at construction; when false, no video card is shown, the scroll listener does nothing
     * and playFirstVisibleVideo returns at once.
     */
    public boolean videoEnabled;
    /**
     * Holds the result of the anchor-channel check taken once at construction; it is not updated
     * later.
     */
    public boolean isLoggedIn;
    public boolean isCompact = false;
    public BaseLifeCycleFragment fragment;

    /**
     * Convenience constructor with video and compact mode turned off.
     */
    public GameCommonRoundListAdapter(RecyclerView recyclerView, BaseLifeCycleFragment fragment, boolean hasDivider) {
        this(recyclerView, fragment, hasDivider, false, false);
    }

    public GameCommonRoundListAdapter(RecyclerView recyclerView, BaseLifeCycleFragment fragment, boolean hasDivider, boolean videoEnabled, boolean isCompact) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.hasDivider = hasDivider;
        this.videoEnabled = videoEnabled;
        this.isCompact = isCompact;
        isLoggedIn = ChannelUtils.isAnchorChannel();
        // With no RecyclerView, no listener is added and playFirstVisibleVideo never plays
        // anything, so the adapter works as a plain list.
        if (this.recyclerView != null) {
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            //停止滚动后，延迟播放第一个完整可见条目的视频
                            if (videoEnabled) {
                                // The Handler takes the looper of the thread running this
                                // callback, the main thread for scroll events; each idle state
                                // queues its own delayed call, and a later drag pauses players
                                // without removing calls already queued.
                                new Handler().postDelayed(this::playVisibleVideo, 500);
                            }
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            if (videoEnabled) {
                                // Pausing at drag start stops playback before the playing row
                                // scrolls away; playback resumes only through the next idle state.
                                VideoPlayerView.pauseAll();
                            }
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            break;
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                private void playVisibleVideo() {
                    playFirstVisibleVideo();
                }
            });

        }
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemCommonRoundGameListBinding binding;

        public AppViewHolder(@NonNull AppItemCommonRoundGameListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemCommonRoundGameListBinding binding = AppItemCommonRoundGameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // The base class call runs first, then the row is rebound; the visibility of the support
        // icons, class text, rank tag and video card is set on every path, so a recycled row keeps
        // none of them from its previous item.
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        if (appInfo != null) {
            // Uses the application context, so the request is not tied to the fragment's
            // lifecycle; the placeholder shows until the icon loads.
            Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT).placeholder(R.drawable.app_img_default_icon).into(holder.binding.appIcon);

            TextViewUtils.setScore(holder.binding.scoreLayout, holder.binding.scoreText, appInfo);
            holder.binding.gameNameText.setText(appInfo.getAppName());
            TextViewUtils.setSuffixTag(holder.binding.suffixTagText, appInfo.getGameSuffixLabel());

            TextViewUtils.setDiscount(holder.binding.discountText, appInfo.getDiscount());
            // A support flag shows its icon only when it equals exactly 1; any other value hides
            // it.
            holder.binding.supportCoinIcon.setVisibility(appInfo.getIsSupportCoin() == 1 ? View.VISIBLE : View.GONE);
            holder.binding.supportCouponIcon.setVisibility(appInfo.getIsSupportCoupon() == 1 ? View.VISIBLE : View.GONE);
            holder.binding.supportWelfareCoinIcon.setVisibility(appInfo.getIsSupportWelfareCoin() == 1 ? View.VISIBLE : View.GONE);

            bindRankTag(holder, appInfo);

            holder.binding.classText.setVisibility(TextUtils.isEmpty(appInfo.getClassName()) ? View.GONE : View.VISIBLE);
            holder.binding.classText.setText(appInfo.getClassName());
            holder.binding.tagsLayout.setNeedDealTouchEvent(false);
            holder.binding.tagsLayout.setTagList(appInfo.getTagList());

            // The card needs a media source, video not turned off app-wide and videoEnabled;
            // failing any of the three hides it.
            if (!TextUtils.isEmpty(appInfo.getMediaSource()) && !AppHelper.isVideoDisabled()) {
                if (videoEnabled) {
                    holder.binding.cardView.setVisibility(View.VISIBLE);
                    // Copies the item's thumbnails, size and source into a fresh ImageInfo for the
                    // player.
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setMediaThumbL(appInfo.getMediaThumbL());
                    imageInfo.setMediaThumbH(appInfo.getMediaThumbH());
                    imageInfo.setMediaHeight(appInfo.getMediaHeight());
                    imageInfo.setMediaSource(appInfo.getMediaSource());
                    imageInfo.setMediaWidth(appInfo.getMediaWidth());
                    holder.binding.videoView.setCurrBaseLifeCycleFragment(fragment);
                    holder.binding.videoView.setImageInfo(imageInfo);
                    holder.binding.videoView.setOnPlayerLintener(PlayerHelper::onPlayerStateChanged);
                } else {
                    holder.binding.cardView.setVisibility(View.GONE);
                }
            } else {
                holder.binding.cardView.setVisibility(View.GONE);
            }
        }
    }


    public static void openAppRank(AppRankInfo info, View v) {
        // 查看应用排行详情
        Bundle bundle = new Bundle();
        // Opens main tab 1 with sub-tab type 4 and the rank's id as appRankClassId; a null rank
        // passes -1 as the id.
        bundle.putInt("subTabType", 4);
        bundle.putInt("appRankClassId", (info == null ? -1 : info.getId()));
        ActivityNavigator.openMainTabWithBundle(1, bundle);
    }

    /**
     * Hides the rank tag when the item has no rank info or an empty label; otherwise shows the
     * label and makes the tag open that rank's page on click.
     */
    public final void bindRankTag(AppViewHolder holder, AppInfo appInfo) {
        AppRankInfo rankInfo = appInfo.getAppRankInfo();
        if (rankInfo == null) {
            holder.binding.gameRankLayout.setVisibility(View.GONE);
            return;
        }
        String rankText = rankInfo.getLabel();
        if (TextUtils.isEmpty(rankText)) {
            holder.binding.gameRankLayout.setVisibility(View.GONE);
            return;
        }
        holder.binding.gameRankLayout.setVisibility(View.VISIBLE);
        holder.binding.rankingText.setText(rankText);
        holder.binding.gameRankLayout.setOnClickListener(v ->
                openAppRank(rankInfo, v));
    }

    /**
     * Returns without playing when video is off, there is no RecyclerView or PlayerHelper reports
     * that autoplay is not allowed; otherwise it starts the player of the first completely visible
     * row.
     */
    public void playFirstVisibleVideo() {
        if (!videoEnabled) {
            return;
        }
        if (recyclerView == null) {
            return;
        }
        if (!PlayerHelper.canAutoPlay()) {
            return;
        }
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // With no completely visible row this is NO_POSITION, for which no holder is found and
            // nothing plays; for example, when row 3 is half hidden at the top and row 4 is fully
            // shown, row 4's video starts.
            int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
            AppViewHolder firstHolder = (AppViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisibleItem);
            if (firstHolder != null) {
                firstHolder.binding.videoView.startPlay();
            }
        } catch (Exception e) {
            // A layout manager that is not a LinearLayoutManager, or a holder of another type,
            // throws before startPlay; the exception is printed and otherwise ignored.
            e.printStackTrace();
        }
    }


}
