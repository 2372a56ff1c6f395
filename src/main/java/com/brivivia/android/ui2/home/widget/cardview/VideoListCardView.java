/*
 * Shows a home-feed card with a RecyclerView of game videos, and BaseListCardView wires the list
 * through createRecyclerView and createAdapter. The adapter stored in createAdapter is what
 * setPlaying and onDisplayChanged drive. Text scrolling starts and stops with playing, while
 * showing the card picks one item's player and hiding it releases all players. Item clicks are
 * reported first and then open the game's detail page.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppCardviewVideoListBinding;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.home.adapter.HomeVideoListAdapter;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseListCardView;
import com.brivivia.sdk.common.entity.AppInfo;

import cache.CardDataCache;

import app.util2.ActivityNavigator;

import app.ui.PlayerHelper;

public class VideoListCardView extends BaseListCardView<AppInfo, HomeVideoListAdapter> {

    public AppCardviewVideoListBinding binding;
    /**
     * Assigned in createAdapter, and until then setPlaying and onDisplayChanged do nothing.
     */
    public HomeVideoListAdapter adapter;

    public VideoListCardView(Context context) {
        super(context);
    }

    public VideoListCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoListCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        if (adapter != null) {
            if (isPlaying) {
                adapter.startAllTextScroll();
            } else {
                adapter.stopAllTextScroll();
            }
        }
    }

    @Override
    public void onDisplayChanged(boolean isDisplayed) {
        if (adapter != null) {
            if (isDisplayed) {
                // When auto-play is not allowed, showing the card leaves every player untouched.
                if (!PlayerHelper.canAutoPlay()) {
                    return;
                }
                // Pick the player of the first item whose top lies inside the window
                VideoPlayerView playerView = null;
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    // Holders for positions that are not laid out come back null and are skipped.
                    HomeVideoListAdapter.AppViewHolder holder = (HomeVideoListAdapter.AppViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        View currentItem = holder.itemView;
                        int[] location = new int[2];
                        currentItem.getLocationInWindow(location);
                        int top = location[1];
                        // A top of 0 or less means the item starts at or above the window's top
                        // edge, so a top of -40 is skipped and a top of 120 is picked.
                        if (top > 0) {
                            playerView = holder.binding.videoPlayerView;
                            break;
                        }
                    }
                }
                // playerView is still null here when no laid-out item has a positive top.
                adapter.pauseVideo(playerView);
            } else {
                // Hiding the card releases every player instead of acting on a single one.
                adapter.releaseAllPlayers();
            }
        }

    }

    @Override
    public View createContentView(Context context) {
        binding = AppCardviewVideoListBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public boolean shouldIntercept(ViewGroup parent, ViewGroup view) {
        // CardDataCache decides touch interception for this card and the given view.
        return CardDataCache.shouldIntercept(this, view);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public HomeVideoListAdapter createAdapter() {
        adapter = new HomeVideoListAdapter(binding.recyclerView);
        return adapter;
    }

    @Override
    public void onItemClick(int position, AppInfo model) {
        // The click is reported before the null check, so a null model is still reported but opens
        // no page.
        super.reportClick(position, model);
        if (model == null) {
            return;
        }
        ActivityNavigator.openGameDetailByName(model.getAppId(), model.getAppName());
    }

}
