/*
 * Runs the task center screen: a score header, a pull-to-refresh scroll view, daily and
 * achievement task lists in two fragments that share one container, and optional cards for a
 * new-user task and a return task. onCreate sizes the translucent title bar, wires scrolling to
 * updateTitleAlpha, then calls initView, addFragments and loadTaskData in that order. loadTaskData
 * asks the presenter for data, which comes back through showTaskList, showTaskListError or
 * updateUserScore. Tab clicks go through onClick to updateTabSelection and switchFragment, which
 * toggle the two fragments with hide and show rather than replacing them.
 */
package com.brivivia.android.ui2.taskcenter;

import app.popup.StatusViewHelper;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyOptionInfo;
import com.brivivia.android.databinding.AppActivityTaskcenterBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import app.util2.ActivityNavigator;

import app.price.ActivityUtils;

import app.ui.AppHelper;

import bean.RecommendTaskResp;

import app.presenter.RecommendTaskPresenter;

import stats.Analytics;
import stats.StatisticsAgent;

import app.price.SdkUtils;

/**
 * 任务中心
 */
public class TaskCenterActivity extends BaseTitleActivity<RecommendTaskPresenter> implements RecommendTaskPresenter.RecommendTaskView {

    public ProgressDialog loadingDialog;
    public StatusViewHelper helper;
    /**
     * Set by addFragments, either newly created or recovered from the fragment manager by tag.
     * scrollListsToTop needs both fragment fields set.
     */
    public TaskCenterListFragment todayFragment;
    public TaskCenterListFragment achievementFragment;
    public int statusBarHeight;
    public Drawable titleBackground;
    /**
     * Holds the jump info from the most recent showTaskList result that carried an invite_task
     * option.
     */
    public JumpInfo inviteJump;

    /**
     * The two fragments are added under these tags and looked up by them again in switchFragment.
     */
    public final String todayTag = "FRAGMENT_TODAY_TAG";
    public final String achievementTag = "FRAGMENT_ACHIEVEMENT_TAG";

    public AppActivityTaskcenterBinding binding;
    /**
     * showTaskList sets these to true when a matching option has a banner. After its loop, they
     * decide whether each card is visible.
     */
    public boolean hasNewUserTask = false;
    public boolean hasGoBackTask = false;


