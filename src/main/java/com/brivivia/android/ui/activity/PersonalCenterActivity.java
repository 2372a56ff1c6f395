/*
 * Shows a user's profile page, either the signed-in user's own or another user's, chosen by the
 * INTENT_KEY_USER_ID extra. initViews reads that id, sets the "me"/"Ta" labels, sizes the status
 * and title area, wires the scroll listener and four horizontal lists, then asks
 * PersonalCenterPresenter to load. The presenter answers through onPersonalCenterLoaded or
 * onLoadFailed. While the page scrolls, scrollProgress (0 to 1) drives updateTitleBar, which fades
 * the title bar background, title and back icon and switches the status bar colors. onNewIntent
 * reruns initViews so a reused instance shows the new user.
 */
package com.brivivia.android.ui.activity;

import app.popup.StatusViewHelper;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.UserRankingInfo;
import com.brivivia.android.ui.adapter.MineUserRankingListAdapter;
import com.brivivia.android.ui.adapter.PersonalCenterPlayingLatelyListAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import java.util.List;

import account.UserSession;

import app.util2.ActivityNavigator;
import app.util2.AppPreferences;

import app.price.DeviceUtil;
import app.price.SdkUtils;

import app.ui.AppHelper;

import app.presenter.PersonalCenterPresenter;

