/*
 * Shows a list of upcoming games open for pre-order, with a sort-hint header built by
 * SortHintHolder, and ties video playback, scrolling text and exposure tracking to the activity
 * lifecycle and to scroll state. AppOrderPresenter reports order and cancel results back through
 * onAppOrdered and onAppCancelled, which adjust counts in the adapter. The exposure tracker is
 * created in onCreate and released in onDestroy. Between those calls it is stopped when the
 * activity pauses or the user starts dragging. It is resumed and reported when scrolling goes
 * idle, and also reported after each page of data loads.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.home.AppOrderPresenter;
import app.ui.AppHelper;
import app.util2.ActivityNavigator;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityHomeNewGameOrderListBinding;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.home.adapter.HomeNewGameOrderListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;

import exposure.ExposureTracker;
import exposure.ExposureTracker.ExposureListener;

import core.AppContext;

import listing.BaseEmptyView;

import paging.PageResult;

import java.lang.ref.SoftReference;

public class HomeNewGameOrderListActivity extends BaseListActivity<AppOrderPresenter, AppInfo>
        implements AppOrderPresenter.AppOrderCallback, ExposureListener {
    public AppActivityHomeNewGameOrderListBinding binding;
    public HomeNewGameOrderListAdapter orderListAdapter;

    @Override
    public View createContentView() {
        binding = AppActivityHomeNewGameOrderListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 暂停播放视频
     */
    @Override
    public void pauseVideo() {
        // Errors from the adapter are printed and swallowed, so a failing player call cannot abort
        // the lifecycle method that triggered it.
        try {
            if (orderListAdapter != null) {
                orderListAdapter.pauseFirstVisibleVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复文字滚动
     */
    @Override
    public void startScrollText() {
        try {
            if (orderListAdapter != null) {
                orderListAdapter.startAllTextScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 彻底释放所有播放器资源
     */
    @Override
    public void releasePlayers() {
        try {
            if (orderListAdapter != null) {
                // If the adapter has not been created yet, the else branch still releases players
                // through the static VideoPlayerView call, so a pause before the list exists still
                // frees them.
                orderListAdapter.releaseAllPlayers();
            } else {
                // 兜底处理
                VideoPlayerView.releaseAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停文字滚动
     */
    @Override
    public void stopScrollText() {
        try {
            if (orderListAdapter != null) {
                orderListAdapter.stopAllTextScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1.1 初始化曝光追踪器
        exposureTracker = new ExposureTracker(this, HomeNewGameOrderListActivity.class.getSimpleName());

        setTitle2("新游预约");

        // 搜索图标点击
        setViewClickListener(R.id.iv_title_search, v -> onSearchClick(v));
        // recyclerView is dereferenced without a check, so it must already be set up by the time
        // super.onCreate returns.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed after super.onDestroy, and the null check guards against a view
        // that was never created.
        if (this.recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        // 6.1 释放资源
        if (exposureTracker != null) {
            exposureTracker.release();
            // Nulling the field makes the suspend, resume, stop and report helpers no-ops for any
            // late scroll or data callback.
            exposureTracker = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Players are fully released rather than paused on every onPause, and tracking is stopped
        // too. In the code shown, tracking is resumed only by an IDLE scroll state.
        releasePlayers();

        // 停止曝光追踪
        stopExposure();
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // SETTLING does nothing, so tracking stays stopped through a fling until the list is
            // idle.
            switch (newState) {
                //停止滚动
                case RecyclerView.SCROLL_STATE_IDLE:
                    // 5.1 恢复曝光追踪器
                    resumeExposure();
                    // 5.2 上报曝光数据
                    reportExposure();
                    break;
                //用户拖拽
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // 5.3 拖拽时挂起曝光追踪器
                    suspendExposure();
                    // Dragging both suspends and stops the tracker, and IDLE later resumes it
                    // before reporting.
                    stopExposure();

                    break;
                default:
                    break;
            }

        }
    };

    public static void onSearchClick(View view) {
        // 跳转搜索页面
        ActivityNavigator.openSearchApp();
    }

    public ExposureTracker exposureTracker;

    /**
     * This helper and the three after it are null-safe wrappers, so callers never need to check
     * whether the tracker still exists.
     */
    public void suspendExposure() {
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.suspend();
    }

    public void resumeExposure() {
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.resume();
    }

    public void stopExposure() {
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.stop();
    }

    public void reportExposure() {
        if (exposureTracker == null) {
            return;
        }
        exposureTracker.report();
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> dataList, boolean isRefresh) {
        super.onDataLoaded(dataList, isRefresh);

        // A report follows every first or refreshed page, so items visible without any scrolling
        // are still counted.
        reportExposure();
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> dataList, boolean isRefresh) {
        super.onMoreDataLoaded(dataList, isRefresh);

        reportExposure();
    }

    /**
     * Static accessors let the static SortHintHolder constructor hand the activity's list and
     * listener to its base constructor.
     */
    public static RecyclerView getRecyclerView(HomeNewGameOrderListActivity activity) {
        return activity.recyclerView;
    }

    public static ListDataOps.DataOpListener getStateView(HomeNewGameOrderListActivity activity) {
        return activity.listener;
    }

    @Override
    public void onAppOrdered(String appId) {
        // orderListAdapter is used without a null check, so these callbacks assume createAdapter has
        // already run.
        orderListAdapter.updateOrderCount(appId, true);
    }

    @Override
    public void onAppCancelled(String appId) {
        orderListAdapter.updateOrderCount(appId, false);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // The adapter is kept in a field because the pause, release, text-scroll and order-count
        // methods all go through it.
        orderListAdapter = new HomeNewGameOrderListAdapter(this.recyclerView);
        return orderListAdapter;
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new SortHintHolder(this);
    }

    @Override
    public AppOrderPresenter createPresenter() {
        return new AppOrderPresenter(this);
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }
        // 跳转游戏详情
        ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
    }

    public static class SortHintHolder extends BaseEmptyView<AppInfo> {
        /**
         * A SoftReference means the header holder does not keep the activity strongly reachable.
         * createHeaderView must handle the case where the reference has been cleared.
         */
        public final SoftReference<HomeNewGameOrderListActivity> activityRef;

        public SortHintHolder(HomeNewGameOrderListActivity activity) {
            super(HomeNewGameOrderListActivity.getRecyclerView(activity), HomeNewGameOrderListActivity.getStateView(activity));
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            HomeNewGameOrderListActivity activity = activityRef.get();
            // Once the activity is gone, the base class's header is used instead of the sort hint.
            if (activity == null) return super.createHeaderView();

            TextView text = new TextView(getHostContext());
            text.setText("根据上线时间先后排序");
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            text.setTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_hint));
            text.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_bg_f9));
            // 居中（水平和垂直）
            text.setGravity(Gravity.CENTER);
            // There is 16dp of vertical padding on each side and none horizontally, and the view
            // spans the full list width with height wrapping the text.
            text.setPadding(0, AppHelper.dpToPx(16), 0, AppHelper.dpToPx(16));
            text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return text;
        }
    }
}
