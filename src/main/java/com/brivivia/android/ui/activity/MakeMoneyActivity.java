/*
 * Shows the user's points balance and the task entry banners, with the data supplied through the
 * RecommendTaskView callbacks that RecommendTaskPresenter calls. onCreate sizes the status and
 * title bars and hooks up the scroll-driven title fade. It then calls initView, which attaches the
 * sign-in fragment, and refreshSignIn, which asks the presenter for the task list and tells the
 * fragment to reload. Either showTaskList or showTaskListError ends the pull-to-refresh spinner.
 * showTaskList also shows or hides the new-user and return task sections and stores the invite
 * target that onClick reads later.
 */
package com.brivivia.android.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyOptionInfo;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.android.ui2.welfare.SignInFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.widget.button.AlphaFrameLayout;
import com.bumptech.glide.Glide;

import java.util.HashMap;

import app.price.ActivityUtils;
import app.price.SdkUtils;
import app.presenter.RecommendTaskPresenter;
import app.ui.AppHelper;
import app.util2.ActivityNavigator;

import stats.Analytics;
import stats.StatisticsAgent;

import bean.RecommendTaskResp;

import toast.ToastUtils;

/**
 * <p>
 *     赚金
 * </p>
 */
public class MakeMoneyActivity extends BaseTitleActivity<RecommendTaskPresenter>
        implements RecommendTaskPresenter.RecommendTaskView {

    //签到fragment tag
    public final String signInFragmentTag = "FRAGMENT_SIGN_IN_TAG";

    @BindView(R.id.iv_bg)
    public ImageView mIvBg;

    @BindView(R.id.tv_question)
    public TextView mTvQuestion;

    @BindView(R.id.tv_my_integral)
    public TextView mTvMyIntegral;

    /**
     * Both names share this annotation, but the binding class fills mLayoutShop from layout_shop
     * and mLayoutSaveMoneyCard from layout_save_money_card.
     */
    @BindView(R.id.layout_save_money_card)
    public ConstraintLayout mLayoutShop, mLayoutSaveMoneyCard;

    //新人任务
    @BindView(R.id.iv_new_user_task)
    public ImageView mIvNewUserTask;
    @BindView(R.id.layout_new_user_task)
    public ConstraintLayout mLayoutNewUserTask;
    /**
     * Only showTaskList sets this, and nothing resets it to false, so after one load with a
     * new-user banner the section stays visible on later refreshes.
     */
    public boolean hasNewUserTask = false;

    //回坑任务
    @BindView(R.id.iv_return_task)
    public ImageView mIvReturnTask;
    @BindView(R.id.layout_return_task)
    public ConstraintLayout mLayoutReturnTask;
    /**
     * Like hasNewUserTask, this is set only when a return task qualifies and is never reset to
     * false.
     */
    public boolean hasReturnTask = false;

    //试玩任务
    @BindView(R.id.iv_trial_task)
    public ImageView mIvTrialTask;
    //每日任务
    @BindView(R.id.iv_every_day_task)
    public ImageView mIvEveryDayTask;
    //成就任务
    @BindView(R.id.iv_achievement_task)
    public ImageView mIvAchievementTask;
    //邀请任务
    @BindView(R.id.iv_invite_task)
    public ImageView mIvInviteTask;

    @BindView(R.id.layout_other_task)
    public ConstraintLayout mLayoutOtherTask;

    @BindView(R.id.app_content_layout)
    public LinearLayout mAppContentLayout;

    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;

    @BindView(R.id.view_status)
    public View mViewStatus;

    /**
     * Measured once in onCreate and used for both the status spacer height and the title bar
     * height.
     */
    public int statusBarHeight;

    //标题栏-礼物
    @BindView(R.id.iv_title_gift)
    public ImageView mIvTitleGift;
    //标题栏-礼物-小红点
    @BindView(R.id.view_title_gift_red_dot)
    public View mViewTitleGiftRedDot;
    @BindView(R.id.layout_title_gift)
    public AlphaFrameLayout mLayoutTitleGift;

    @BindView(R.id.tv_title_text_submit)
    public Button mTvTitleTextSubmit;

    /**
     * The binding class fills mLayoutRight from layout_right and mLayoutTitle from layout_title.
     */
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutRight, mLayoutTitle;

    @BindView(R.id.tv_timer)
    public TimerTextView mTvTimer;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created or recovered in initView. It stays null only if a fragment with the tag exists but
     * is not a SignInFragment, and refreshSignIn then skips it.
     */
    public SignInFragment signInFragment = null;

    /**
     * mutate() gives this drawable its own state, so the setAlpha calls in updateTitleAlpha do not
     * change other drawables loaded from the same color resource.
     */
    public Drawable titleBackground;

    @Override
    public int getLayoutResId() {
        return R.layout.app_activity_make_money;
    }

    @Override
    public RecommendTaskPresenter createPresenter() {
        return new RecommendTaskPresenter(this);
    }

    /**
     * 赚金中心数据
     */
    @Override
    public void showTaskList(RecommendTaskResp taskListInfo) {
        // The spinner is stopped before the list is read, so it ends even when the list has no
        // matching tasks.
        mSwipeRefreshLayout.setRefreshing(false);
        mTvMyIntegral.setText(String.valueOf(taskListInfo.getUserScore()));
        for (MakeMoneyOptionInfo info : taskListInfo.getTaskList()) {
            // TextUtils.isEmpty is true for null as well, so this check also keeps a null key away
            // from the string switch, which would throw NullPointerException.
            if (TextUtils.isEmpty(info.getTaskKey())) {
                continue;
            }
            switch (info.getTaskKey()) {
                //新人任务
                case "newuser_task":
                    // A new-user entry with no banner URL is ignored, so the section stays hidden
                    // unless an earlier load showed it.
                    if (!TextUtils.isEmpty(info.getBanner())) {
                        hasNewUserTask = true;
                        mLayoutNewUserTask.setVisibility(View.VISIBLE);
                        // 代表显示新人任务
                        Glide.with(this)
                                .load(info.getBanner())
                                .diskCacheStrategy(ImageOptions.DEFAULT)
                                .into(mIvNewUserTask);
                    }
                    break;
                //回坑任务
                case "goback_task":
                    // Both a banner and a positive remaining time are needed. An entry with
                    // remaining time 0 is skipped, so no countdown is started.
                    if (!TextUtils.isEmpty(info.getBanner())
                            && info.getRemainingTime() > 0) {
                        hasReturnTask = true;
                        mLayoutReturnTask.setVisibility(View.VISIBLE);
                        Glide.with(this)
                                .load(info.getBanner())
                                .diskCacheStrategy(ImageOptions.DEFAULT)
                                .into(mIvReturnTask);
                        // 设置倒计时
                        mTvTimer.setEndTime(info.getRemainingTime());
                        // The countdown started here is stopped in onDestroy.
                        mTvTimer.startCountDown();
                    }
                    break;
                //邀请任务
                case "invite_task":
                    // Each invite_task entry overwrites the previous value, and the result may be
                    // null. onClick checks for that before opening the page.
                    inviteInfo = info.getJumpInfo();
                    break;
                default:
                    break;
            }

        }
        // The flags decide the final visibility, so a section whose task did not qualify is set to
        // GONE here.
        mLayoutNewUserTask.setVisibility(hasNewUserTask ? View.VISIBLE : View.GONE);
        mLayoutReturnTask.setVisibility(hasReturnTask ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTaskListError() {
        // On failure only the spinner stops; the views keep whatever the last successful load
        // showed.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void reportPageDuration() {
        // Sends the page duration under a fixed entrance id and name, along with the inherited
        // duration value.
        super.reportPageDuration();
        HashMap<String, String> map = new HashMap<>();
        map.put("entranceID", "28");
        map.put("entranceName", "任务赚金");
        map.put("duration", String.valueOf(duration));
        StatisticsAgent.reportEvent("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", map);
    }

    public JumpInfo inviteInfo;
    @OnClick
    public void onClick(View view) {
        // Each id handled here has its click listener attached by MakeMoneyActivity_ViewBinding,
        // which forwards every click to this method.
        switch (view.getId()) {
            case R.id.tv_question:
                // 积分说明
                ActivityNavigator.openIntegralDetail(0);
                break;
            case R.id.layout_shop:
                //积分商城
                ActivityNavigator.openIntegralMall();
                Analytics.reportEvent("ACTION_CLICK_INTEGRAL_MALL");
                break;
            case R.id.layout_save_money_card:
                //省钱卡活动页
                ActivityNavigator.openSaveMoneyCardNoEntrance();
                break;
            case R.id.iv_new_user_task:
                Analytics.reportEvent("ACTION_CLICK_NEW_USER_TASK");
                ActivityNavigator.openMakeMoneyTasks(3);
                break;
            case R.id.iv_return_task:
                ActivityNavigator.openUserReturnTaskList();
                break;
            case R.id.iv_trial_task:
                ActivityNavigator.openTrialTaskList();
                break;
            case R.id.iv_every_day_task:
                ActivityNavigator.openMakeMoneyTasks(2);
                break;
            case R.id.iv_achievement_task:
                ActivityNavigator.openMakeMoneyTasks(4);
                break;
            case R.id.iv_invite_task:
                // Both the JumpInfo and its URL are needed. If either is missing, the user sees a
                // toast instead of a page.
                if (inviteInfo != null && inviteInfo.getUrl() != null)
                ActivityNavigator.openWebUrl(inviteInfo.getUrl(), inviteInfo.getTitle());
                else {
                        ToastUtils.showToast("活动暂未开放");
                }
                break;
            default:
                break;
        }
    }

    public final void initView() {
        // Later, setProgressViewOffset sets the end position again, so 250 px is the end value in
        // effect, with a start of 0.
        mSwipeRefreshLayout.setProgressViewEndTarget(false, 100);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);
        mSwipeRefreshLayout.setDistanceToTriggerSync(100);
        // A pull to refresh reloads both the task list and the sign-in fragment.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            refreshSignIn();
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        // Looking up by tag keeps a second SignInFragment from being added when the activity is
        // recreated with its fragments restored. In that case the existing instance is reused
        // instead.
        if (fragmentManager.findFragmentByTag(signInFragmentTag) == null) {
            signInFragment = SignInFragment.newDefaultInstance();
            fragmentTransaction.add(R.id.layout_sign_in, signInFragment,
                    signInFragmentTag);
        }else if(signInFragment == null
                && fragmentManager.findFragmentByTag(signInFragmentTag)
                instanceof SignInFragment){
            signInFragment = (SignInFragment) fragmentManager.findFragmentByTag(signInFragmentTag);
        }
        // The transaction is committed even when nothing was added. commitAllowingStateLoss does
        // not throw if the activity's state has already been saved.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 刷新任务和签到信息
     */
    public final void refreshSignIn() {
        // The results come back asynchronously through showTaskList or showTaskListError.
        presenter.loadTaskList();
        if (signInFragment != null) {
            signInFragment.loadData();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be set by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        // 文字设置成黑色
        ActivityUtils.setStatusBarTextDark(true, this);
        //设置高度
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        mViewStatus.getLayoutParams().height = statusBarHeight;
        // The title bar is 49dp of content plus the status bar. For example, at density 3 with a
        // 72 px status bar it is 147 + 72 = 219 px tall.
        mLayoutTitle.getLayoutParams().height = SdkUtils.dpToPx(49.0F) + statusBarHeight;

        contentContainer.setBackgroundResource(android.R.color.transparent);

        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);

        // The cast picks NestedScrollView's own listener type for the lambda, and each scroll
        // position is passed on to the title fade.
        mViewScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            updateTitleAlpha(scrollY);
        });
        // Calling this with 0 sets up the top-of-page look before any scroll happens: a
        // transparent background and white text.
        updateTitleAlpha(0);
        setTitle2("任务赚金");
        initView();
        // First load of the tasks and sign-in data. It runs after initView so that signInFragment
        // is already set.
        refreshSignIn();
    }

    @Override
    public void updateUserScore(long userScore) {
        // Only the points text changes here; the task sections are left as they are.
        mTvMyIntegral.setText(String.valueOf(userScore));
    }

    /**
     * Fades in the title background over the first 73dp of scroll. The background and title text
     * are given the same alpha, while the back icon and text colors switch between a light style
     * at the very top and a dark style after that.
     */
    public final void updateTitleAlpha(float scrollY) {
        // This is the scroll fraction, capped at 1. At density 3, 73dp is 219 px, so scrollY 110
        // gives 0.502 and an alpha of 128, while scrollY 219 or more gives 255.
        float bgAlpha = Math.min(1, scrollY / AppHelper.dpToPx(73.0F));
        float titleAlpha = 255;
        int titleAlpha255 = (int) Math.min(255, titleAlpha * bgAlpha);
        Drawable titleBg = mLayoutTitle.getBackground();
        if (titleBg != null){
            titleBg.setAlpha(titleAlpha255);
        }

        // scrollY below 1 means only the very top counts. There the back icon is tinted white, and
        // after that the tint is removed.
        if (scrollY < 1){
            ImageViewCompat.setImageTintList(leftIcon,
                    ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        }else {
            ImageViewCompat.setImageTintList(leftIcon, null);
        }
        titleView.setAlpha(bgAlpha);
        // At the very top the title and question text are white and fully opaque. At any other
        // position they use the title color, and the title alpha follows bgAlpha.
        if (bgAlpha == 0){
            titleView.setTextColor(Color.WHITE);
            titleView.setAlpha(1);
            mTvQuestion.setTextColor(Color.WHITE);
            mTvQuestion.setAlpha(1);
        }else {
            titleView.setTextColor(getResources().getColor(R.color.ppx_text_title));
            mTvQuestion.setTextColor(getResources().getColor(R.color.ppx_text_title));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown that showTaskList may have started. The null check covers a timer
        // field that is no longer set.
        if (mTvTimer != null) {
            mTvTimer.stopCountDown();
        }
    }

}
