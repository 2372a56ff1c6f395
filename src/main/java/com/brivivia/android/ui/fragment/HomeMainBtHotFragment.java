/*
 * Builds a scrolling home feed of game modules in two loading stages driven by HomeHotPresenter.
 * onViewCreated wires the tab bars, page indicators and listeners, then calls reloadPage. The
 * presenter answers through onHomeLoading, onPartOneCacheMiss and onPartOneLoaded, and
 * onPartOneLoaded requests part two, which arrives in onPartTwoLoaded. Each module's title and
 * content views are shown when its data is non-empty and hidden otherwise, so a module missing
 * from a later response disappears. For users NewInstallHelper reports as new installs, part one
 * fills a vertical best-game list instead, and a Handler polls the scroll position to tell that
 * list when scrolling stops.
 */
package com.brivivia.android.ui.fragment;

import app.popup.StatusViewHelper;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import image.ImageOptions;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.AllRankAppInfo;
import com.brivivia.android.data.bean.HomeHotPartOneResp;
import com.brivivia.android.data.bean.HomeHotPartTwoResp;
import com.brivivia.android.ui.adapter.BestGameListAdapter;
import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.android.ui.widget.HomeModuleTab;
import com.brivivia.android.ui.widget.container.HomeAmwayHView;
import com.brivivia.android.ui.widget.container.HomeClassAppListView;
import com.brivivia.android.ui.widget.container.HomeClassView;
import com.brivivia.android.ui.widget.container.HomeCommonGameHView;
import com.brivivia.android.ui.widget.container.HomeNewGameHView;
import com.brivivia.android.ui.widget.container.HomeNewServerHView;
import com.brivivia.android.ui.widget.container.HomePageGameHView;
import com.brivivia.android.ui.widget.container.HomeRankGameHView;
import com.brivivia.android.ui.widget.container.HomeSaleRoleHView;
import com.brivivia.android.ui.widget.container.HomeTopicBannerHView;
import com.brivivia.android.ui.widget.container.HomeTopicGameHView;
import com.brivivia.android.ui.widget.container.HomeVideoGameHView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.util2.ActivityNavigator;
import app.util2.ChannelUtils;
import app.util2.NewInstallHelper;

import app.price.ActivityUtils;

import app.ui.AppHelper;

import app.presenter.HomeHotPresenter;

import account.UserSession;

import stats.Analytics;

/**
 * 游戏热荐Fragment
 */
public class HomeMainBtHotFragment extends BaseMvpFragment<HomeHotPresenter> implements HomeHotPresenter.HomeView {
    // 滚动条
    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;

    // banner1
    @BindView(R.id.layout_banner1)
    public AutoFitLayout mLayoutBanner1;
    @BindView(R.id.iv_banner1)
    public RoundedImageView mIvBanner1;

