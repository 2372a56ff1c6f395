/*
 * Shows the paged trial task list under a translucent status bar, with a title bar whose white
 * background, title text and back icon fade in as the list scrolls. A scroll listener turns the
 * list's estimated scroll offset into an opacity through updateTitleAlpha. Each time a first or
 * later page loads, a one-second countdown restarts. Each tick lowers every positive item end time
 * and redraws the rows with an "updateView" payload, and onDestroy stops the countdown. A header
 * row opens the user's own trial tasks, and an explanation dialog appears once per user.
 */
package com.brivivia.android.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.android.ui.adapter.TrialTaskListAdapter;
import com.brivivia.android.ui.dialog.TrialTaskDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import account.UserSession;
import app.ui.AppHelper;
import app.util2.ActivityNavigator;
import app.util2.AppPreferences;
import paging.PageResult;
import app.presenter.TrialTaskListPresenter;
import stats.StatisticsAgent;
import app.price.ActivityUtils;
import app.price.SdkUtils;
import listing.BaseEmptyView;

/**
 * app 试玩列表页
 */
public class TrialTaskListActivity extends BaseListActivity<TrialTaskListPresenter, TrialTaskListInfo> implements TrialTaskListPresenter.TrialTaskListView {
    /**
     * At most one countdown runs: startCountdown cancels any earlier one before replacing it, and
     * onDestroy cancels and clears it so no tick reaches the adapter after the screen is gone.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_trial_task;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<TrialTaskListInfo, ?> createAdapter() {
        // Kept in taskListAdapter as well as returned, because the countdown reads and refreshes
        // its items directly.
        taskListAdapter = new TrialTaskListAdapter();
        return taskListAdapter;
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        // The provider reads this activity's recyclerView and listener in its constructor, so it
        // gets whatever they hold at the moment the base class calls this.
        return new EntranceHeaderProvider(this);
    }

    @Override
    public TrialTaskListPresenter createPresenter() {
        return new TrialTaskListPresenter(this);
    }

    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    @BindView(R.id.view_content)
    public LinearLayout mViewContent;

    public int statusBarHeight;
    public Drawable titleBackground;
    public TrialTaskListAdapter taskListAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void initViews() {
        ActivityUtils.setTranslucentStatusBar(true, this);
        // The content container is made transparent so the list, which runs up under the
        // translucent status bar, shows through behind the title.
        contentContainer.setBackgroundColor(getResources().getColor(R.color.ppx_view_transparent));
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        // The spacer takes the status bar's height, and the title layout grows by the same amount
        // on top of its 49dp, so the title row sits just below the status bar.
        mViewStatus.getLayoutParams().height = statusBarHeight;
        mLayoutTitle.getLayoutParams().height = SdkUtils.dpToPx(49) + statusBarHeight;
        findViewById(R.id.title_bar).setBackgroundResource(android.R.color.transparent);
        // mutate() gives this screen its own copy of the white drawable, so the alpha changes in
        // updateTitleAlpha don't spread to other users of the same resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset goes in as it is: the bar is opaque after 73dp of scroll, as on the task
                // centre, so it is a third opaque before the dark header leaves the back icon's word.
                if (getScrollOffset() <= 0) {
                    // 完全透明
                    updateTitleAlpha(0);
                } else {
                    float alpha = getScrollOffset();
                    updateTitleAlpha(alpha);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Starts fully transparent, with a white back icon and a hidden title, because no scroll
        // event arrives until the list moves.
        updateTitleAlpha(0);
        setTitle2("试玩任务");

        // 每个用户仅首次进入时弹出说明弹窗
        if (AppPreferences.getInstance().shouldShowTrialDialog(UserSession.getUserId())) {
            new TrialTaskDialog(this).show();
            // The flag is cleared as soon as the dialog is shown, not when it closes, so leaving
            // the screen with the dialog open still counts as seen for this user id.
            AppPreferences.getInstance().setFirstShowTrialDialog(UserSession.getUserId(), false);
        }
    }

    /**
     * Fades the white title background and the title text in step with scrolling. The back icon
     * stays white-tinted until the background is 0.3 opaque.
     */
    public final void updateTitleAlpha(float alpha) {
        // Example: if 73dp is 219px, an offset of 110px gives progress 0.502 and alpha255 128; any
        // offset of 219px or more caps at 1 and 255.
        float progress = Math.min(1f, alpha / (AppHelper.dpToPx(73))); // 0-1
        int alpha255 = (int) Math.min(255, progress * 255);
        // titleBackground from initViews is the drawable faded here; a missing background is
        // skipped.
        Drawable bg = mLayoutTitle.getBackground();
        if (bg != null) {
            bg.setAlpha(alpha255);
        }
        // The icon is tinted white until the bar is 0.3 opaque: its dark shape reads from there on.
        if (progress < 0.3f) {
            ImageViewCompat.setImageTintList(leftIcon, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            // A null tint restores the icon's own colours.
            ImageViewCompat.setImageTintList(leftIcon, null);
        }
        // The title text fades with the same 0-1 progress as the background.
        titleView.setAlpha(progress);
    }

    @Override
    public void onItemClick2(int position, TrialTaskListInfo itemData) {
        ActivityNavigator.openTrialTaskDetail(String.valueOf(itemData.getAppId()));
    }

    @Override
    public void onDataLoaded(PageResult<TrialTaskListInfo> pageResult, boolean hasMore) {
        super.onDataLoaded(pageResult, hasMore);
        // Restarting on every load keeps a single timer covering all items now in the adapter.
        startCountdown();
    }

    @Override
    public void reportDuration() {
        super.reportDuration();
        HashMap<String, String> params = new HashMap<>();
        // A fixed entrance id and name identify this screen in the duration event; mDuration comes
        // from the base class.
        params.put("entranceID", String.valueOf(80));
        params.put("entranceName", "试玩任务");
        params.put("duration", String.valueOf(mDuration));
        StatisticsAgent.onEvent("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", params);
    }

    @Override
    public void onMoreDataLoaded(PageResult<TrialTaskListInfo> pageResult, boolean hasMore) {
        super.onMoreDataLoaded(pageResult, hasMore);
        // Appended pages restart the countdown too, and end times already lowered are kept because
        // the timer edits the items themselves.
        startCountdown();
    }

    /**
     * Estimates pixels scrolled as the first visible position times that row's height, minus the
     * row's top, so every earlier row counts as the same height. Example: position 2, height
     * 300px, top -50 gives 600 + 50 = 650. Returns 0 without a layout manager or when no first row
     * is laid out, as with an empty list.
     */
    public int getScrollOffset() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return 0;
        }
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPosition);
        if (firstVisibleItemView == null) {
            return 0;
        }
        return firstVisibleItemPosition * firstVisibleItemView.getHeight() - firstVisibleItemView.getTop();
    }

    public final void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs for at most 100 minutes and ticks once a second, so an endTime of 90 reaches 0
        // after 90 ticks.
        countDownTimer = new CountDownTimer(100 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                boolean isAllFinish = true;
                for (int i = 0; i < taskListAdapter.getItems().size(); i++) {
                    TrialTaskListInfo info = taskListAdapter.getItems().get(i);
                    // Items at 0 or below are left alone and don't keep the timer alive.
                    if (info.getEndTime() > 0) {
                        info.setEndTime(info.getEndTime() - 1);
                        isAllFinish = false;
                    }
                }
                // The range adds the header rows so every row is covered, and the "updateView"
                // payload lets the adapter tell a tick from a full data change.
                taskListAdapter.notifyItemRangeChanged(0, taskListAdapter.getItemCount() + taskListAdapter.getHeaderCount(), "updateView");
                if (isAllFinish) {
                    // Once no item has time left the timer stops, and the next page load starts a
                    // new one.
                    countDownTimer.cancel();
                }

            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    public static class EntranceHeaderProvider extends BaseEmptyView<TrialTaskListInfo> {
        /**
         * Soft reference, so the header provider doesn't hold the activity as strongly as a normal
         * field would.
         */
        public final SoftReference<TrialTaskListActivity> activityRef;

        public EntranceHeaderProvider(TrialTaskListActivity activity) {
            super(activity.recyclerView, activity.listener);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            TrialTaskListActivity activity = activityRef.get();
            if (activity == null) {
                // If the activity has already been collected, the base class's own header is used.
                return super.createHeaderView();
            }
            // Inflated against recyclerView without attaching, so the layout params match the
            // parent's type and can be cast to margin params below.
            View entranceView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_trial_task_entrance, activity.recyclerView, false);
            AlphaLinearLaoyut headerView = entranceView.findViewById(R.id.layout_my_trial_task);
            // 重布局
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) headerView.getLayoutParams();
            int status = ActivityUtils.getStatusBarHeight(activity);
            // The top margin is the status bar height plus 10dp, because the list draws under the
            // translucent status bar; the right margin is 15dp.
            p.setMargins(0, status + SdkUtils.dpToPx(10), SdkUtils.dpToPx(15), 0);
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openMyTrialTaskList();
                }
            });
            return entranceView;
        }
    }
}
