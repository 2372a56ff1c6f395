/*
 * Shows the detail page for one game. It reads the game id, name, starting tab, guide flag and
 * source from the launching intent, builds a pager of detail, gift, comment and (unless trade is
 * hidden) trade fragments under a sticky header, and asks the presenter for the game's details.
 * When the presenter calls back with onAppDetailLoaded, the activity stores appInfo, shareInfo and
 * serverTime, feeds the fragments, and binds the header, video, tags, activity list and server
 * list. Scrolling the sticky layout sets scrollRatio, which fades the title bar and toggles the
 * float icon. One onClick switch serves both the bound views and the publish popup's items, and
 * several of its actions need a logged-in user.
 */
package com.brivivia.android.ui.activity;

import app.ui.dialog.TipDialog;

import a5.AppRouter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.common.AppManager;
import lifecycle.ActivityStack;


import butterknife.BindView;
import butterknife.OnClick;

import dialog.ShareDialog;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.ui.adapter.GameDetailActivityListAdapter;
import com.brivivia.android.ui.adapter.GameDetailOpenServerAdapter;
import com.brivivia.android.ui.dialog.AppCouponListDialog;
import com.brivivia.android.ui.dialog.BossBillDialog;
import com.brivivia.android.ui.fragment.GameDetailFragment;
import com.brivivia.android.ui.fragment.GameGiftFragment;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.DanmuController;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GameActivityInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.bumptech.glide.Glide;

import d3.GameCommentFragment;
import d3.GameTradeFragment;

import common.NetworkUtil;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.popup.InstallHelper;
import k4.StickyNavHelper;

import image.ImageOptions;

import app.download.DownloadHelper;

import app.util2.AppPreferences;
import app.util2.ActivityNavigator;

import q2.ActionTracker;
import q2.EventTracker;

import app.ui.AppUtils;

import account.UserSession;

import app.price.ActivityUtils;
import app.price.ImageLoader;
import com.brivivia.sdk.common.utils.DisplayUtil;
import app.price.AppResources;

import presenter.GameDetailPresenter;

/**
 * 游戏详情页面
 */