public class PersonalCenterActivity extends BaseTitleActivity<PersonalCenterPresenter>
        implements PersonalCenterPresenter.PersonalCenterView, View.OnClickListener {
    @BindView(R.id.rl_header)
    public RelativeLayout mRlHeader;
    @BindView(R.id.iv_official_certification)
    public ImageView mIvOfficialCertification;
    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.ll_medal)
    public LinearLayout mLlMedal;
    @BindView(R.id.space_medal_game)
    public Space mSpaceMedalGame;
    @BindView(R.id.layout_top)
    public View mLayoutTop;
    @BindView(R.id.layout_official_certification)
    public LinearLayout mLayoutOfficialCertification;
    @BindView(R.id.iv_medal_rich)
    public ImageView mIvMedalRich;
    @BindView(R.id.iv_medal_game)
    public ImageView mIvMedalGame;
    @BindView(R.id.iv_medal_sign)
    public ImageView mIvMedalSign;
    @BindView(R.id.iv_medal_comment)
    public ImageView mIvMedalComment;
    @BindView(R.id.layout_interact)
    public LinearLayout mLayoutInteract;
    @BindView(R.id.layout_game_order)
    public LinearLayout mLayoutGameOrder;
    @BindView(R.id.layout_ask_and_answer)
    public LinearLayout mLayoutAskAndAnswer;
    @BindView(R.id.layout_comment)
    public LinearLayout mLayoutComment;
    @BindView(R.id.layout_strategy_collect)
    public LinearLayout mLayoutStrategyCollect;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_txt_lately_playing)
    public TextView mTvTxtLatelyPlaying;
    @BindView(R.id.tv_txt_interact)
    public TextView mTvTxtInteract;
    @BindView(R.id.tv_txt_ask_and_answer)
    public TextView mTvTxtAskAndAnswer;
    @BindView(R.id.tv_txt_comment)
    public TextView mTvTxtComment;
    @BindView(R.id.layout_user_info)
    public RelativeLayout mLayoutUserInfo;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.layout_playing_lately)
    public LinearLayout mLayoutPlayingLately;
    @BindView(R.id.tv_official_certification)
    public TextView mTvOfficialCertification;
    @BindView(R.id.recycler_view_playing_lately)
    public RecyclerView mRecyclerViewPlayingLately;
    @BindView(R.id.iv_grade)
    public ImageView mIvGrade;
    @BindView(R.id.tv_open_vip_tip)
    public TextView mTvOpenVipTip;
    @BindView(R.id.layout_open_vip_tip)
    public LinearLayout mLayoutOpenVipTip;
    @BindView(R.id.alpha_image_view_close_open_vip_tip)
    public AlphaImageView mAlphaImageViewCloseOpenVipTip;
    @BindView(R.id.layout_money_ranking)
    public LinearLayout mLayoutMoneyRanking;
    @BindView(R.id.layout_money_ranking_more)
    public LinearLayout mLayoutMoneyRankingMore;
    @BindView(R.id.layout_integral_ranking)
    public LinearLayout mLayoutIntegralRanking;
    @BindView(R.id.layout_integral_ranking_more)
    public LinearLayout mLayoutIntegralRankingMore;
    @BindView(R.id.layout_sign_ranking)
    public LinearLayout mLayoutSignRanking;
    @BindView(R.id.layout_sign_ranking_more)
    public LinearLayout mLayoutSignRankingMore;
    @BindView(R.id.recycler_view_money_ranking)
    public RecyclerView mRecyclerViewMoneyRanking;
    @BindView(R.id.recycler_view_integral_ranking)
    public RecyclerView mRecyclerViewIntegralRanking;
    @BindView(R.id.recycler_view_sign_ranking)
    public RecyclerView mRecyclerViewSignRanking;
    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.view_divider_title_bar)
    public View mViewDividerTitleBar;
    @BindView(R.id.tv_money_ranking_more)
    public TextView mTvMoneyRankingMore;
    @BindView(R.id.tv_integral_ranking_more)
    public TextView mTvIntegralRankingMore;
    @BindView(R.id.tv_sign_ranking_more)
    public TextView mTvSignRankingMore;

    /**
     * Target user id from the intent. It may be empty, which counts as the own profile when logged
     * in. onClick passes it to every list it opens.
     */
    public String userId;
    /**
     * True only when logged in and the id is empty or equals the session user id. It picks "我" or
     * "Ta" in the section labels.
     */
    public boolean isSelf;
    // 滚动进度
    public float scrollProgress = 0f;
    public int statusBarHeight;
    public StatusViewHelper stateLayout;
    public PersonalCenterPlayingLatelyListAdapter playingLatelyAdapter;
    /**
     * Mutated copy of the white color drawable, set as mLayoutTop's background, so alpha changes
     * made while scrolling affect only this view and not other users of the same resource.
     */
    public Drawable headerBackground;

    public MineUserRankingListAdapter moneyRankingAdapter;
    public MineUserRankingListAdapter integralRankingAdapter;
    public MineUserRankingListAdapter signRankingAdapter;

    /**
     * Shared by all three ranking adapters. Tapping a ranked user opens that user's personal
     * center; null items are skipped.
     */
    public BaseRecyclerAdapter.OnItemClickListener<UserRankingInfo> rankingItemClickListener =
            new BaseRecyclerAdapter.OnItemClickListener<UserRankingInfo>() {
                @Override
                public void onItemClick(int position, UserRankingInfo info) {
                    if (info != null) {
                        ActivityNavigator.openPersonalCenter(info.getUserId());
                    }
                }
            };

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_personal_center;
    }

    @Override
    public PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * setIntent must come before initViews, because initViews reads the user id from getIntent();
     * without it the previous user's page would be loaded again.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initViews();
    }

    /**
     * The retry on the error view calls requestData, so the presenter reloads with the same target
     * user id.
     */
    @Override
    public void onLoadFailed() {
        stateLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    /**
     * Each section is hidden when its list is null or empty, or when the user is officially
     * certified (getIsOfficialCertification() == 1). Every adapter is cleared before new data is
     * added, so a reload never keeps stale rows.
     */
    @Override
    public void onPersonalCenterLoaded(UserInfo userInfo, List<AppInfo> playingGames,
                                       List<UserRankingInfo> moneyRankings,
                                       List<UserRankingInfo> integralRankings,
                                       List<UserRankingInfo> signRankings) {
        stateLayout.dismiss();
        // Reapplies the fade for the current scrollProgress, because showLoading set the
        // background and title to full opacity.
        updateTitleBar();
        mViewDividerTitleBar.setVisibility(scrollProgress >= 1.0f ? View.VISIBLE : View.GONE);

        bindUserInfo(userInfo);

        bindMedals(userInfo);

        // Certified accounts never show the recently played section, even when games were
        // returned.
        mLayoutPlayingLately.setVisibility((playingGames == null || playingGames.isEmpty()
                || userInfo.getIsOfficialCertification() == 1) ? View.GONE : View.VISIBLE);

        // 更新最近在玩部分
        playingLatelyAdapter.clearData();
        if (playingGames != null) {
            playingLatelyAdapter.addData(playingGames);
            playingLatelyAdapter.notifyDataSetChanged();
        }

        // 显示/隐藏 银币、积分、签到排行
        mLayoutMoneyRanking.setVisibility((moneyRankings == null || moneyRankings.isEmpty()
                || userInfo.getIsOfficialCertification() == 1) ? View.GONE : View.VISIBLE);
        mLayoutIntegralRanking.setVisibility((integralRankings == null
                || integralRankings.isEmpty() || userInfo.getIsOfficialCertification() == 1)
                ? View.GONE : View.VISIBLE);
        mLayoutSignRanking.setVisibility((signRankings == null || signRankings.isEmpty()
                || userInfo.getIsOfficialCertification() == 1) ? View.GONE : View.VISIBLE);

        // The "more" links depend only on list size above three, regardless of certification. For
        // example, five money rankings show the link and three do not.
        mTvMoneyRankingMore.setVisibility((moneyRankings != null && moneyRankings.size() > 3)
                ? View.VISIBLE : View.GONE);
        mTvIntegralRankingMore.setVisibility((integralRankings != null
                && integralRankings.size() > 3) ? View.VISIBLE : View.GONE);
        mTvSignRankingMore.setVisibility((signRankings != null && signRankings.size() > 3)
                ? View.VISIBLE : View.GONE);

        moneyRankingAdapter.clearData();
        if (moneyRankings != null) {
            moneyRankingAdapter.addData(moneyRankings);
        }
        moneyRankingAdapter.notifyDataSetChanged();

        integralRankingAdapter.clearData();
        if (integralRankings != null) {
            integralRankingAdapter.addData(integralRankings);
        }
        integralRankingAdapter.notifyDataSetChanged();

        signRankingAdapter.clearData();
        if (signRankings != null) {
            signRankingAdapter.addData(signRankings);
        }
        signRankingAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on every onCreate and onNewIntent, rebuilding adapters, layout managers and listeners
     * from scratch before triggering a load. setTargetUserId is called here so the presenter knows
     * the user before requestData runs at the end.
     */
    public final void initViews() {
        DeviceUtil.setTranslucentStatusBar(true, this);

        final Intent intent = getIntent();
        userId = intent.getStringExtra("INTENT_KEY_USER_ID");
        presenter.setTargetUserId(userId);
        // Example: logged in as "42" with no extra gives the own page; extra "7" gives another
        // user's page; logged out is never self.
        isSelf = UserSession.isLogin() && (TextUtils.isEmpty(userId) || TextUtils.equals(UserSession.getUserId(),
                userId));

        mTvTxtLatelyPlaying.setText((isSelf ? "我" : "Ta") + "最近在玩");

        mTvTxtInteract.setText((isSelf ? "我" : "Ta") + "的互动");
        mTvTxtComment.setText((isSelf ? "我" : "Ta") + "的点评");
        mTvTxtAskAndAnswer.setText((!isSelf ? "Ta" : "我") + "的问答");

        statusBarHeight = DeviceUtil.getStatusBarHeight(this);
        mViewStatus.getLayoutParams().height = statusBarHeight;
        // 顶部区域高度 = 状态栏高度 + 标题栏高度
        int finalHeight = statusBarHeight + SdkUtils.dpToPx(49);
        // Example: if the status bar is 72px and dpToPx(49) yields 147px, the top area becomes
        // 219px tall.
        mLayoutTop.getLayoutParams().height = finalHeight;

        // Wraps the scroll view so empty and error states can cover it; showLoading, onLoadFailed
        // and onPersonalCenterLoaded all go through it.
        stateLayout = new StatusViewHelper(mNestedScrollView);
        // 设置标题栏背景色
        headerBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTop.setBackgroundDrawable(headerBackground);

        // 设置内容容器背景透明
        contentContainer.setBackgroundResource(android.R.color.transparent);
        // 显示标题栏
        titleView.setVisibility(View.VISIBLE);
        // 监听NestedScrollView的滚动事件
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Example: if 80dp is 240px, scrollY 120 gives progress 0.5 and scrollY 300 is clamped
            // to 1. The 1f factor forces float division; integer division would yield only 0 or 1.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // 滚动 80dp 后标题栏完全显示
                int maxScrollHeight = AppHelper.dpToPx(80);
                // 根据滚动距离更新滚动进度
                scrollProgress = scrollY * 1f / maxScrollHeight;
                // 确保进度不超过1
                if (scrollProgress > 1) {
                    scrollProgress = 1;
                }
                // Runs on every scroll event, so the title bar always matches the latest progress.
                updateTitleBar();
            }
        });

        // 设置RecyclerView的LayoutManager为LinearLayoutManager，横向滑动
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewPlayingLately.setLayoutManager(layoutManager);

        // 创建Adapter实例并设置给RecyclerView
        playingLatelyAdapter = new PersonalCenterPlayingLatelyListAdapter();
        mRecyclerViewPlayingLately.setAdapter(playingLatelyAdapter);

        // 设置游戏点击事件
        playingLatelyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AppInfo>() {
            @Override
            public void onItemClick(int position, AppInfo appInfo) {
                ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
            }
        });

        getRootLayout().setRecyclerView(mRecyclerViewPlayingLately);
        mRecyclerViewPlayingLately.setHasFixedSize(false);
        // Nested scrolling is turned off on all four lists so vertical drags go to the outer
        // NestedScrollView, while the horizontal lists still scroll sideways.
        mRecyclerViewPlayingLately.setNestedScrollingEnabled(false);

        mRecyclerViewIntegralRanking.setHasFixedSize(false);
        mRecyclerViewIntegralRanking.setNestedScrollingEnabled(false);

        mRecyclerViewMoneyRanking.setHasFixedSize(false);
        mRecyclerViewMoneyRanking.setNestedScrollingEnabled(false);

        mRecyclerViewSignRanking.setHasFixedSize(false);
        mRecyclerViewSignRanking.setNestedScrollingEnabled(false);

        // 银币
        LinearLayoutManager moneyRankingLayoutManager = new LinearLayoutManager(this);
        moneyRankingLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewMoneyRanking.setLayoutManager(moneyRankingLayoutManager);
        // All three ranking adapters are built with the same argument 1; which ranking each list
        // shows comes from the data handed over in onPersonalCenterLoaded.
        moneyRankingAdapter = new MineUserRankingListAdapter(1);
        mRecyclerViewMoneyRanking.setAdapter(moneyRankingAdapter);
        moneyRankingAdapter.setOnItemClickListener(rankingItemClickListener);

        // 积分
        LinearLayoutManager integralRankingLayoutManager = new LinearLayoutManager(this);
        integralRankingLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewIntegralRanking.setLayoutManager(integralRankingLayoutManager);
        integralRankingAdapter =
                new MineUserRankingListAdapter(1);
        mRecyclerViewIntegralRanking.setAdapter(integralRankingAdapter);
        integralRankingAdapter.setOnItemClickListener(rankingItemClickListener);

        //签到
        LinearLayoutManager signRankingLayoutManager = new LinearLayoutManager(this);
        signRankingLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewSignRanking.setLayoutManager(signRankingLayoutManager);
        signRankingAdapter = new MineUserRankingListAdapter(1);
        mRecyclerViewSignRanking.setAdapter(signRankingAdapter);
        signRankingAdapter.setOnItemClickListener(rankingItemClickListener);


        // The load starts last, so every adapter and listener exists before the presenter's
        // callback can touch them.
        requestData();
    }

    /**
     * 加载数据
     */
    public final void requestData() {
        // Results come back through onPersonalCenterLoaded or onLoadFailed.
        presenter.loadPersonalCenter();
    }

    /**
     * 更新标题栏，包括：分割线，背景透明度，标题透明度，返回图标，状态栏字体颜色
     */
    public final void updateTitleBar() {
        // 随着滚动距离改变，progress 在 0~1 之间变化，滚动足够后保持为1
        mViewDividerTitleBar.setVisibility(scrollProgress >= 1.0f ? View.VISIBLE : View.GONE);

        // 设置header的背景色透明度变化
        Drawable headerBackground = mLayoutTop.getBackground();
        // Reads the background back from mLayoutTop rather than the field. Example: progress 0.4
        // gives alpha 102.
        if (headerBackground != null) {
            headerBackground.setAlpha((int) (scrollProgress * 255)); // 根据进度设置透明度
        }

        // 设置标题栏透明度变化
        titleView.setAlpha(scrollProgress);

        // The white icon is used up to 0.5 and app_ic_title_back above it. Icon alpha dips to 0.25
        // at the switch and rises to 1 at full scroll: 0.2 gives 0.7, 0.5 gives 0.25, and 1.0
        // gives 1.0.
        leftIcon.setImageResource(
                scrollProgress > 0.5 ? R.drawable.app_ic_title_back : R.drawable.app_ic_title_white);
        if (scrollProgress < 0.5) {
            leftIcon.setAlpha((float) (1 - scrollProgress * 1.5));
        } else {
            leftIcon.setAlpha((float) (0.25 + (scrollProgress - 0.5) * 1.5));
        }

        // Same 0.5 threshold as the icon, but inclusive, so the status bar turns white with dark
        // text once the header is at least half opaque.
        setStatusBarDark(scrollProgress >= 0.5);
    }

    /**
     * @param dark true=字体颜色为黑色 false=白色
     */
    public final void setStatusBarDark(boolean dark) {
        // setSystemUiVisibility replaces all flags. Passing SYSTEM_UI_FLAG_IMMERSIVE in the other
        // branch therefore also clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which brings back light
        // status bar text.
        if (dark) {
            DeviceUtil.setStatusBarColor(R.color.ppx_view_white, this);
            // 设置状态栏字体为黑色
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            DeviceUtil.setStatusBarColor(R.color.ppx_view_black, this);
            // 设置状态栏字体为白色
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }

    @Override
    public void showLoading() {
        // Does nothing until initViews has created stateLayout. While loading, the title bar is
        // forced fully opaque; onPersonalCenterLoaded later restores the scroll-based fade.
        if (stateLayout != null) {
            stateLayout.showEmpty();

            // 初始化标题栏背景色
            Drawable background = mLayoutTop.getBackground();
            if (background != null) {
                background.setAlpha(255);
            }

            // 初始化标题栏透明度
            titleView.setAlpha(1);
        }
    }

    public final void bindUserInfo(UserInfo userInfo) {

        // The nickname fills both the title bar and the header text.
        titleView.setText(userInfo.getNickName());

        Glide.with(this)
                .asBitmap()
                .load(userInfo.getUserHeadUrl())
                .placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default)
                .centerCrop()
                .into(mIvHead);

        mTvNickname.setText(userInfo.getNickName());

        // Order matters: bindGradeAndVipTip decides the VIP tip from the grade icon's visibility,
        // which it sets first.
        bindGradeAndVipTip(userInfo);
        bindOfficialCertification(userInfo);

    }

    /**
     * Icons load only when the list has at least four medals, mapped by position 0 to 3 onto the
     * rich, game, sign and comment views; with fewer, those views are left untouched. Exceptions
     * are caught and printed, so a failing medal bind does not stop onPersonalCenterLoaded.
     */
    public final void bindMedals(UserInfo userInfo) {
        try {
            final List<MedalInfo> medalInfos = userInfo.getMedalList();
            if (medalInfos != null && medalInfos.size() >= 4) {
                Glide.with(BaseApplication.getInstance()).load(
                                medalInfos.get(0).getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_medal_rich)
                        .into(mIvMedalRich);
                Glide.with(BaseApplication.getInstance()).load(
                                medalInfos.get(1).getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_medal_game)
                        .into(mIvMedalGame);
                Glide.with(BaseApplication.getInstance()).load(
                                medalInfos.get(2).getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_medal_sign)
                        .into(mIvMedalSign);
                Glide.with(BaseApplication.getInstance()).load(
                                medalInfos.get(3).getIcon())
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.app_img_medal_comment)
                        .into(mIvMedalComment);
            }
            if (userInfo.getIsOfficialCertification() == 1) {
                // 隐藏勋章
                mLlMedal.setVisibility(View.GONE);
            } else {
                mLlMedal.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindOfficialCertification(UserInfo userInfo) {
        // A null userInfo also hides the certification badge.
        if (userInfo != null && userInfo.getIsOfficialCertification() == 1) {
            mLayoutOfficialCertification.setVisibility(View.VISIBLE);
            mTvOfficialCertification.setText(userInfo.getOfficialCertificationContent());
            Glide.with(BaseApplication.getInstance()).load(
                            userInfo.getOfficialCertificationImgUrl())
                    .placeholder(R.drawable.app_ic_official_certification)
                    .error(R.drawable.app_ic_official_certification)
                    .into(mIvOfficialCertification);
        } else {
            // 隐藏认证控件
            mLayoutOfficialCertification.setVisibility(View.GONE);
        }
    }

    /**
     * The grade icon shows only when the session account type is nonzero and the viewed user's
     * certification value is 0; any other certification value hides it.
     */
    public final void bindGradeAndVipTip(UserInfo userInfo) {
        // 等级icon
        if (UserSession.getAccountType() != 0) {
            // 不是官方认证，显示等级图标
            if (userInfo.getIsOfficialCertification() == 0) {
                mIvGrade.setVisibility(View.VISIBLE);
                mIvGrade.setImageResource(DeviceUtil.getGradeIcon(userInfo.getIsVip()));
            } else {
                mIvGrade.setVisibility(View.GONE);
            }
        } else {
            mIvGrade.setVisibility(View.GONE);
        }
        // 开通vip提示
        if (!AppPreferences.getInstance().hasShowedOpenVipTip() && mIvGrade.getVisibility() == View.VISIBLE
                && UserSession.getVipLevel() < 1 && userInfo.getIsVip() > 0) {
            // The tip needs all four conditions at once: not dismissed before, grade icon visible,
            // session VIP level below 1, and the viewed user's isVip above 0.
            mLayoutOpenVipTip.setVisibility(View.VISIBLE);
        } else {
            mLayoutOpenVipTip.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.layout_open_vip_tip, R.id.alpha_image_view_close_open_vip_tip, R.id.layout_game_order,
            R.id.layout_strategy_collect, R.id.layout_comment, R.id.layout_ask_and_answer,
            R.id.layout_money_ranking_more, R.id.layout_integral_ranking_more, R.id.layout_sign_ranking_more})
    public void onClick(View v) {
        // The list screens receive userId so they show the viewed user's data; ranking types 1, 2
        // and 3 match money, integral and sign. Opening VIP or closing the tip stores
        // hasShowedOpenVipTip, so the tip stays hidden afterwards, while a logged-out tap only
        // prompts login and leaves the tip in place.
        switch (v.getId()) {
            case R.id.layout_open_vip_tip:
                // 打开VIP信息页
                if (!UserSession.isLogin()) {
                    showToast("请先登录");
                    ActivityNavigator.openLogin();
                } else {
                    ActivityNavigator.openVip();
                    mLayoutOpenVipTip.setVisibility(View.GONE);
                    AppPreferences.getInstance().setHasShowedOpenVipTip(true);
                }
                break;
            case R.id.alpha_image_view_close_open_vip_tip:
                // 关闭开通VIP提示
                mLayoutOpenVipTip.setVisibility(View.GONE);
                AppPreferences.getInstance().setHasShowedOpenVipTip(true);
                break;
            case R.id.layout_game_order:
                // 游戏预约
                ActivityNavigator.openSubscribeGames(userId);
                break;
            case R.id.layout_strategy_collect:
                // 攻略收藏
                ActivityNavigator.openFavorStrategy(userId);
                break;
            case R.id.layout_comment:
                // 点评
                ActivityNavigator.openMyComments(userId);
                break;
            case R.id.layout_ask_and_answer:
                // 问答
                ActivityNavigator.openMyQa(userId);
                break;
            case R.id.layout_money_ranking_more:
                // 更多 - 银币排行
                ActivityNavigator.openUserRanking(1, userId);
                break;
            case R.id.layout_integral_ranking_more:
                // 更多 - 积分排行
                ActivityNavigator.openUserRanking(2, userId);
                break;
            case R.id.layout_sign_ranking_more:
                // 更多 - 签到排行
                ActivityNavigator.openUserRanking(3, userId);
                break;
        }
    }
}