    @BindView(R.id.layout_title_new)
    public LinearLayout mLayoutTitleNew;
    @BindView(R.id.tv_title_new)
    public TextView mTvTitleNew;
    @BindView(R.id.view_collection_new)
    public HomeNewGameHView mViewCollectionNew;
    @BindView(R.id.layout_title_classic)
    public LinearLayout mLayoutTitleClassic;
    @BindView(R.id.tv_title_classic)
    public TextView mTvTitleClassic;
    @BindView(R.id.view_collection_classic)
    public HomePageGameHView mViewCollectionClassic;
    @BindView(R.id.view_indicator_classic)
    public HomeModuleIndicator mViewIndicatorClassic;
    @BindView(R.id.layout_title_video)
    public LinearLayout mLayoutTitleVideo;
    @BindView(R.id.tv_title_video)
    public TextView mTvTitleVideo;
    @BindView(R.id.view_collection_video)
    public HomeVideoGameHView mViewCollectionVideo;
    @BindView(R.id.layout_title_rank)
    public LinearLayout mLayoutTitleRank;
    @BindView(R.id.view_collection_rank)
    public HomeRankGameHView mViewCollectionRank;
    /**
     * Tab bar over the rank list. Its three tabs select the pay, new and download lists of
     * rankAppInfo, and the chosen tab also sets rankTabIndex for the see-all jump.
     */
    @BindView(R.id.module_tab_rank)
    public HomeModuleTab mModuleTabRank;
    @BindView(R.id.layout_title_rec)
    public LinearLayout mLayoutTitleRec;
    @BindView(R.id.tv_title_rec)
    public TextView mTvTitleRec;
    @BindView(R.id.view_collection_rec)
    public HomePageGameHView mViewCollectionRec;
    @BindView(R.id.view_indicator_rec)
    public HomeModuleIndicator mViewIndicatorRec;
    @BindView(R.id.layout_title_new_server)
    public LinearLayout mLayoutTitleNewServer;
    @BindView(R.id.view_collection_new_server)
    public HomeNewServerHView mViewCollectionNewServer;
    @BindView(R.id.layout_title_amway)
    public LinearLayout mLayoutTitleAmway;
    @BindView(R.id.tv_title_amway)
    public TextView mTvTitleAmway;
    @BindView(R.id.view_collection_amway)
    public HomeAmwayHView mViewCollectionAmway;
    @BindView(R.id.layout_title_sale_role)
    public LinearLayout mLayoutTitleSaleRole;
    @BindView(R.id.tv_title_sale_role)
    public TextView mTvTitleSaleRole;
    @BindView(R.id.view_collection_sale_role)
    public HomeSaleRoleHView mViewCollectionSaleRole;
    @BindView(R.id.layout_title_h5)
    public LinearLayout mLayoutTitleH5;
    @BindView(R.id.module_tab_h5)
    public HomeModuleTab mModuleTabH5;
    @BindView(R.id.view_collection_h5)
    public HomeCommonGameHView mViewCollectionH5;
    /**
     * Shown in place of mViewCollectionH5 when the recent-played tab is chosen and that list is
     * empty. It is hidden whenever a list is displayed.
     */
    @BindView(R.id.tv_h5_empty_tips)
    public TextView mTvH5EmptyTips;

    // banner2
    @BindView(R.id.layout_banner2)
    public AutoFitLayout mLayoutBanner2;
    @BindView(R.id.iv_banner2)
    public RoundedImageView mIvBanner2;

    @BindView(R.id.layout_title_topic_game)
    public LinearLayout mLayoutTitleTopicGame;
    @BindView(R.id.tv_title_topic_game)
    public TextView mTvTitleTopicGame;
    @BindView(R.id.view_collection_topic_game)
    public HomeTopicGameHView mViewCollectionTopicGame;
    // 榜单-当前选中的模块下标
    public int rankTabIndex = 1;
    /**
     * Selected H5 list from the last part-two response that had one. The H5 tab listener ignores
     * taps while this is null.
     */
    public List<AppInfo> h5Apps; // 精选H5
    /**
     * Stored together with h5Apps and may be null, which the second H5 tab treats as empty.
     */
    public List<AppInfo> recentPlayedApps; // 最近在玩
    @BindView(R.id.view_collection_hot)
    public HomePageGameHView mViewCollectionHot;
    @BindView(R.id.view_indicator_hot)
    public HomeModuleIndicator mViewIndicatorHot;
    @BindView(R.id.layout_title_class)
    public LinearLayout mLayoutTitleClass;
    @BindView(R.id.view_collection_class_app_list)
    public HomeClassAppListView mViewCollectionClassAppList;
    @BindView(R.id.collection_special_class)
    public HomeClassView mCollectionSpecialClass;
    @BindView(R.id.layout_all_new_server)
    public LinearLayout mLayoutAllNewServer;
    @BindView(R.id.layout_all_h5)
    public LinearLayout mLayoutAllH5;
    @BindView(R.id.layout_all_sale_role)
    public LinearLayout mLayoutAllSaleRole;
    @BindView(R.id.tv_bottom_tips)
    public TextView mTvBottomTips;
    // 榜单数据
    public AllRankAppInfo rankAppInfo;
    /**
     * Set by onPartOneLoaded and never cleared in this class. Once true, onHomeLoading and
     * onPartOneCacheMiss leave the shown content alone instead of covering it with the empty or
     * error state.
     */
    public boolean dataLoaded = false;
    @BindView(R.id.rv_new_user_best_quality)
    public RecyclerView mRvNewUserBestQuality;
    /**
     * Created by initBestGameList only for new-install users, so it stays null for everyone else.
     */
    public BestGameListAdapter bestGameAdapter;
    /**
     * Guards startAutoScroll so that a single chain of scroll-check messages runs at a time. It is
     * cleared when a check finds the scroll position unchanged.
     */
    public boolean autoScrollStarted = false;
    public float currentScrollY = 0;
    /**
     * Offset seen by the previous scroll check; comparing it with currentScrollY is how a stop is
     * detected. It is reset to 0 when a chain ends, so the first check of the next chain sees a
     * change unless the view sits at offset 0.
     */
    public float lastScrollY = 0;