public class GameDetailActivity extends BaseTitleActivity<GameDetailPresenter> implements
        GameDetailPresenter.GameDetailView, View.OnClickListener {

    /**
     * Top strip whose background alpha follows scrollRatio in updateTitleAlpha; initViews sets its
     * height to the status bar height plus 49dp because the window is translucent.
     */
    @BindView(R.id.layout_top)
    public View mLayoutTop;

    @BindView(R.id.layout_header)
    public RelativeLayout mLayoutHeader;

    /**
     * Given a transparent background in initViews, so only mLayoutTop's fading background shows
     * behind the title controls.
     */
    @BindView(R.id.layout_title_bar)
    public View mLayoutTitleBar;
    @BindView(R.id.btn_titlebar_back)
    public AlphaImageView mBtnTitlebarBack;
    @BindView(R.id.iv_title_service)
    public AlphaImageView mIvTitleService;
    /**
     * Made visible in initViews, then hidden by updateTitleAlpha whenever scrollRatio is 0 and
     * shown again once the page scrolls.
     */
    @BindView(R.id.layout_title_download_manager)
    public View mLayoutTitleDownloadManager;
    @BindView(R.id.iv_title_download_manager)
    public AlphaImageView mIvTitleDownloadManager;
    /**
     * Badge holding the visible download task count; updateDownloadCount hides it when the count
     * is 0.
     */
    @BindView(R.id.tv_title_download_manager)
    public TextView mTvTitleDownloadManager;

    /**
     * Pager holding the tab fragments; its offscreen limit equals the fragment count, so every tab
     * stays created once built.
     */
    @BindView(R.id.idStickynavlayout_viewgroup)
    public ViewPager mIdStickynavlayoutViewgroup;
    /**
     * Kept in step with the pager in both directions: page scrolls and selections move it, and
     * tapping one of its items calls selectTab.
     */
    @BindView(R.id.idStickynavlayout_indicator)
    public SimpleViewPagerIndicator mIdStickynavlayoutIndicator;
    /**
     * Reports its scroll offset to the listener set in initListeners, which drives the title fade
     * and the float icon.
     */
    @BindView(R.id.stickynavlayout)
    public StickyNavLayout mStickynavlayout;
    /**
     * Hidden by hideBottomBar and shown again by onAppDetailLoaded, always together with
     * mViewDividerBottom.
     */
    @BindView(R.id.layout_bottom)
    public LinearLayout mLayoutBottom;

    @BindView(R.id.layout_some_infos)
    public LinearLayout mLayoutSomeInfos;

    @BindView(R.id.iv_game_icon)
    public ImageView mIvGameIcon;

    /**
     * Shown unless the game's recharge type is 0; tapping it asks the presenter to load coupons
     * for this game.
     */
    @BindView(R.id.iv_recharge_tip)
    public ImageView mIvRechargeTip;

    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;

    @BindView(R.id.tv_discount_tips)
    public TextView mTvDiscountTips;

    @BindView(R.id.layout_discount_tips)
    public RelativeLayout mLayoutDiscountTips;

    @BindView(R.id.layout_activities)
    public View mLayoutActivities;

    @BindView(R.id.recyclerView_activitys)
    public RecyclerView mRecyclerViewActivitys;

    @BindView(R.id.tv_game_type)
    public TextView mTvGameType;

    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;

    @BindView(R.id.tv_score)
    public TextView mTvScore;

    @BindView(R.id.iv_score)
    public ImageView mIvScore;

    /**
     * bindServers shows this section for dynamic opening, and otherwise only when the server list
     * is non-empty.
     */
    @BindView(R.id.layout_full_server)
    public LinearLayout mLayoutServers;

    /**
     * Grid whose span count bindServers resets to the number of servers shown, at most 3.
     */
    @BindView(R.id.recyclerView_open_server)
    public RecyclerView mRecyclerViewOpenServer;

    @BindView(R.id.layout_more_server)
    public View mLayoutMoreServer;

    @BindView(R.id.tv_dynamic_tips)
    public TextView mTvDynamicTips;

    @BindView(R.id.layout_more_activity)
    public View mLayoutMoreActivity;

    @BindView(R.id.layout_report_discount)
    public View mLayoutReportDiscount;

    @BindView(R.id.iv_report_discount)
    public ImageView mIvReportDiscount;

    @BindView(R.id.tv_report_discount_tips)
    public TextView mTvReportDiscountTips;

    /**
     * Visible only when the game has both a live video source and a live description.
     */
    @BindView(R.id.layout_game_video_live)
    public AlphaLinearLaoyut mLayoutGameVdeoLive;

    @BindView(R.id.tv_video_live)
    public TextView mTvVideoLive;

    /**
     * Shown when bossBillType is 1; while it is visible the report-discount entry is hidden.
     */
    @BindView(R.id.layout_boss_bill)
    public View mLayoutBossBill;

    @BindView(R.id.iv_boss_bill)
    public ImageView mIvBossBill;

    @BindView(R.id.tv_boss_bill_tips)
    public TextView mTvBossBillTips;

    @BindView(R.id.view_divider_bottom)
    public View mViewDividerBottom;

    // 底部弹幕输入框
    @BindView(R.id.layout_bottom_input)
    public View mLayoutBottomInput;

    /**
     * Its filters and hint come from the player's danmu limits when the danmu item is chosen; a
     * successful send clears it.
     */
    @BindView(R.id.ed_bottom_input)
    public EditText mEdBottomInput;

    /**
     * Anchor view below which showPublishMenu drops the publish popup.
     */
    @BindView(R.id.layout_public)
    public View mLayoutPublic;

    /**
     * Visible only when the app type is 2 and the state is 1; tapping it opens the game's play
     * url.
     */
    @BindView(R.id.btn_start_to_play)
    public AlphaButton mBtnStartToPlay;

    /**
     * Tagged with appInfo in bindAppInfo; the dialogs in checkCanComment click or reserve through
     * this button.
     */
    @BindView(R.id.big_magic_btn)
    public BigMagicButton mBigMagicBtn;

    /**
     * Header video player; it also sends danmu and reports the result to the listener set in
     * onCreate.
     */
    @BindView(R.id.id_stickynavlayout_videoPlayerView)
    public VideoPlayerView mVideoPlayerView;

    @BindView(R.id.layout_share)
    public View mLayoutShare;

    @BindView(R.id.tv_suffixtag)
    public TextView mTvSuffixTag;

    @BindView(R.id.id_tagsLayout)
    public TagsLayout mTagsLayout;

    @BindView(R.id.id_taginfosLayout)
    public TagInfosLayout mTaginfosLayout;

    /**
     * Taken from the intent and used for loading and tracking before appInfo exists.
     */
    public String appId;
    public String appName;
    /**
     * Starts from the intent extra (default 0) and is updated by selectTab.
     */
    public int tabIndex = 0;
    public String source; //详情页来源

    /**
     * Null until onAppDetailLoaded assigns it; updateTitleAlpha, checkCanComment and the scroll
     * listener check for null before reading it.
     */
    public AppInfo appInfo;
    /**
     * Share data from the detail load; the share click does nothing while it is null.
     */
    public ShareInfo shareInfo;
    /**
     * Server time from the detail load, handed to the open-server adapter in bindServers before
     * the list is set.
     */
    public long serverTime;

    /**
     * Wraps the sticky layout to show or hide content and hold the retry listener; callers
     * null-check it because initViews creates it.
     */
    public StickyNavHelper stickyNavHelper;
    /**
     * Title fade progress from 0 to 1: the scroll offset divided by 110dp, capped at 1. Halfway
     * through gives 0.5 and a background alpha of 127.
     */
    public float scrollRatio = 0f;
    /**
     * Read in onCreate before initViews, which adds it to the top strip height, the sticky stop
     * distance and the header minimum height.
     */
    public int statusBarHeight;
    public int titleBarHeight;
    /**
     * Set in initParams to a mutate() copy, so changing its alpha does not touch other drawables
     * loaded from the same color resource.
     */
    public Drawable titleBackground;
    /**
     * Title order must match the fragment order built in initViews: detail, gift, comment, trade.
     * tabTitles is the same list without trade.
     */
    public String[] fullTabTitles = new String[]{"福利", "礼包", "评价", "交易"};
    public String[] tabTitles = new String[]{"福利", "礼包", "评价"};
    /**
     * Filled once in initViews; index positions are the tab positions used by selectTab and
     * updateIndicatorTab.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public GameDetailFragment detailFragment;
    public GameGiftFragment giftFragment;
    public GameCommentFragment commentFragment;
    public GameTradeFragment tradeFragment;

    /**
     * Built over the support fragment manager and given the fragments list before it is attached
     * to the pager.
     */
    public AppRouter pagerAdapter;

    /**
     * Not cancellable; shown while a danmu is being sent and dismissed by the send callback
     * registered in onCreate.
     */
    public ProgressDialog progressDialog;
    /**
     * Used for the boss bill icon, with the same default image as placeholder and error image.
     */
    public final ImageLoader imageLoader = new ImageLoader();

    // 发布菜单弹框
    public PopupWindow popupMenu = null;

    /**
     * Order matters here: statusBarHeight must be read before initViews uses it, initParams must
     * set appId before the fragments are created with it, and loadData runs last because the
     * presenter's callbacks bind into the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the layout draw under the status bar, which is why the header heights add
        // statusBarHeight.
        ActivityUtils.setTranslucent(true, this);
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        // 初始化参数
        initParams();
        // 初始化view
        initViews();
        // 加载数据
        loadData();

        // Records the page open with the id and name from the intent, before any details have
        // loaded.
        ActionTracker.trackOpen("OPEN_GAME_DETAIL", appId, appName);

        // 设置播放器弹幕发送后的回调
        mVideoPlayerView.setOnDanmuSendListener(new DanmuController.OnDanmuSendListener() {
            // The dialog is dismissed on both outcomes, but the input is cleared and hidden only
            // on success, so failed text stays for another try.
            @Override
            public void onSendResult(boolean success) {
                progressDialog.dismiss();
                if (success) {
                    mEdBottomInput.setText("");
                    mLayoutBottomInput.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public GameDetailPresenter createPresenter() {
        // The presenter gets this activity as its GameDetailView, and its results come back
        // through methods such as onAppDetailLoaded and onCouponsLoaded.
        return new GameDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_detail;
    }

    @Override
    public void reportDuration() {
        // After the base report, sends a game-specific stay-duration event that uses the base
        // class's mDuration.
        super.reportDuration();
        // 事件统计 游戏详情页停留时长
        HashMap<String, String> params = new HashMap<>();
        params.put("appID", appId);
        params.put("appName", appName);
        params.put("duration", String.valueOf(mDuration));
        EventTracker.trackWithParams("NEW_ACTION_DURATION_GAME_DETAIL", params);
    }

    /**
     * 允许移动数据播放
     */
    public static void allowMobileDataPlay() {
        // Sets an application-wide flag that bindAppInfo checks to autoplay off wifi. The toast
        // appears only when the network type is neither unknown nor wifi, that is on mobile data.
        ThisApplication.allowMobileData = true;
        String networkType = NetworkUtil.getNetworkType();
        if (!"unknown".equalsIgnoreCase(networkType) && !"wifi".equalsIgnoreCase(networkType)) {
            ToastUtils.show("当前为手机移动网络状态，请留意手机流量。");
        }
    }

    /**
     * 点击下载上报事件
     */
    private void reportDownloadClick() {
        // 事件统计 游戏详情页点击下载
        HashMap<String, String> params = new HashMap<>();
        // Only registered as the download button callback in bindAppInfo, after appInfo has been
        // assigned.
        params.put("appID", appInfo.getAppId());
        params.put("appName", appInfo.getAppName());
        // Carries the source extra from the intent, which is null when the caller did not supply
        // it.
        params.put("lastPositionSub", source);
        EventTracker.trackWithParams("NEW_ACTION_GAME_DETAIL_CLICK_DOWNLOAD", params);
    }

    /**
     * 网络重试
     */
    @Override
    public void onNetworkRetry() {
        // Skips the wiring when the activity is no longer alive.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }

        if (stickyNavHelper != null) {
            // Retry just reruns loadData; a later successful load calls showContent on the helper
            // again.
            stickyNavHelper.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    @Override
    public void onCouponsLoaded(List<CouponInfo> couponList) {
        // Attaches this game to each coupon before display; a null or empty list is still passed
        // to the dialog.
        if (couponList != null && couponList.size() > 0) {
            for (CouponInfo couponInfo : couponList) {
                couponInfo.setAppInfo(appInfo);
            }
        }
        // Closes any coupon dialog still open, so a second load, such as the delayed automatic one
        // plus a tap, does not stack two dialogs.
        if (couponListDialog != null) {
            couponListDialog.dismiss();
        }
        couponListDialog = new AppCouponListDialog(this, couponList);
        couponListDialog.show();
    }

    @Override
    public void onDownloadCountChanged() {
        updateDownloadCount();
    }

    @Override
    public void refreshAdapter() {
        // Does nothing until initViews has created the adapter.
        if (openServerAdapter != null) {
            openServerAdapter.i();
        }
    }

    @Override
    public void hideBottomBar() {
        // With the content hidden, scrolling no longer drives the fade, so the title bar is forced
        // fully opaque: background alpha 255 and title alpha 1.
        if (stickyNavHelper != null) {
            stickyNavHelper.hideContent();
        }
        mLayoutBottom.setVisibility(View.GONE);
        mViewDividerBottom.setVisibility(View.GONE);
        Drawable background = mLayoutTop.getBackground();
        if (background != null) {
            background.setAlpha(255);
        }
        mTvTitle.setAlpha(1f);
    }

    /**
     * 初始化参数
     */
    public final void initParams() {
        // Missing string extras come back as null, and a missing tab index as 0.
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);
        // Read here but used only by setFirstNoviceGuide.
        showGuide = getIntent().getBooleanExtra("KEY_IS_SHOW_GUIDE", false);
        source = getIntent().getStringExtra("KEY_SOURCE");
        //默认的背景
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
    }

    /**
     * 初始化组件
     */
    public final void initViews() {
        // Gives the title half the screen width, centered.
        mTvTitle.setWidth(DisplayUtil.getScreenSize()[0] / 2);
        mTvTitle.setGravity(Gravity.CENTER);
        mLayoutTop.getLayoutParams().height = statusBarHeight + DisplayUtil.dp2px(49);
        // Created once and reused; onClick changes its message before each send.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        setViewClickListener(R.id.iv_title_service,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //启动客服聊天界面
                        ActivityNavigator.openServiceChat();
                        // 事件统计 游戏详情页点击客服
                        EventTracker.track("NEW_ACTION_CLICK_SERVICE_GAME_DETAIL");
                    }
                });
        setViewClickListener(R.id.iv_title_download_manager,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.openDownloadManager();
                    }
                });
        // Shown at start; updateTitleAlpha may hide it once details with a video thumbnail arrive
        // and the page is unscrolled.
        mLayoutTitleDownloadManager.setVisibility(View.VISIBLE);
        updateDownloadCount();

        // The sticky layout stops short of the title bar plus status bar, and the video's parent
        // keeps that as its minimum height, so the header never collapses under the title bar.
        titleBarHeight = (int) getResources().getDimension(R.dimen.ppx_common_title_height);
        mStickynavlayout.setDonotToScrollDistance(titleBarHeight + statusBarHeight);
        mStickynavlayout.setDisableScoll(false);
        RelativeLayout layout = (RelativeLayout) mVideoPlayerView
                .getParent();
        layout.setMinimumHeight(titleBarHeight + statusBarHeight);

        // The order of these adds fixes the tab positions 0 to 2, matching the titles arrays.
        detailFragment = GameDetailFragment.newInstance(appId);
        giftFragment = GameGiftFragment.newInstance();
        commentFragment = GameCommentFragment.newInstance(appId);
        fragments.add(detailFragment);
        fragments.add(giftFragment);
        fragments.add(commentFragment);
        pagerAdapter = new AppRouter(getSupportFragmentManager());
        // When trade is hidden only three fragments and titles exist and tradeFragment stays null;
        // otherwise it becomes tab 3.
        if (AppUtils.isTradeHidden()) {
            mIdStickynavlayoutIndicator.setTitles(tabTitles);
        } else {
            //添加游戏交易
            tradeFragment = GameTradeFragment.newInstance(appId);
            fragments.add(tradeFragment);
            mIdStickynavlayoutIndicator.setTitles(fullTabTitles);
        }
        pagerAdapter.setFragments(fragments);
        // Keeps every tab's fragment alive when switching pages, so tabs are not recreated.
        mIdStickynavlayoutViewgroup.setOffscreenPageLimit(fragments.size());
        mIdStickynavlayoutViewgroup.setAdapter(pagerAdapter);
        // Created after the adapter is attached.
        stickyNavHelper = new StickyNavHelper(mStickynavlayout);

        // Shows the intent's name until bindAppInfo replaces it with the loaded name.
        setTitleText("" + appName);
        mLayoutTop.setBackgroundDrawable(titleBackground);
        mLayoutTitleBar.setBackgroundResource(android.R.color.transparent);

        // Nested scrolling is off so the list scrolls with the sticky layout instead of on its
        // own.
        mRecyclerViewActivitys.setHasFixedSize(false);
        mRecyclerViewActivitys.setNestedScrollingEnabled(false);
        mRecyclerViewActivitys.setLayoutManager(new LinearLayoutManager(this));
        activityListAdapter = new GameDetailActivityListAdapter();
        // Item taps go to openActivityDetail.
        activityListAdapter.setOnItemClickListener((position, data) -> {
            openActivityDetail(position, data);
        });
        mRecyclerViewActivitys.setAdapter(activityListAdapter);

        // Starts with 3 spans; bindServers resets the span count to the number of servers it
        // shows.
        mRecyclerViewOpenServer.setLayoutManager(new GridLayoutManager(this, 3));
        openServerAdapter = new GameDetailOpenServerAdapter();
        mRecyclerViewOpenServer.setAdapter(openServerAdapter);

        // 初始化监听器
        initListeners();
        // 选中Tab
        selectTab(tabIndex);
        // Hands the pager to the page layout from the base class.
        getPageLayout().setViewPager(mIdStickynavlayoutViewgroup);

        // The float icon gets its click listener here but stays hidden until details say to show
        // it.
        bindFloatClick();

    }

    public static void openActivityDetail(int position, GameActivityInfo data) {
        // Opens the activity's kefu url in a page without a title bar; items whose url is null do
        // nothing.
        if (data.getKefuUrl() != null) {
            ActivityNavigator.openWebUrlNoTitle(data.getKefuUrl());
        }
    }

    public final void initListeners() {
        mIdStickynavlayoutViewgroup.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Forwards the fractional offset so the indicator can move smoothly between tabs
                // while the user swipes.
                mIdStickynavlayoutIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mIdStickynavlayoutIndicator.select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mIdStickynavlayoutIndicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectTab(position);
            }
        });
        // Half the screen height is the scroll distance past which the float icon is hidden.
        final int screenHeight = getResources().getDisplayMetrics().heightPixels;
        final int halfScreenHeight = screenHeight / 2;
        mStickynavlayout
                .setOnStickyNavLayoutListener(new StickyNavLayout.OnStickyNavLayoutListener() {
                    @Override
                    public void onScrollChanged(int scrollY) {
                        // 110dp内过渡
                        scrollRatio = scrollY * 1.0f / DisplayUtil.dp2px(110);
                        // On a screen where 110dp is 220px, scrollY 110 gives 0.5, while 330 gives
                        // 1.5, which is capped to 1.
                        if (scrollRatio > 1f) {
                            scrollRatio = 1f;
                        }
                        updateTitleAlpha();

                        // 浮标开启时，滑动超过半屏则隐藏浮标
                        if (appInfo != null && appInfo.getShowBuoy() == 1) {
                            // Only when the game enables the float icon (showBuoy 1): scrolling
                            // past half the screen hides it and scrolling back shows it.
                            setFloatViewVisible(scrollY > halfScreenHeight ? false : true);
                        }
                    }

                    @Override
                    public void onStickyStateChanged(boolean fixing) {
                    }
                });
    }

    @Override
    @OnClick({R.id.btn_start_to_play, R.id.iv_recharge_tip, R.id.layout_boss_bill,
            R.id.layout_bottom_input, R.id.layout_game_video_live, R.id.layout_more_activity,
            R.id.layout_more_server, R.id.layout_report_discount, R.id.layout_share,
            R.id.tv_bottom_send, R.id.layout_public})
    public void onClick(View v) {
        // Besides the ids bound by annotation, this switch handles the four popup items that
        // showPublishMenu registers with this listener.
        int id = v.getId();

        switch (id) {
            case R.id.tv_bottom_send:
                // Empty text is ignored; otherwise the dialog stays up until the player's send
                // callback dismisses it.
                String content = mEdBottomInput.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    progressDialog.setMessage("正在发送...");
                    progressDialog.show();
                    mVideoPlayerView.sendDanmu(content);
                }
                break;
            case R.id.layout_bottom_input: // 点击输入框外部区域
                // Tapping the area around the input box closes it and hides the keyboard.
                mLayoutBottomInput.setVisibility(View.GONE);
                hideSoftInput(this);
                break;
            case R.id.btn_start_to_play:
                // An empty play url does nothing.
                if (!TextUtils.isEmpty(appInfo.getPlayUrl())) {
                    ActivityNavigator.openWebUrlNoTitle(appInfo.getPlayUrl());
                }
                break;
            case R.id.layout_share:
                // Without share data from the detail load, the share tap is ignored.
                if (shareInfo != null) {
                    ShareDialog shareDialog = new ShareDialog(this, shareInfo);
                    shareDialog.show();
                }
                break;
            case R.id.layout_more_activity: // 游戏下方活动更多
                ActivityNavigator.openActivityListV2(appInfo.getAppId());
                break;
            case R.id.layout_public:// 发表菜单
                // The popup is stored so that choosing the danmu item can dismiss it.
                popupMenu = showPublishMenu();
                break;
            case R.id.layout_public_strategy:// 攻略
                ActivityNavigator.openStrategyDetail(appInfo.getAppId());
                break;
            case R.id.layout_public_qa:// 问答
                ActivityNavigator.openSubmitQa(appInfo.getAppId(), "");
                break;
            case R.id.layout_public_comment:// 评价
                // Logged-out users are sent to login; otherwise checkCanComment shows a blocking
                // dialog and returns false when the game's state forbids commenting.
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                    showToast("请先登录");
                } else {
                    if (checkCanComment()) {
                        ActivityNavigator.openSubmitComment(1, appId, null, null);
                        // 事件统计 发表评论的点击事件 参数 APPID
                        ActionTracker.trackWithValue("ACTION_CLICK_GAME_DETAIL_PUBLISH_COMMENT", appId);
                    }
                }
                break;
            case R.id.layout_public_danmu:// 弹幕
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                    showToast("请先登录");
                } else {
                    // Picking danmu closes the publish popup before opening the input box.
                    if (popupMenu != null) { // 点击弹幕后,隐藏pop菜单
                        popupMenu.dismiss();
                        popupMenu = null;
                    }
                    // The input takes its filters and hint from the player, so it accepts the same
                    // length the danmu sender allows.
                    mEdBottomInput.setFilters(mVideoPlayerView.getDanmuContentFilter());
                    mEdBottomInput.setHint("最多可输入" + mVideoPlayerView.getDanmuContentLimit() + "个字");
                    mLayoutBottomInput.setVisibility(View.VISIBLE);
                    mEdBottomInput.requestFocus();

                    // 延迟弹出软键盘
                    mLayoutBottomInput.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSoftInput();
                        }
                    }, 500);
                }
                break;
            case R.id.layout_report_discount: // 我要举报折扣
                if (!UserSession.isLogin()) {
                    ActivityNavigator.openLogin();
                    showToast("请先登录");
                } else {
                    ActivityNavigator.openDiscountReport(appInfo);
                }
                break;
            case R.id.iv_recharge_tip:
                // 事件统计 点击首充领取
                ActionTracker.trackWithValue("ACTION_CLICK_FIRST_PAY_GET", appInfo.getAppId());
                if (appInfo != null) {
                    // Coupons load only when appInfo exists; the result arrives in
                    // onCouponsLoaded.
                    mPresenter.loadCoupons(false, appInfo.getAppId());
                }
                break;
            case R.id.layout_more_server:// 游戏开服更多
                // Opens the full server list for this game and records the tap.
                ActivityNavigator.openServerList(appInfo.getAppId());
                ActionTracker.track("ACTION_CLICK_GAME_DETAIL_OPEN_SERVER_MORE");
                break;
            case R.id.layout_boss_bill:
                EventTracker.track("NEW_ACTION_CLICK_BOSS_BILL_GAME_DETAIL");
                ActivityNavigator.openBossBill();
                break;
            case R.id.layout_game_video_live:
                // Builds an ImageInfo holding only the live source and opens it in the full-screen
                // video page.
                ImageInfo info = new ImageInfo();
                info.setMediaSource(appInfo.getVideoLiveSource());
                ActivityNavigator.openFullVideoDefault(info);
                break;
            default:
                break;

        }
    }

    /**
     * 更新下载数量
     */
    public void updateDownloadCount() {
        // The badge shows the number of visible download tasks; a count of 0 hides it.
        int count = DownloadHelper.getVisibleTasks().size();
        mTvTitleDownloadManager.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mTvTitleDownloadManager.setText(String.valueOf(count));
    }

    /**
     * 绑定游戏详情信息
     */
    public final void bindAppInfo() {
        // Called only from onAppDetailLoaded, after appInfo has been assigned.
        setTitleText("" + appInfo.getAppName());

        // The header player is set up only when getMediaThumbH is non-empty; without it the player
        // is hidden and updateTitleAlpha leaves the title bar as first set.
        if (!TextUtils.isEmpty(appInfo.getMediaThumbH())) {
            ImageInfo info = new ImageInfo();
            info.setMediaSource(appInfo.getMediaSource());
            info.setVideoId(appInfo.getVideoId());
            info.setVideoDuration(appInfo.getVideoDuration());
            info.setMediaThumbH(appInfo.getMediaThumbH());
            info.setCoverSize(appInfo.getCoverSize());
            mVideoPlayerView.setImageInfo(info);
            // When the player asks about mobile data, allowMobileDataPlay sets the flag that also
            // enables later autoplay.
            mVideoPlayerView.setOnPlayerLintener(() -> {
                allowMobileDataPlay();
            });

            // 有视频播放地址时，WiFi下或已允许移动数据则自动播放
            if (!TextUtils.isEmpty(appInfo.getMediaSource())) {
                String networkType = NetworkUtil.getNetworkType();
                // Autoplay needs a media source plus either wifi or the mobile-data flag set
                // earlier.
                if (ThisApplication.allowMobileData
                        || "wifi".equalsIgnoreCase(networkType)) {
                    mVideoPlayerView.startPlay();
                }
            }
        } else {
            mVideoPlayerView.setVisibility(View.GONE);
        }

        //显示首充优惠
        mIvRechargeTip.setVisibility(appInfo.getRechargeType() == 0 ? View.GONE : View.VISIBLE);
        // Type 2 auto-opens the coupon dialog 500 ms later, but only when the activity on top of
        // ActivityStack is AllCouponListActivity.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (appInfo.getRechargeType() == 2 && topActivity instanceof AllCouponListActivity) { //首充优惠，从所有优惠券页面跳转过来，直接显示优惠券列表框
            mIvRechargeTip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.loadCoupons(true, appInfo.getAppId());
                }
            }, 500);
        }

        // 开始游戏按钮
        mBtnStartToPlay.setVisibility(appInfo.getAppType() == 2 && appInfo.getState() == 1 ? View.VISIBLE : View.GONE);

        // 下载按钮
        mBigMagicBtn.setTag(appInfo);
        // The button reads its game from the tag, so the tag must be set before refreshState.
        mBigMagicBtn.refreshState();
        // Each download press through this button sends the download-click event.
        mBigMagicBtn.setDownLoadButtonStateCallBack(() -> reportDownloadClick());

        // 游戏基本信息
        Glide.with(this)
                .load(appInfo.getIcon())
                .diskCacheStrategy(ImageOptions.DEFAULT)
                .placeholder(R.drawable.app_img_default_icon)
                .into(mIvGameIcon);
        mTvGameName.setText(appInfo.getAppName());

        // 游戏后缀图标
        if (!TextUtils.isEmpty(appInfo.getGameSuffixLabel())) {
            mTvSuffixTag.setVisibility(View.VISIBLE);
            mTvSuffixTag.setText(appInfo.getGameSuffixLabel());
        } else {
            mTvSuffixTag.setVisibility(View.GONE);
        }
        // 游戏特色标签
        mTaginfosLayout.setTagInfos(appInfo.getTagList());
        // 游戏属性标签
        if (appInfo.getRebateTag() != null && appInfo.getRebateTag().size() > 0) {
            mTagsLayout.setVisibility(View.VISIBLE);
            // At most three rebate tags: five tags give subList(0, 3), and two give both.
            int subToIndex = appInfo.getRebateTag().size() > 3 ? 3 : appInfo.getRebateTag().size();
            mTagsLayout.setTags(appInfo.getRebateTag().subList(0, subToIndex));
        } else {
            mTagsLayout.setVisibility(View.GONE);
        }
        // 游戏类型,文件大小
        mTvGameType.setText("" + appInfo.getClassName());
        mTvGameType.setVisibility(TextUtils.isEmpty(appInfo.getClassName()) ? View.GONE : View.VISIBLE);
        // A size below 1 hides the file size view.
        mTvFileSize.setVisibility(appInfo.getSize() < 1 ? View.GONE : View.VISIBLE);
        mTvFileSize.setText("" + AppUtils.formatSize(appInfo.getSize()));

        // 游戏评分
        if (appInfo.getScoreInfo() != null) {
            mTvScore.setText(appInfo.getScoreInfo().getScore() + "分");
            mTvScore.setVisibility(View.VISIBLE);
        } else {
            mTvScore.setVisibility(View.GONE);
        }
        // The score icon follows the score text's visibility.
        mIvScore.setVisibility(mTvScore.getVisibility());

        // 评论界面使用
        if (commentFragment != null) {
            // commentFragment is always created in initViews; it receives the score info even when
            // that is null.
            commentFragment.setScore(appInfo.getScoreInfo());
        }

        // 游戏优惠描述
        if (!TextUtils.isEmpty(appInfo.getDiscountDesc())) {
            mLayoutDiscountTips.setVisibility(View.VISIBLE);
            mTvDiscountTips.setText(appInfo.getDiscountDesc());
        } else {
            mLayoutDiscountTips.setVisibility(View.GONE);
        }

        //BOSS账单
        if (appInfo.getBossBillType() == 1) {
            mLayoutBossBill.setVisibility(View.VISIBLE);
            if (!AppPreferences.getInstance().isBossBillDialogShown(appInfo.getAppId())) {
                BossBillDialog dialog = new BossBillDialog(this, appInfo.getBossBillData());
                dialog.show();
                AppPreferences.getInstance().setBossBillDialogShown(appInfo.getAppId());
            }

            if (!TextUtils.isEmpty(appInfo.getBossBillTips())) {
                // The tip text is parsed as HTML.
                mTvBossBillTips.setText(Html.fromHtml(appInfo.getBossBillTips()));
            }
            imageLoader.loadImage(
                    mIvBossBill, AppResources.drawable.image_default, AppResources.drawable.image_default, appInfo.getBossBillIcon());
        } else {
            mLayoutBossBill.setVisibility(View.GONE);
        }

        //举报折扣
        if (!TextUtils.isEmpty(appInfo.getDiscountDesc())) {
            // The wording depends on whether the game already lists a discount.
            mTvReportDiscountTips.setText("有更低折扣？来举报有奖励");
        } else {
            mTvReportDiscountTips.setText("其他平台有折扣？来举报有奖励");
        }
        //特定渠道不显示举报折扣
        if ("QuWan".toLowerCase(Locale.ROOT).equals("suqu")) {
            mLayoutReportDiscount.setVisibility(View.GONE);
        } else {
            //如果有BOSS账单，那么不能显示举报折扣
            if (mLayoutBossBill.getVisibility() == View.VISIBLE) {
                mLayoutReportDiscount.setVisibility(View.GONE);
            } else {
                mLayoutReportDiscount.setVisibility(View.VISIBLE);
            }
        }

        //游戏视频直播
        if (!TextUtils.isEmpty(appInfo.getVideoLiveSource()) && !TextUtils.isEmpty(appInfo.getVideoLiveDesc())) {
            // Both the live source and the description must be non-empty for the entry to show.
            mLayoutGameVdeoLive.setVisibility(View.VISIBLE);
            mTvVideoLive.setText(appInfo.getVideoLiveDesc());
        } else {
            mLayoutGameVdeoLive.setVisibility(View.GONE);
        }

        // 活动列表
        bindActivities();
        // 开服列表
        bindServers();
    }

    /**
     * 绑定活动列表
     */
    public final void bindActivities() {
        List<GameActivityInfo> list = appInfo.getGameActivityInfos();
        // A null or empty list hides the whole activities section.
        if (list == null || list.size() == 0) {
            mLayoutActivities.setVisibility(View.GONE);
        } else {
            mLayoutActivities.setVisibility(View.VISIBLE);
            // The old items are cleared before the new list is set, so a reload replaces them
            // instead of adding to them.
            activityListAdapter.getDataList().clear();
            activityListAdapter.setData(list);
        }
    }

    /**
     * Both adapters are created in initViews, before any data can bind into them.
     */
    public GameDetailActivityListAdapter activityListAdapter;
    public GameDetailOpenServerAdapter openServerAdapter;

    /**
     * 绑定开服列表
     */
    public final void bindServers() {
        // Dynamic opening shows only the tip text, with no server grid and no more link.
        if (appInfo.getDynamicOpening() == 1) {// 1动态开服
            mLayoutServers.setVisibility(View.VISIBLE);
            mLayoutMoreServer.setVisibility(View.GONE);
            mTvDynamicTips.setVisibility(View.VISIBLE);
            mRecyclerViewOpenServer.setVisibility(View.GONE);
        } else { // 非动态开服
            mLayoutMoreServer.setVisibility(View.VISIBLE);
            mTvDynamicTips.setVisibility(View.GONE);
            mRecyclerViewOpenServer.setVisibility(View.VISIBLE);
            List<ServerInfo> list = appInfo.getServerList();
            if (list == null || list.size() == 0) {
                mLayoutServers.setVisibility(View.GONE);
            } else {
                mLayoutServers.setVisibility(View.VISIBLE);
                openServerAdapter.getDataList().clear();
                // Server time is given to the adapter before its data.
                openServerAdapter.setServerTime(serverTime);
                int showCount = 3; // 开服最多显示3个
                // showCount is the smaller of the list size and 3: five servers give 3 spans
                // showing the first three, and two servers give 2 spans.
                if (list.size() <= 3) {
                    showCount = list.size();
                }
                GridLayoutManager lm = (GridLayoutManager) mRecyclerViewOpenServer.getLayoutManager();
                lm.setSpanCount(showCount);
                openServerAdapter.setAppInfo(appInfo);
                openServerAdapter.setData(list.subList(0, showCount));
                openServerAdapter.i();
            }
        }

    }

    /**
     * 选中Tab
     */
    public final void selectTab(int index) {
        // Setting the pager item fires onPageSelected, which also moves the indicator.
        mIdStickynavlayoutViewgroup.setCurrentItem(index);
        tabIndex = index;
    }

    /**
     * 更新Title透明度
     */
    public final void updateTitleAlpha() {
        // Does nothing until details with a video thumbnail have loaded; without a video header
        // the title bar keeps its initial look.
        if (appInfo == null || TextUtils.isEmpty(appInfo.getMediaThumbH())) {
            return;
        }
        Drawable background = mLayoutTop.getBackground();
        if (background != null) {
            // A scrollRatio of 0.5 gives alpha 127, and 1 gives 255.
            background.setAlpha((int) (scrollRatio * 255));
        }
        // The title text stays invisible until the header is fully scrolled, then appears at once.
        mTvTitle.setAlpha(scrollRatio == 1 ? 1f : 0);
        // The back icon changes only while the page is exactly at the top (scrollRatio 0).
        mIvBack
                .setImageResource(scrollRatio == 0f ? R.drawable.app_ic_video_back
                        : R.drawable.ppx_ic_title_back);
        mIvTitleService.setVisibility(scrollRatio == 0 ? View.GONE : View.VISIBLE);
        mLayoutTitleDownloadManager.setVisibility(scrollRatio == 0 ? View.GONE : View.VISIBLE);
        // At the top, immersive mode is used over the video; once scrolled, the light status bar
        // flag is set to match the white title background.
        if (scrollRatio == 0) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 显示发布相关菜单
     */
    public final PopupWindow showPublishMenu() {
        // A new popup is inflated on each call; the last constructor argument makes it focusable.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.app_game_detail_comment_pop_menu, null);
        PopupWindow popupMenu = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Each item uses this activity as its listener, so its taps reach the switch in onClick.
        contentView.findViewById(R.id.layout_public_danmu)
                .setOnClickListener(this);
        contentView.findViewById(R.id.layout_public_comment)
                .setOnClickListener(this);
        contentView.findViewById(R.id.layout_public_strategy)
                .setOnClickListener(this);
        contentView.findViewById(R.id.layout_public_qa).setOnClickListener(
                this);
        // Android 5.0/5.1 上设置透明背景
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            popupMenu.setTouchable(true);
            int colorValue = Color.parseColor("#00000000");
            PaintDrawable paint = new PaintDrawable(colorValue);
            popupMenu.setBackgroundDrawable(paint);
        }
        //判断是否支持弹幕
        if (mVideoPlayerView.isDanmuEnabled()) {
            popupMenu.showAsDropDown(mLayoutPublic, -DisplayUtil.dp2px(27),
                    -DisplayUtil.dp2px(210));
            contentView.findViewById(R.id.layout_public_danmu).setVisibility(View.VISIBLE);
        } else {
            popupMenu.showAsDropDown(mLayoutPublic, -DisplayUtil.dp2px(27),
                    -DisplayUtil.dp2px(175));
            contentView.findViewById(R.id.layout_public_danmu).setVisibility(View.GONE);
        }
        return popupMenu;
    }

    /**
     * 检测是否可以发表评论
     */
    public final boolean checkCanComment() {
        // With no details loaded, this returns false without showing any dialog.
        if (appInfo == null) {
            return false;
        }
        String packageName = appInfo.getPackageName();
        // Each blocking state gets a dialog and returns false. State 4 is the downloading message.
        // State 8 is installing or not yet installed, depending on InstallHelper. States 3 and 6
        // are not downloaded, 10 offers a reservation, and 11 tells the user to wait for launch.
        // Every other state allows the comment.
        int appState = BaseMagicButton.getButtonState(appInfo, false);
        switch (appState) {
            case 4:
                // Every blocking dialog is built on the context from AppManager, titled the same,
                // and given a close button.
                TipDialog messageDialog = new TipDialog(
                        AppManager.getInstance().getContext(),
                        "游戏正在下载中，暂无法评价，请下载并安装完成后再进行游戏评价。");
                messageDialog.setTitle("写评价提示");
                messageDialog.setNegativeText("关闭");
                messageDialog.show();
                return false;
            case 8:
                // InstallHelper's pending state decides whether state 8 is reported as installing
                // or as not installed.
                if (InstallHelper.getInstance().isPending(packageName)) {
                    messageDialog = new TipDialog(
                            AppManager.getInstance().getContext(),
                            "游戏正在安装中，暂无法评价，请安装完成后再进行游戏评价。");
                    messageDialog.setTitle("写评价提示");
                    messageDialog.setNegativeText("关闭");
                } else {
                    messageDialog = new TipDialog(
                            AppManager.getInstance().getContext(),
                            "你还未安装这款游戏，暂无法评价，请安装完成后再进行游戏评价。");
                    messageDialog.setTitle("写评价提示");
                    messageDialog.setNegativeText("关闭");
                    messageDialog.setPositiveButton("安装游戏", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The install button clicks the main download button, which runs that
                            // button's own action.
                            if (mBigMagicBtn != null) {
                                mBigMagicBtn.performClick();
                            }
                        }
                    });
                }
                messageDialog.show();
                return false;
            case 3:
            case 6:
                messageDialog = new TipDialog(AppManager.getInstance()
                        .getContext(), "你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。");
                messageDialog.setTitle("写评价提示");
                messageDialog.setNegativeText("关闭");
                messageDialog.setPositiveButton("下载游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBigMagicBtn != null) {
                            mBigMagicBtn.performClick();
                        }
                    }
                });
                messageDialog.show();
                return false;
            case 10:
                messageDialog = new TipDialog(AppManager.getInstance()
                        .getContext(), "游戏开放下载前暂无法评论，你可先预约游戏， "
                        + "游戏开放下载后，我们将有消息通知你。");
                messageDialog.setTitle("写评价提示");
                messageDialog.setNegativeText("关闭");
                messageDialog.setPositiveButton("预约游戏", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBigMagicBtn != null) {
                            // The reserve button calls the main button's reserve action.
                            mBigMagicBtn.reserve();
                        }
                    }
                });
                messageDialog.show();
                return false;
            case 11:
                messageDialog = new TipDialog(AppManager.getInstance()
                        .getContext(), "游戏开放下载前暂无法评价，请耐心等待，游戏上线后，我们将通过短信通知您。");
                messageDialog.setTitle("写评价提示");
                messageDialog.setNegativeText("关闭");
                messageDialog.show();
                return false;
            default:
                break;
        }
        // Every state not listed in the switch allows the comment.
        return true;

    }

    /**
     * Replaced each time coupons load; onCouponsLoaded dismisses the previous one first.
     */
    public AppCouponListDialog couponListDialog;

    @Override
    public void onAppDetailLoaded(AppInfo appInfo, List<AppInfo> recommendList,
                                  List<GiftInfo> giftList, List<GiftInfo> vipGiftList, ShareInfo shareData,
                                  Long serverTimeValue) {
        // Ignores results that arrive after the activity is no longer alive.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }

        if (stickyNavHelper != null) {
            stickyNavHelper.showContent();
        }
        // The fields must be set before bindAppInfo, which reads appInfo, and before bindServers,
        // which reads serverTime.
        serverTime = serverTimeValue;
        this.appInfo = appInfo;
        this.shareInfo = shareData;

        // The fragments get their data before the header is bound.
        detailFragment.setGameInfo(appInfo, recommendList);
        giftFragment.setGiftInfo(this.appInfo, giftList, vipGiftList);
        bindAppInfo();
        mLayoutBottom.setVisibility(View.VISIBLE);
        mViewDividerBottom.setVisibility(View.VISIBLE);
        // Applies the current scrollRatio now that appInfo is known, since updateTitleAlpha
        // returned early before.
        updateTitleAlpha();
        mVideoPlayerView.setVideoInfo(appInfo.getVideoLiveSource(), appInfo.getAppId());

        //加载游戏详情之后自动下载
        if (SplashActivity.pendingAppInfo != null) {
            DownloadHelper.downloadWithPrompt(appInfo, null, null);
            SplashActivity.pendingAppInfo = null;
        }

        // The float icon is shown only when the game sets showBuoy to 1; the scroll listener then
        // hides and shows it.
        if (this.appInfo != null && this.appInfo.getShowBuoy() == 1) {
            setFloatViewVisible(true);
        }

    }

    /**
     * 新手任务首页滚动处理
     */
    public boolean showGuide;

    public void setFirstNoviceGuide(View view) {
        // Scrolls the sticky layout 100dp only when the intent asked for the guide and the
        // activity is still alive.
        if (showGuide && ActivityUtils.isActivityAlive(this)) {
            mStickynavlayout.scrollTo(0, DisplayUtil.dp2px(100));
        }
    }

    /**
     * 加载游戏详情
     */
    public final void loadData() {
        // Results come back through onAppDetailLoaded; onNetworkRetry wires a retry that calls
        // this again.
        mPresenter.loadAppDetail(appId);
    }

    //浮标处理
    @BindView(R.id.iv_float_view)
    public ImageView mIvFloatView;

    public final void bindFloatClick() {
        // Clicks on the float icon go to onFloatClick.
        mIvFloatView.setOnClickListener(this::onFloatClick);
    }


    private void onFloatClick(View view) {
        // Opens the float page using the intent's appId, which does not need appInfo.
        ActivityNavigator.openFloatPage(appId);
    }

    /**
     * 浮标可见性设置
     */
    public final void setFloatViewVisible(boolean visible) {
        // Hidden views use GONE, so they take no layout space.
        mIvFloatView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新指示器中指定Tab的数值
     */
    public void updateIndicatorTab(int position, int value) {
        // Sets the red number on the indicator tab at this position; positions follow the fragment
        // order.
        mIdStickynavlayoutIndicator.setRedNumber(position, value);
    }

}