    @Nullable
    @Override
    public View createContentView() {
        binding = AppActivityTaskcenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void reportDuration() {
        super.reportDuration();
        HashMap<String, String> data = new HashMap<>();
        // Fixed entrance values are sent together with the time spent on this screen, taken from
        // stayDuration.
        data.put("entranceID", "28");
        data.put("entranceName", "任务赚金");
        data.put("duration", String.valueOf(stayDuration));
        StatisticsAgent.onEvent("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", data);
    }

    public final void addFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment already registered under the tag, such as one restored after the activity is
        // recreated, is reused rather than added to the container a second time.
        if (fragmentManager.findFragmentByTag(achievementTag) == null) {
            achievementFragment = TaskCenterListFragment.newInstance(4);
            transaction.add(R.id.id_stickynavlayout_viewgroup, achievementFragment, achievementTag);
        } else {
            if (achievementFragment == null
                    && fragmentManager.findFragmentByTag(achievementTag) instanceof TaskCenterListFragment) {
                achievementFragment = (TaskCenterListFragment) fragmentManager.findFragmentByTag(achievementTag);
            }
        }
        if (fragmentManager.findFragmentByTag(todayTag) == null) {
            todayFragment = TaskCenterListFragment.newInstance(2);
            transaction.add(R.id.id_stickynavlayout_viewgroup, todayFragment, todayTag);
        } else {
            if (todayFragment == null
                    && fragmentManager.findFragmentByTag(todayTag) instanceof TaskCenterListFragment) {
                todayFragment = (TaskCenterListFragment) fragmentManager.findFragmentByTag(todayTag);
            }
        }
        // Both fragments stay attached. The achievement list is hidden, so only the daily list
        // shows at first.
        transaction.hide(achievementFragment);
        transaction.show(todayFragment);
        // commitAllowingStateLoss does not throw if the state has already been saved, but the
        // transaction may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public void scrollListsToTop() {
        // A list whose RecyclerView is not created yet is skipped.
        RecyclerView newUserRV = todayFragment.getRecyclerView();
        RecyclerView achievementRV = achievementFragment.getRecyclerView();
        if (achievementRV != null) {
            achievementRV.scrollToPosition(0);
            LinearLayoutManager layoutManager = (LinearLayoutManager) achievementRV.getLayoutManager();
            if (layoutManager != null) {
                // After the plain scroll, this also aligns the first item's top with the list's
                // top edge. The cast requires a LinearLayoutManager.
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
        if (newUserRV != null) {
            newUserRV.scrollToPosition(0);
        }
    }


    public final void initView() {
        loadingDialog = new ProgressDialog(TaskCenterActivity.this);
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        helper = new StatusViewHelper(binding.appContentLayout);

        // Sizes here are in pixels. setProgressViewOffset below sets the spinner's end to 250,
        // replacing the 100 set on this line.
        binding.swipeRefreshLayout.setProgressViewEndTarget(false, 100);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        binding.swipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        // The user must pull 100px before onRefresh fires and the task data reloads.
        binding.swipeRefreshLayout.setDistanceToTriggerSync(100);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTaskData();
            }
        });
    }

    public final void updateTabSelection(String tag) {
        // Any tag other than todayTag gets the achievement background and colours in this branch.
        if (tag.equals(todayTag)) {
            binding.taskTabLayout.setBackground(getResources().getDrawable(R.drawable.app_ic_task_center_tab_select_left));
            binding.taskTodayTab.setTextColor(getResources().getColor(R.color.ppx_text_title));
            binding.taskAchievementTab.setTextColor(getResources().getColor(R.color.ppx_text_hint));
        } else {
            binding.taskTabLayout.setBackground(getResources().getDrawable(R.drawable.app_ic_task_center_tab_select_right));
            binding.taskAchievementTab.setTextColor(getResources().getColor(R.color.ppx_text_title));
            binding.taskTodayTab.setTextColor(getResources().getColor(R.color.ppx_text_hint));
        }

        // The selected tab is 16sp bold and the other is 14sp normal. An unknown tag leaves both
        // tabs at 14sp normal.
        binding.taskTodayTab.setTextSize(tag.equals(todayTag) ? 16 : 14);
        binding.taskTodayTab.setTypeface(Typeface.defaultFromStyle(tag.equals(todayTag) ? Typeface.BOLD : Typeface.NORMAL));
        binding.taskAchievementTab.setTextSize(tag.equals(achievementTag) ? 16 : 14);
        binding.taskAchievementTab.setTypeface(Typeface.defaultFromStyle(tag.equals(achievementTag) ? Typeface.BOLD : Typeface.NORMAL));
    }

    /**
     * The title fades in over 73dp of scroll. For example, at half that distance titleOpacity is 0.5
     * and alpha is 127. Both values are capped at fully opaque.
     */
    public final void updateTitleAlpha(float y) {
        float titleOpacity = Math.min(1, (y / AppHelper.dpToPx(73)));
        final int alpha = (int) Math.min(255, (titleOpacity * 255));
        Drawable background = binding.titleLayout.getBackground();
        if (background != null) {
            background.setAlpha(alpha);
        }
        // The back icon is tinted white until the bar is a third opaque: its dark shape reads from there on.
        if (titleOpacity < 0.35f) {
            // With the 73dp fade distance, the tint switches after about 25.5dp of scroll (0.35 ×
            // 73).
            ImageViewCompat.setImageTintList(leftIcon, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(leftIcon, null);
        }
        titleView.setAlpha(titleOpacity);
        // At zero the title is drawn fully opaque in white over the header picture instead of
        // disappearing. Once the scroll is above zero it turns dark and fades in with the bar; for
        // example, at half the distance it is dark at alpha 0.5.
        if (titleOpacity == 0) {
            titleView.setTextColor(Color.WHITE);
            titleView.setAlpha(1);
        } else {
            titleView.setTextColor(getResources().getColor(R.color.ppx_text_title));
        }
    }

    public final void switchFragment(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both fragments are hidden before the chosen one is shown, so the call works from either
        // tab. Both tags must already resolve to fragments.
        transaction.hide(fragmentManager.findFragmentByTag(todayTag));
        transaction.hide(fragmentManager.findFragmentByTag(achievementTag));
        transaction.show(fragmentManager.findFragmentByTag(tag));
        transaction.commitAllowingStateLoss();
        // Both lists return to the top on every switch, so a tab never opens part way down.
        scrollListsToTop();
    }


    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_task_today://每日任务
                updateTabSelection(todayTag);
                switchFragment(todayTag);
                break;
            // 成就任务
            case R.id.tv_tab_task_achievement:
                updateTabSelection(achievementTag);
                switchFragment(achievementTag);
                break;
            case R.id.btn_get_integral_rewards://跳转：奖品列表
                ActivityNavigator.openIntegralMall();
                Analytics.onEvent("ACTION_CLICK_INTEGRAL_MALL");
                break;
            case R.id.layout_my_integral://跳转：我的积分收入明细
                ActivityNavigator.openIntegralDetail(0);
                break;
            //android 免费试玩区
            case R.id.layout_entrance_trial:
                ActivityNavigator.openTrialTaskList();
                break;
            case R.id.layout_entrance_seize_treasure:
                ActivityNavigator.openSeizeTreasureEntrance();
                break;
            //新手任务
            case R.id.iv_new_user_task:
                Analytics.onEvent("ACTION_CLICK_NEW_USER_TASK");
                ActivityNavigator.openMakeMoneyTasks(3);
                break;
            case R.id.iv_return_task:
                ActivityNavigator.openUserReturnTaskList();
                break;

        }
    }

    @Override
    public RecommendTaskPresenter createPresenter() {
        return new RecommendTaskPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Content now draws under the status bar, so the placeholder view is given exactly the
        // status bar's height.
        ActivityUtils.setTranslucentStatusBar(true, this);
        statusBarHeight = ActivityUtils.getStatusBarHeight(TaskCenterActivity.this);
        binding.statusView.getLayoutParams().height = statusBarHeight;
        // The status bar is translucent, so the title bar grows by its height to keep 49dp of
        // usable space below it, and the content starts below the grown bar.
        binding.titleLayout.getLayoutParams().height = SdkUtils.dpToPx(49) + statusBarHeight;
        binding.appContentLayout.setPadding(0, binding.titleLayout.getLayoutParams().height, 0, 0);
        // The header picture lies behind the bar, under its white title and back icon, and 8dp
        // below it, so it stays behind the icon's word until the icon turns dark.
        binding.ivBg.getLayoutParams().height = binding.titleLayout.getLayoutParams().height + SdkUtils.dpToPx(8);

        contentContainer.setBackgroundResource(android.R.color.transparent);
        // mutate gives this screen its own drawable, so the alpha set in updateTitleAlpha does not
        // change the shared colour drawable elsewhere.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        binding.titleLayout.setBackground(titleBackground);
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
                // Passes whether the scroll view is away from its top; for example, scrollY 0
                // passes false.
                binding.swipeRefreshLayout.setCanChildScrollUp(scrollY > 0);
            }
        });
        // Sets the starting look before any scroll: a transparent bar with a white back icon and a
        // white title.
        updateTitleAlpha(0f);

        setTitle2("任务中心");
        initView();
        addFragments();
        loadTaskData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown that showTaskList may have started for the return task.
        if (binding.timerText != null) {
            binding.timerText.stopCountDown();
        }
    }

    public final void loadTaskData() {
        // Results arrive through showTaskList or showTaskListError, and both stop the refresh
        // spinner.
        presenter.loadTaskList();
    }


    @Override
    public void showTaskList(RecommendTaskResp result) {
        binding.swipeRefreshLayout.setRefreshing(false);
        // The score overwrites the header value from earlier loads or from updateUserScore.
        binding.myIntegralText.setText(String.valueOf(result.getScore()));

        for (MakeMoneyOptionInfo mInfo : result.getOptionList()) {
            // Options without a key are skipped, and unknown keys pass through the switch
            // untouched.
            if (TextUtils.isEmpty(mInfo.getTaskKey())) {
                continue;
            }
            switch (mInfo.getTaskKey()) {
                case "invite_task":
                    inviteJump = mInfo.getJumpInfo();
                    break;

                case "newuser_task":
                    if (!TextUtils.isEmpty(mInfo.getBanner())) {
                        hasNewUserTask = true;
                        binding.newUserTaskCard.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(mInfo.getBanner())
                                .diskCacheStrategy((ImageOptions.DEFAULT))
                                .into(binding.newUserTaskImage);
                    }

                    break;

                case "goback_task":
                    // The return card needs both a banner and time left; for example, a banner
                    // with remaining time 0 shows nothing and starts no timer.
                    if (!TextUtils.isEmpty(mInfo.getBanner()) && mInfo.getRemainingTime() > 0) {
                        hasGoBackTask = true;
                        binding.returnTaskCard.setVisibility(View.VISIBLE);
                        Glide.with(this).load(mInfo.getBanner()).diskCacheStrategy((ImageOptions.DEFAULT)).into(binding.returnTaskImage);
                        // The timer's end comes from the remaining time, and it counts down until
                        // onDestroy stops it.
                        binding.timerText.setEndTime(mInfo.getRemainingTime());
                        binding.timerText.startCountDown();
                    }

                    break;
            }
        }
        // Final visibility comes from the flags, not from the setVisibility calls inside the loop.
        binding.newUserTaskCard.setVisibility(hasNewUserTask ? View.VISIBLE : View.GONE);
        binding.returnTaskCard.setVisibility(hasGoBackTask ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTaskListError() {
        // Only stops the spinner, so the score and cards keep what the last successful load
        // showed.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateUserScore(long score) {
        // Replaces only the header score; the cards and lists are left untouched.
        binding.myIntegralText.setText(String.valueOf(score));
    }
}
