/*
 * Feeds a swipeable card stack of game entries, each card showing game info, an optional video
 * player and an optional action button. For more than one item it reports Integer.MAX_VALUE
 * positions and maps each adapter position back into the list with a modulo, so the stack repeats
 * without end. The holder stores the raw adapter position and the bound item, and the click
 * handler reads them from there. Video control works on the top card found through the
 * CardStackLayoutManager and runs only when auto-play is allowed.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeNewGameOrderBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.home.widget.stackview.CardStackLayoutManager;
import com.brivivia.android.ui2.home.widget.stackview.CardStackView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.util2.ActivityNavigator;

import app.ui.PlayerHelper;
import app.ui.TextViewUtils;

public class CardStackAdapter extends BaseScrollTextAdapter<AppInfo, CardStackAdapter.ViewHolder> {
    public CardStackView cardStackView;
    public BaseRecyclerAdapter.OnItemClickListener<AppInfo> itemClickListener;
    /**
     * Handed to each card's video player as its lifecycle owner; it is null until a caller assigns
     * it.
     */
    public BaseLifeCycleFragment fragment;
    /**
     * When empty or null, the default action label set in onBindViewHolder is used instead.
     */
    public String buttonText;
    /** False for the stack without an action button on its cards. */
    public boolean showButton = true;

    public CardStackAdapter(CardStackView cardStackView) {
        // The stack view is also the RecyclerView the text-scroll base class works with.
        super(cardStackView);
        this.cardStackView = cardStackView;
    }

    public CardStackAdapter(CardStackView cardStackView, boolean showButton) {
        this(cardStackView);
        this.showButton = showButton;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemHomeNewGameOrderBinding binding = AppItemHomeNewGameOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CardStackAdapter.ViewHolder holder, int adapterPosition) {
        if (getDataList() == null) {
            return;
        }

        // getItemCount returns 0 for an empty list, so this modulo is not reached with size 0
        // during normal binding. With 3 items, adapter position 7 binds item 7 % 3 = 1.
        final AppInfo data = getItem(adapterPosition % getDataList().size());
        // Keeps the unwrapped adapter position, which is what the item click listener receives,
        // not the list index.
        holder.position = adapterPosition;
        holder.appInfo = data;
        if (data != null) {
            holder.binding.gameInfoBinding.tvGameName.stopMarquee();
            holder.binding.gameInfoBinding.tvGameName.setText(data.getAppName());
            com.bumptech.glide.Glide
                    .with(BaseApplication.getAppContext())
                    .load(data.getIcon())
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.gameInfoBinding.ivIcon);
            if (!TextUtils.isEmpty(data.getGameSuffixLabel())) {
                holder.binding.gameInfoBinding.tvTagLine.setVisibility(View.VISIBLE);
                holder.binding.gameInfoBinding.tvTagLine.setText(data.getGameSuffixLabel());
            } else {
                holder.binding.gameInfoBinding.tvTagLine.setVisibility(View.GONE);
            }
            // This format shows month, day, hour and minute; the open time is in seconds and is
            // multiplied by 1000L for Date.
            SimpleDateFormat openTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm上线");
            holder.binding.gameInfoBinding.tvDate.setText(openTimeFormat.format(new Date(data.getOpenTime() * 1000L)));
            TextViewUtils.setDiscountText(holder.binding.gameInfoBinding.tvInfo, data.getDiscount());
            List<String> rebateTag = data.getRebateTag();
            // Shows at most the first two rebate tags, using a subList view of the item's list.
            if (data.getRebateTag() != null && data.getRebateTag().size() > 2) {
                rebateTag = data.getRebateTag().subList(0, 2);
            }
            holder.binding.gameInfoBinding.viewTags.setTags(rebateTag);

            // The video player is configured when a media URL exists; otherwise it is given
            // empty video info.
            if (!TextUtils.isEmpty(data.getMediaSource())) {
                ImageInfo videoImageInfo = new ImageInfo();
                videoImageInfo.setMediaSource(data.getMediaSource());
                videoImageInfo.setMediaHeight(data.getMediaHeight());
                videoImageInfo.setMediaWidth(data.getMediaWidth());
                videoImageInfo.setMediaThumbH(data.getMediaThumbH());
                videoImageInfo.setMediaThumbL(data.getMediaThumbL());

                holder.binding.videoView.setCurrBaseLifeCycleFragment(fragment);
                holder.binding.videoView.setImageInfo(videoImageInfo);
                holder.binding.videoView.setOnPlayerLintener(PlayerHelper::onPlayerEvent);
            } else {
                // Resetting to an empty ImageInfo keeps a recycled card from showing the previous
                // item's video.
                holder.binding.videoView.setImageInfo(new ImageInfo());
            }


            if (!TextUtils.isEmpty(buttonText)) {
                holder.binding.gameInfoBinding.btnAction.setBtnTextStr(buttonText);
            } else {
                holder.binding.gameInfoBinding.btnAction.setBtnTextStr("领福利");
            }

            // The bound item is stored as the button's tag before refreshButtonState.
            holder.binding.gameInfoBinding.btnAction.setTag(data);
            holder.binding.gameInfoBinding.btnAction.refreshButtonState();
            holder.binding.gameInfoBinding.btnAction.setVisibility(showButton ? View.VISIBLE : View.GONE);

            holder.binding.gameInfoBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The click first notifies the listener with the raw position and the captured
                    // item, then opens the detail page using the holder's current item.
                    if (getItemClickListener(CardStackAdapter.this) != null) {
                        getItemClickListener(CardStackAdapter.this).onItemClick(holder.position, data);
                    }

                    final AppInfo appInfo = holder.appInfo;
                    if (appInfo != null) {
                        ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
                    }
                }
            });

        }
    }

    /**
     * Returns false when there is no RecyclerView; otherwise the global auto-play setting decides.
     */
    public final boolean isVideoEnabled() {
        if (recyclerView == null) {
            return false;
        }
        return PlayerHelper.shouldAutoPlay();
    }

    /**
     * Releases players across the app through the static call, not just this stack's cards.
     */
    public void stopAllVideos() {
        VideoPlayerView.releaseAll();
    }

    public void pauseVideo() {
        if (!isVideoEnabled()) {
            return;
        }
        try {
            if (cardStackView.getLayoutManager() != null) {
                // Any exception here, including a missing top view, is caught and printed, so
                // pausing never throws to the caller.
                CardStackLayoutManager stackLayoutManager = (CardStackLayoutManager) cardStackView.getLayoutManager();
                final View topView = stackLayoutManager.getTopView();
                VideoPlayerView baseVideoView = topView.findViewById(R.id.view_video);
                if (baseVideoView != null) {
                    baseVideoView.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the video in the current top card, when auto-play is allowed.
     */
    public void startAutoPlay() {
        // Unlike pauseVideo, this checks for a missing top view itself and has no exception
        // handling.
        if (!isVideoEnabled() || cardStackView.getLayoutManager() == null) {
            return;
        }
        View topView = ((CardStackLayoutManager) cardStackView.getLayoutManager()).getTopView();
        VideoPlayerView videoView = topView == null ? null : topView.findViewById(R.id.view_video);
        if (videoView != null) {
            videoView.startPlay();
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and 1 for a single item so one card doesn't repeat;
        // larger lists loop.
        if (getDataList() == null || getDataList().size() == 0) {
            return 0;
        }

        // 只有一个item时不循环
        return getDataList().size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    /**
     * Returns the raw listener type so the click handler can pass the captured item without a
     * cast.
     */
    public static BaseRecyclerAdapter.OnItemClickListener getItemClickListener(CardStackAdapter adapter) {
        return adapter.itemClickListener;
    }

    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener<AppInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }


    /**
     * The position and appInfo fields are rewritten on every bind and read when a card is clicked.
     */
    public static class ViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public AppItemHomeNewGameOrderBinding binding;
        public int position;
        public AppInfo appInfo;

        public ViewHolder(@NonNull AppItemHomeNewGameOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public MarqueeTextView getMarqueeView() {
            return binding.gameInfoBinding.tvGameName;
        }
    }
}
