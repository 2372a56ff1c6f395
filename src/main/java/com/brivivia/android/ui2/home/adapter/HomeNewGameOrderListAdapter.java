/*
 * Binds game rows that show a name, icon, labels, discount, open time, order button, order count
 * and an optional video. Rows are keyed by app id. updateOrderCount edits one row's count in place
 * and then redraws the list. Pausing video needs both the inherited recyclerView and
 * PlayerHelper.canPlay. lifeCycleFragment is handed to each video view at bind time, so set it
 * before rows bind.
 */
package com.brivivia.android.ui2.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeNewGameOrderActBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ui.AppHelper;
import app.ui.PlayerHelper;
import app.ui.TextViewUtils;

public class HomeNewGameOrderListAdapter extends BaseScrollTextAdapter<AppInfo, HomeNewGameOrderListAdapter.AppViewHolder> {

    /**
     * One instance is shared by every bind and uses the device's default time zone and locale. The
     * pattern is month-day hour:minute followed by a fixed suffix.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm 首发");

    public BaseLifeCycleFragment lifeCycleFragment;

    public HomeNewGameOrderListAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * False whenever recyclerView is null, whatever PlayerHelper.canPlay reports.
     */
    public final boolean isPlayerReady() {
        if (recyclerView == null) return false;
        return PlayerHelper.canPlay();
    }

    @Override
    public String getItemKey(AppInfo item) {
        if (item != null) {
            return item.getAppId();
        }
        return super.getItemKey(item);
    }

    /**
     * An unknown appId changes nothing. Decrements stop at zero: a count of 0 with isAdd false
     * would become -1 and is reset to 0, while 5 with isAdd true becomes 6. notifyDataSetChanged
     * redraws every row so the new count shows.
     */
    public void updateOrderCount(String appId, boolean isAdd) {
        AppInfo app = findAppInfo(appId);
        if (app == null) {
            return;
        }
        int orderCount = app.getWarmUpCount();
        if (isAdd) {
            orderCount++;
        } else {
            orderCount--;
            if (orderCount < 0) {
                orderCount = 0;
            }
        }
        app.setWarmUpCount(orderCount);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo item = getItem(position);
        if (item != null) {
            // 名称
            holder.binding.gameNameText.stopMarquee();
            holder.binding.gameNameText.setText(item.getAppName());

            // 图标
            Context context = BaseApplication.getAppContext();
            // Glide is given the application context, so these loads follow the app's lifecycle
            // rather than the screen's. DATA keeps the original downloaded bytes in the disk
            // cache.
            Glide.with(context)
                    .load(item.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.appIcon);

            // 二次标题标签
            if (!TextUtils.isEmpty(item.getGameSuffixLabel())) {
                holder.binding.suffixTagText.setVisibility(View.VISIBLE);
                holder.binding.suffixTagText.setText(item.getGameSuffixLabel());
            } else {
                holder.binding.suffixTagText.setVisibility(View.GONE);
            }

            // 合并标签名称
            holder.binding.classText.setVisibility(TextUtils.isEmpty(item.getMargeName()) ? View.GONE : View.VISIBLE);
            holder.binding.classText.setText(item.getMargeName());

            // 折扣
            TextViewUtils.showDiscount(holder.binding.discountText, item.getDiscount());

            // 点评
            holder.binding.scoreLayout.setVisibility(View.GONE);

            // 开服时间
            holder.binding.openTimeText.setText(dateFormat.format(new Date(item.getOpenTime() * 1000L)));
            // openTime is read as seconds. The 1000L factor turns it into milliseconds in long
            // arithmetic, so 60 becomes 60000.
            holder.binding.openTimeText.setVisibility(View.VISIBLE);

            // 预约按钮
            holder.binding.bigMagicButton.setTag(item);
            // The item is stored as the tag before the refresh, so the button never refreshes
            // while still holding the previous row's app.
            holder.binding.bigMagicButton.refreshButtonState();

            // 预约人数
            int orderCount = item.getWarmUpCount();
            // A count below 1, such as 0, hides the line, but the text is still set.
            holder.binding.orderNumText.setVisibility(orderCount < 1 ? View.GONE : View.VISIBLE);
            holder.binding.orderNumText.setText("已有" + AppHelper.formatCount(orderCount) + "人预约");

            if (!TextUtils.isEmpty(item.getMediaSource())) {
                holder.binding.videoView.setVisibility(View.VISIBLE);
                // A new ImageInfo is built on every bind from the item's media fields, so nothing
                // carries over from the row this holder showed before.
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setMediaSource(item.getMediaSource());
                imageInfo.setMediaHeight(item.getMediaHeight());
                imageInfo.setMediaWidth(item.getMediaWidth());
                imageInfo.setMediaThumbH(item.getMediaThumbH());
                imageInfo.setMediaThumbL(item.getMediaThumbL());
                holder.binding.videoView.setCurrBaseLifeCycleFragment(lifeCycleFragment);
                holder.binding.videoView.setImageInfo(imageInfo);
                holder.binding.videoView.setOnPlayerLintener(PlayerHelper::onPlayerEvent);
            } else {
                // Rows without media only hide the player; nothing is paused here.
                holder.binding.videoView.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemHomeNewGameOrderActBinding binding = AppItemHomeNewGameOrderActBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    /**
     * 处理第一个完全可见条目中的视频
     */
    public void pauseFirstVisibleVideo() {
        if (!isPlayerReady()) return;

        try {
            if (recyclerView.getLayoutManager() != null) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // If no item is fully visible, this is RecyclerView.NO_POSITION, no holder is
                // found, and nothing is paused. A layout manager that is not a LinearLayoutManager
                // makes the cast throw, and the catch only logs it.
                int firstVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                AppViewHolder appViewHolder = (AppViewHolder) recyclerView.findViewHolderForAdapterPosition(firstVisible);
                if (appViewHolder != null) {
                    appViewHolder.binding.videoView.pause();
                }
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
        public AppItemHomeNewGameOrderActBinding binding;

        public AppViewHolder(@NonNull AppItemHomeNewGameOrderActBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        @Override
        public MarqueeTextView getMarqueeView() {
            return binding.gameNameText;
        }

    }
}