    /**
     * Handles the delayed scroll-check messages posted by postScrollCheck. It is bound to the
     * looper of the thread that constructs the fragment.
     */
    public Handler scrollHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 10001) {
                // An offset that has not changed between two checks 300 ms apart means scrolling
                // has stopped. Example: a check with currentScrollY 420 and lastScrollY 0 stores
                // 420 and reposts. If the next check still reads 420, the chain ends, and 500 ms
                // later the adapter gets onScrollStopped(420).
                if (lastScrollY == currentScrollY) {
                    // Drops any check still queued so no second chain continues after this one
                    // ends. Resetting the flag lets the next scroll event start a fresh chain.
                    scrollHandler.removeMessages(10001);
                    lastScrollY = 0;
                    autoScrollStarted = false;
                    // The notification is delayed a further 500 ms and reads currentScrollY only
                    // when it runs, so a scroll that resumes in between passes the newer offset.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        runScrollCheck();
                    }, 500);
                } else {
                    // Still moving: remember this offset and check again after another 300 ms.
                    lastScrollY = currentScrollY;
                    postScrollCheck();
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback, and
            // the base Handler leaves that method empty.
            return false;
        }

        // Runs from the delayed runnable and does nothing for users without the best-game list.
        private void runScrollCheck() {
            if (bestGameAdapter != null) {
                bestGameAdapter.onScrollStopped(currentScrollY);
            }
        }
    });
    @BindView(R.id.view_collection_topic_banner)
    public HomeTopicBannerHView mViewCollectionTopicBanner;

    public static HomeMainBtHotFragment newInstance() {
        return new HomeMainBtHotFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_hot;
    }

    @Override
    public HomeHotPresenter createPresenter() {
        // Passes this fragment as the view the presenter reports its load results to.
        return new HomeHotPresenter(this);
    }

    /**
     * True only for a non-null list with at least one element. Every module in the load callbacks
     * uses this to choose between showing and hiding itself.
     */
    public final boolean hasItems(List list) {
        return list != null && list.size() > 0;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before reloadPage is called at the end of this method, because the presenter
        // callbacks use pageStateHelper to show the empty, error or dismissed state over the
        // scroll view.
        pageStateHelper = new StatusViewHelper(mViewScroll);
        initBestGameList();
        // The hot, rec and classic collections each drive their own page indicator; only the hot
        // one is given TYPE_HOT.
        mViewCollectionHot.setHomeModuleIndicator(mViewIndicatorHot);
        mViewCollectionHot.setType(HomePageGameHView.TYPE_HOT);

        mViewCollectionRec.setHomeModuleIndicator(mViewIndicatorRec);

        mViewCollectionClassic.setHomeModuleIndicator(mViewIndicatorClassic);
        // 榜单
        List<String> rankTabTitles = new ArrayList<>();
        // The first rank tab's title depends on the channel, but in both cases it shows the pay
        // list.
        if (ChannelUtils.isStreamerChannel()) {
            rankTabTitles.add("主播热播榜");
        } else {
            rankTabTitles.add("畅销榜");
        }
        rankTabTitles.add("新游榜");
        rankTabTitles.add("下载榜");
        // Tab index i selects list i and sets rankTabIndex to i + 1, the 1-based value later
        // passed to openGameRank. Example: tapping the third tab shows getDownAppList and sets
        // rankTabIndex to 3. This listener ignores taps that come before part two has stored
        // rankAppInfo.
        mModuleTabRank.setTabs(rankTabTitles, new HomeModuleTab.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                if (mViewCollectionRank != null && rankAppInfo != null) {
                    switch (index) {
                        case 0:
                            mViewCollectionRank.setDatas(rankAppInfo.getPayAppList());
                            rankTabIndex = 1;
                            Analytics.logEvent("OPEN_CLICK_HOME_SELL_WELL_RANKING");
                            break;
                        case 1:
                            mViewCollectionRank.setDatas(rankAppInfo.getNewAppList());
                            rankTabIndex = 2;
                            Analytics.logEvent("OPEN_CLICK_HOME_NEW_GAME_RANKING");
                            break;
                        case 2:
                            mViewCollectionRank.setDatas(rankAppInfo.getDownAppList());
                            rankTabIndex = 3;
                            Analytics.logEvent("OPEN_CLICK_HOME_DOWNLOAD_RANKING");
                            break;
                    }
                }
            }
        });
        // 精选H5 / 最近在玩
        List<String> h5Tabs = new ArrayList<>();
        h5Tabs.add("精选H5");
        h5Tabs.add("最近在玩");
        mModuleTabH5.setTabs(h5Tabs, new HomeModuleTab.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Tab taps do nothing unless part two stored the H5 list. A null recent-played list
                // is treated as empty.
                if (mViewCollectionH5 != null && h5Apps != null) {
                    switch (index) {
                        case 0:
                            mViewCollectionH5.setVisibility(View.VISIBLE);
                            mTvH5EmptyTips.setVisibility(View.GONE);
                            mViewCollectionH5.setDatas(h5Apps);
                            break;
                        case 1:
                            // A logged-out user is sent to login, and the tab bar is set back to
                            // the first tab, whose list is still the one on screen.
                            if (!UserSession.isLoggedIn()) {
                                mModuleTabH5.setCurrentTab(0);
                                ActivityNavigator.openLogin();
                                return;
                            }

                            if (hasItems(recentPlayedApps)) {
                                mViewCollectionH5.setVisibility(View.VISIBLE);
                                mTvH5EmptyTips.setVisibility(View.GONE);
                                mViewCollectionH5.setDatas(recentPlayedApps);
                            } else {
                                mViewCollectionH5.setVisibility(View.GONE);
                                mTvH5EmptyTips.setVisibility(View.VISIBLE);
                            }

                            break;
                    }
                }
            }
        });

        // The scroll listener is installed only for new-install users, because only they have the
        // best-game list that consumes the stop events.
        if (NewInstallHelper.isNewInstallUser()) {
            mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    currentScrollY = v.getScrollY();
                    startAutoScroll();
                }
            });
        }
        // On each finger lift, the video module starts autoplay if part of it is on screen;
        // otherwise VideoPlayerView.releaseAll is called. Returning false leaves the touch to the
        // scroll view, so scrolling still works.
        mViewScroll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Rect rect = new Rect();
                    mViewCollectionVideo.getHitRect(rect);
                    // getLocalVisibleRect overwrites rect and returns true when some part of the
                    // view lies inside the visible area.
                    if (mViewCollectionVideo.getLocalVisibleRect(rect)) {
                        mViewCollectionVideo.autoPlay();
                    } else {
                        VideoPlayerView.releaseAll();
                    }
                }
                return false;
            }
        });
        // Starts the first load only after every listener above is attached, so the callbacks find
        // the views configured.
        reloadPage();
    }

    /**
     * Called on every scroll event. The flag makes repeated calls during one gesture start a
     * single polling chain rather than one chain per event.
     */
    public final void startAutoScroll() {
        if (!autoScrollStarted) {
            autoScrollStarted = true;
            postScrollCheck();
        }
    }

    public final void postScrollCheck() {
        // 1000 * 0.3f is 300, so checks run every 300 ms while scrolling continues.
        scrollHandler.sendEmptyMessageDelayed(10001, (long) (1000 * 0.3f));
    }

    /**
     * 初始化新用户精品推荐游戏列表
     */
    public final void initBestGameList() {
        // Must agree with the same check in onPartOneLoaded, which uses bestGameAdapter without a
        // null test.
        if (NewInstallHelper.isNewInstallUser()) {
            bestGameAdapter = new BestGameListAdapter(mRvNewUserBestQuality, this, false);
            bestGameAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<AppInfo>() {
                @Override
                public void onItemClick(int position, AppInfo itemData) {
                    // Null items are skipped; otherwise the game detail page opens by id and name.
                    if (itemData != null) {
                        ActivityNavigator.openGameDetailByName(itemData.getAppId(), itemData.getAppName());
                    }
                }
            });
            mRvNewUserBestQuality.setAdapter(bestGameAdapter);
            mRvNewUserBestQuality.setHasFixedSize(false);
            // Nested scrolling is off so the list moves with the outer NestedScrollView instead of
            // scrolling by itself. setHasFixedSize(false) tells the RecyclerView that its size may
            // change with the adapter contents.
            mRvNewUserBestQuality.setNestedScrollingEnabled(false);
            mRvNewUserBestQuality.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    /**
     * 首页跳转
     */
    @OnClick({R.id.layout_all_new_server, R.id.layout_all_rank, R.id.layout_all_h5, R.id.layout_all_sale_role, R.id.layout_all_new})
    public void onViewClicked(View view) {
        // Each see-all row maps to one navigation path. The rank row passes rankTabIndex, so the
        // rank page opens at the value of the tab last picked here, which is 1 until a tab is
        // tapped.
        int id = view.getId();
        if (id == R.id.layout_all_new_server) {
            // 开服
            ActivityNavigator.openOpenServer2();
        } else if (id == R.id.layout_all_rank) {
            ActivityNavigator.openGameRank(rankTabIndex);
        } else if (id == R.id.layout_all_h5) {
            ActivityNavigator.openMainTab(2, 4, null);
        } else if (id == R.id.layout_all_sale_role) {
            // The sale-role row makes two calls in order: it switches the main tab, then opens the
            // market page.
            ActivityNavigator.openMainTabWithBundle(3, null);
            ActivityNavigator.openMarket();
        } else if (id == R.id.layout_all_new) {
            ActivityNavigator.openNewGameList(2);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the page becomes visible again, the page open is logged and the feed jumps back to
        // the top; hiding does nothing.
        if (!hidden) {
            Analytics.logPageOpen("OPEN_HOT_REC");
            scrollToTop();
        }
    }

    /**
     * 滚动到顶部
     */
    public final void scrollToTop() {
        if (null != mViewScroll) {
            // Posting defers the scroll until the view's pending main-thread work has run. The
            // view and the fragment are checked again at that point because the runnable may run
            // after they are gone.
            mViewScroll.post(new Runnable() {
                @Override
                public void run() {
                    if (null == mViewScroll) {
                        return;
                    }
                    if (ActivityUtils.isAlive(HomeMainBtHotFragment.this)) {
                        mViewScroll.scrollTo(0, 0);
                    }
                }
            });
        }
    }

    public NestedScrollView getScrollView() {
        return mViewScroll;
    }

    /**
     * Created in onViewCreated and null before then, so presenter callbacks that use it must not
     * arrive earlier.
     */
    public StatusViewHelper pageStateHelper;

    public void reloadPage() {
        // Used both at start-up and by the retry click of the error state.
        presenter.reloadHome();
    }

    @Override
    public void onPartOneCacheMiss() {
        // The error with a retry button appears only before part one has ever been shown. After
        // that, a cache miss leaves the current feed in place.
        if (!dataLoaded) {
            pageStateHelper.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reloadPage();
                }
            });
        }
    }

    @Override
    public void onHomeLoading() {
        // Same guard: the empty state covers the page during the first load only.
        if (!dataLoaded) {
            pageStateHelper.showEmpty();
        }
    }

    @Override
    public void onPartOneLoaded(HomeHotPartOneResp homePartOne) {
        // Clears the loading or error state and marks data as loaded before filling anything, then
        // resets the scroll position for the new content.
        pageStateHelper.dismiss();
        dataLoaded = true;
        scrollToTop();
        // New-install users see only the best-game list and its title. The early return below also
        // skips the bottom tip and the part-two request.
        if (NewInstallHelper.isNewInstallUser()) {
            if (homePartOne.getCommonModInfo() != null && hasItems(homePartOne.getCommonModInfo().getHotAppInfos())) {
                forwardParentTitle(homePartOne.getCommonModInfo().getHotAppTitle());
                mRvNewUserBestQuality.setVisibility(View.VISIBLE);
                // Clearing before adding makes each load replace the list rather than append to
                // it.
                bestGameAdapter.clearData();
                bestGameAdapter.addData(homePartOne.getCommonModInfo().getHotAppInfos());
            } else {
                mRvNewUserBestQuality.setVisibility(View.GONE);
            }
            return;
        } else {
            if (homePartOne.getModuleWeekHotInfo() != null) {
                forwardParentTitle(homePartOne.getModuleWeekHotInfo().getHotAppTitle());
            }
            // Here the parent is checked with instanceof, and its hot-rec title row is toggled
            // only on the streamer channel.
            Fragment parentFragment = getParentFragment();
            HomeMainFragment homeMainFragment = null;
            if (parentFragment instanceof HomeMainFragment) {
                homeMainFragment = (HomeMainFragment) parentFragment;
            }
            // 本周强推
            if (homePartOne.getModuleWeekHotInfo() != null && hasItems(homePartOne.getModuleWeekHotInfo().getHotAppInfos())) {
                mViewCollectionHot.setVisibility(View.VISIBLE);

                mViewCollectionHot.setDatas(homePartOne.getModuleWeekHotInfo().getHotAppInfos());
                if (ChannelUtils.isStreamerChannel() && homeMainFragment != null)
                    homeMainFragment.mLayoutTitleHotRec.setVisibility(View.VISIBLE);

            } else {
                mViewCollectionHot.setVisibility(View.GONE);
                if (ChannelUtils.isStreamerChannel() && homeMainFragment != null)
                    homeMainFragment.mLayoutTitleHotRec.setVisibility(View.GONE);
            }

            // banner
            if (homePartOne.getBannerListInfo() != null && homePartOne.getBannerListInfo().getBannerInfo() != null) {
                mLayoutBanner1.setVisibility(View.VISIBLE);
                String url = homePartOne.getBannerListInfo().getBannerInfo().getImageUrl();
                // Glide is given the application context, so the request follows the application's
                // lifecycle rather than this fragment's.
                Glide.with(BaseApplication.getAppContext())
                        .load(url)
                        .diskCacheStrategy(ImageOptions.DEFAULT)
                        .placeholder(R.drawable.ppx_img_default_image)
                        .into(mIvBanner1);
                mIvBanner1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The jump data is read from the captured response when the click happens,
                        // so the banner opens the target of the response that set this listener.
                        ActivityNavigator.handleJump(homePartOne.getBannerListInfo().getBannerInfo().getJumpData());
                    }
                });
            } else {
                mLayoutBanner1.setVisibility(View.GONE);
            }

            // 新游推荐
            if (homePartOne.getModuleNewAppInfo() != null && hasItems(homePartOne.getModuleNewAppInfo().getNewAppInfos())) {
                mLayoutTitleNew.setVisibility(View.VISIBLE);
                mViewCollectionNew.setVisibility(View.VISIBLE);
                mTvTitleNew.setText(homePartOne.getModuleNewAppInfo().getNewAppTitle());
                mViewCollectionNew.setDatas(homePartOne.getModuleNewAppInfo().getNewAppInfos());
            } else {
                mLayoutTitleNew.setVisibility(View.GONE);
                mViewCollectionNew.setVisibility(View.GONE);
            }
        }
        // 底部提示
        mTvBottomTips.setVisibility(View.VISIBLE);
        // The loading tip stays until onPartTwoLoaded replaces it. Part two is requested from here
        // only after part one's views have been set.
        mTvBottomTips.setText("正在加载中…");

        // 第一部分加载完后再请求第二部分
        presenter.loadPartTwo();
    }

    public void forwardParentTitle(String title) {
        // A null or empty title is ignored, leaving the parent's current title unchanged.
        if (TextUtils.isEmpty(title)) return;
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // Unlike onPartOneLoaded, this cast has no type check, so any non-null parent must be
            // a HomeMainFragment or a ClassCastException is thrown.
            final HomeMainFragment homeMainFragment = (HomeMainFragment) parentFragment;
            homeMainFragment.setHotRecTitle(title);
        }
    }


    @Override
    public void onPartTwoLoaded(HomeHotPartTwoResp homePartTwo) {

        // 视频
        if (homePartTwo.getHomeVideoAppInfo() != null && hasItems(homePartTwo.getHomeVideoAppInfo().getAppInfos())) {
            mLayoutTitleVideo.setVisibility(View.VISIBLE);
            mViewCollectionVideo.setVisibility(View.VISIBLE);
            mViewCollectionVideo.setCurrBaseLifeCycleFragment(this);
            mTvTitleVideo.setText(homePartTwo.getHomeVideoAppInfo().getAppTitle());
            mViewCollectionVideo.setDatas(homePartTwo.getHomeVideoAppInfo().getAppInfos());
        } else {
            mLayoutTitleVideo.setVisibility(View.GONE);
            mViewCollectionVideo.setVisibility(View.GONE);
        }
        // 游戏榜单
        if (homePartTwo.getAllRankAppInfo() != null) {
            // Kept so the rank tab listener can swap lists later. The module is shown whenever the
            // rank object exists, even if its lists are empty, and it starts on the first tab with
            // the pay list.
            rankAppInfo = homePartTwo.getAllRankAppInfo();
            mLayoutTitleRank.setVisibility(View.VISIBLE);
            mViewCollectionRank.setVisibility(View.VISIBLE);
            mModuleTabRank.setCurrentTab(0);
            mViewCollectionRank.setDatas(homePartTwo.getAllRankAppInfo().getPayAppList());
        } else {
            mLayoutTitleRank.setVisibility(View.GONE);
            mViewCollectionRank.setVisibility(View.GONE);
        }

        // 游戏热荐
        if (homePartTwo.getHomeRecAppInfo() != null && hasItems(homePartTwo.getHomeRecAppInfo().getAppInfos())) {
            mLayoutTitleRec.setVisibility(View.VISIBLE);
            mViewCollectionRec.setVisibility(View.VISIBLE);
            mTvTitleRec.setText(homePartTwo.getHomeRecAppInfo().getAppTitle());
            mViewCollectionRec.setDatas(homePartTwo.getHomeRecAppInfo().getAppInfos());
        } else {
            mLayoutTitleRec.setVisibility(View.GONE);
            mViewCollectionRec.setVisibility(View.GONE);
        }

        // 开服
        if (homePartTwo.getHomeNewServerAppInfo() != null && hasItems(homePartTwo.getHomeNewServerAppInfo().getNewServerAppInfos())) {
            mLayoutTitleNewServer.setVisibility(View.VISIBLE);
            mViewCollectionNewServer.setVisibility(View.VISIBLE);
            mViewCollectionNewServer.setServerTime(homePartTwo.getHomeNewServerAppInfo().getServerTime());
            mViewCollectionNewServer.setDatas(homePartTwo.getHomeNewServerAppInfo().getNewServerAppInfos());
        } else {
            mLayoutTitleNewServer.setVisibility(View.GONE);
            mViewCollectionNewServer.setVisibility(View.GONE);
        }

        // 安利
        if (hasItems(homePartTwo.getAmwayInfos())) {
            // The amway, topic banner and class app list sections come as bare lists, so only
            // hasItems decides whether they are shown.
            mLayoutTitleAmway.setVisibility(View.VISIBLE);
            mViewCollectionAmway.setVisibility(View.VISIBLE);
            mViewCollectionAmway.setDatas(homePartTwo.getAmwayInfos());
        } else {
            mLayoutTitleAmway.setVisibility(View.GONE);
            mViewCollectionAmway.setVisibility(View.GONE);
        }

        // 出售角色
        if (homePartTwo.getHomeGoodsInfo() != null && hasItems(homePartTwo.getHomeGoodsInfo().getGoodsInfos())) {
            mLayoutTitleSaleRole.setVisibility(View.VISIBLE);
            mViewCollectionSaleRole.setVisibility(View.VISIBLE);
            mViewCollectionSaleRole.setDatas(homePartTwo.getHomeGoodsInfo().getGoodsInfos());
        } else {
            mLayoutTitleSaleRole.setVisibility(View.GONE);
            mViewCollectionSaleRole.setVisibility(View.GONE);
        }

        // 经典游戏
        if (homePartTwo.getHomeClassAppInfo() != null && hasItems(homePartTwo.getHomeClassAppInfo().getAppInfos())) {
            mLayoutTitleClassic.setVisibility(View.VISIBLE);
            mViewCollectionClassic.setVisibility(View.VISIBLE);
            mTvTitleClassic.setText(homePartTwo.getHomeClassAppInfo().getAppTitle());
            mViewCollectionClassic.setDatas(homePartTwo.getHomeClassAppInfo().getAppInfos());
        } else {
            mLayoutTitleClassic.setVisibility(View.GONE);
            mViewCollectionClassic.setVisibility(View.GONE);
        }

        // 专题banner
        if (hasItems(homePartTwo.getBannerInfos()) && !AppHelper.isOtherConfigEnabled()) {
            // The topic banner also stays hidden while AppHelper.isOtherConfigEnabled() returns
            // true.
            mViewCollectionTopicBanner.setVisibility(View.VISIBLE);
            mViewCollectionTopicBanner.setDatas(homePartTwo.getBannerInfos());
        } else {
            mViewCollectionTopicBanner.setVisibility(View.GONE);
        }

        // H5
        if (homePartTwo.getHomeH5GoodAppInfo() != null && hasItems(homePartTwo.getHomeH5GoodAppInfo().getH5GoodAppInfos())) {
            // Both lists are stored only when the selected H5 list is non-empty. In the else
            // branch they keep whatever an earlier response set.
            h5Apps = homePartTwo.getHomeH5GoodAppInfo().getH5GoodAppInfos();
            recentPlayedApps = homePartTwo.getH5RecentlyAppInfos();
            mLayoutTitleH5.setVisibility(View.VISIBLE);
            mViewCollectionH5.setVisibility(View.VISIBLE);
            mTvH5EmptyTips.setVisibility(View.GONE);
            // Each part-two load returns the H5 module to its first tab and marks the collection
            // as the H5 module before filling it.
            mModuleTabH5.setCurrentTab(0);
            mViewCollectionH5.setH5Module(true);
            mViewCollectionH5.setDatas(homePartTwo.getHomeH5GoodAppInfo().getH5GoodAppInfos());
        } else {
            mLayoutTitleH5.setVisibility(View.GONE);
            mViewCollectionH5.setVisibility(View.GONE);
        }

        // banner2
        if (homePartTwo.getHomeBannerListInfo() != null && homePartTwo.getHomeBannerListInfo().getBannerInfo() != null
        ) {
            // Same pattern as banner1 in part one, with the click handler reading the part-two
            // response when the click happens.
            mLayoutBanner2.setVisibility(View.VISIBLE);
            String url = homePartTwo.getHomeBannerListInfo().getBannerInfo().getImageUrl();
            Glide.with(BaseApplication.getAppContext())
                    .load(url)
                    .diskCacheStrategy(ImageOptions.DEFAULT)
                    .placeholder(R.drawable.ppx_img_default_image)
                    .into(mIvBanner2);
            mIvBanner2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.handleJump(homePartTwo.getHomeBannerListInfo().getBannerInfo().getJumpData());
                }
            });
        } else {
            mLayoutBanner2.setVisibility(View.GONE);
        }

        // 专题游戏
        if (homePartTwo.getHomeTopicAppInfo() != null && hasItems(homePartTwo.getHomeTopicAppInfo().getTopicAppInfos())) {
            mLayoutTitleTopicGame.setVisibility(View.VISIBLE);
            mViewCollectionTopicGame.setVisibility(View.VISIBLE);
            mTvTitleTopicGame.setText(homePartTwo.getHomeTopicAppInfo().getTopicAppTitle());
            mViewCollectionTopicGame.setDatas(homePartTwo.getHomeTopicAppInfo().getTopicAppInfos());
        } else {
            mLayoutTitleTopicGame.setVisibility(View.GONE);
            mViewCollectionTopicGame.setVisibility(View.GONE);
        }

        // 分类游戏列表
        if (hasItems(homePartTwo.getClassAppListInfos())) {
            mViewCollectionClassAppList.setVisibility(View.VISIBLE);
            mViewCollectionClassAppList.setDatas(homePartTwo.getClassAppListInfos());
        } else {
            mViewCollectionClassAppList.setVisibility(View.GONE);
        }

        // 分类
        if (homePartTwo.getHomeClassInfo() != null && hasItems(homePartTwo.getHomeClassInfo().getClassInfos())) {
            mLayoutTitleClass.setVisibility(View.VISIBLE);
            mCollectionSpecialClass.setVisibility(View.VISIBLE);
            mCollectionSpecialClass.setDatas(homePartTwo.getHomeClassInfo().getClassInfos());
        } else {
            mLayoutTitleClass.setVisibility(View.GONE);
            mCollectionSpecialClass.setVisibility(View.GONE);
        }

        // 底部提示
        mTvBottomTips.setVisibility(View.VISIBLE);
        // Replaces the loading tip set in onPartOneLoaded once every part-two module has been
        // applied.
        mTvBottomTips.setText("已经到底啦");
    }

}
