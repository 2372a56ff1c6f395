/*
 * Builds and drives a scrolling home page of recommendation cards. initViews wires event-bus
 * topics, pull-to-refresh, scroll listeners and a status overlay, then either renders cards
 * already held in CardDataCache or asks the presenter for the first page. Presenter results arrive
 * through the callback methods, which hand card lists to the cache to render into containerLayout
 * and then call finishLoading to settle the overlay and footer. Exposure reporting is restarted
 * (stop, then start) after renders, on visibility and when scrolling goes idle, and paused then
 * released on drag or pause. onDestroyView tears down the tracker, cache and bus subscriptions.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.context.SdkCallbacks;
import app.context.SdkContext;
import app.home.HomeRecommendPresenter;
import app.popup.StatusViewHelper;
import app.price.ActivityUtils;
import app.price.KvStore;

import com.brivivia.android.databinding.AppFragmentHomeRecommendBinding;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui2.home.widget.StateListenerNestedScrollView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderCardView;
import com.brivivia.android.ui2.home.widget.cardview.RankGameCardView;
import com.brivivia.android.ui2.home.widget.cardview.VerticalPicCardView;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.framework.base.BaseMvpFragment;

import cardmodel.CardItem;

import cache.CardDataCache;
import exposure.ExposureTracker;

import util.EventBus;
import common.NetworkUtil;
import toast.ToastUtils;

import log.Logger;

import ui.home.card.BannerPlayHelper;
import ui.home.card.HomeCardBuilder;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendFragment extends BaseMvpFragment<HomeRecommendPresenter> implements View.OnClickListener,
        HomeRecommendPresenter.RecommendCallback, EventBus.BusListener, ExposureTracker.ExposureListener, ExposureTracker.ExposureCallback {

    /**
     * Assigned in createView; nearly every method below dereferences it, so they assume the view
     * has been created.
     */
    public AppFragmentHomeRecommendBinding binding;

    /**
     * Created in initViews over coverLayout; it switches the overlay between empty,
     * loading-with-text and error-with-retry states.
     */
    public StatusViewHelper pageStatusHelper;

    public static HomeRecommendFragment newInstance() {
        return new HomeRecommendFragment();
    }

    /**
     * Kept when already non-null on initViews; onDestroyView clears and nulls it only if it is not
     * already released.
     */
    public CardDataCache homeCardCache;
    /**
     * Rebuilt on every initViews and destroyed and nulled in onDestroyView; each exposure wrapper
     * null-checks it, so the wrappers do nothing before setup or after teardown.
     */
    public ExposureTracker exposureTracker;

    @Override
    public HomeRecommendPresenter createPresenter() {
        return new HomeRecommendPresenter(this);
    }

    @Override
    public View createView() {
        // The inflated root becomes the fragment's view, and the binding is what initViews and the
        // callbacks use to reach child views.
        binding = AppFragmentHomeRecommendBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public final void initViews() {
        // The three topics registered here are dispatched by onBusEvent and dropped together by
        // the unregister call in onDestroyView.
        EventBus.register(this, "BUS_TOPGAME_SCROLL_START");
        EventBus.register(this, "BUS_CARDVIEW_CHANGE_RANK_TYPE");
        EventBus.register(this, "BUS_NEW_GAME_ORDER_CARD_SWITCH_TYPE");

        // 初始化曝光追踪器
        exposureTracker = new ExposureTracker(this, HomeRecommendFragment.class.getSimpleName(), this);

        // 初始化缓存
        if (homeCardCache == null) {
            homeCardCache = new CardDataCache(true);
        }

        // 状态栏处理
        int statusBarHeight = ActivityUtils.getStatusBarHeight(getActivity());
        // Adds to the spacer's existing height instead of replacing it, e.g. a 20 px spacer with a
        // 24 px status bar becomes 44 px.
        binding.statusTopView.getLayoutParams().height += statusBarHeight;

        // 初始化页面状态
        pageStatusHelper = new StatusViewHelper(binding.coverLayout);

        // 设置刷新
        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple
        );
        // The spinner travels from 0 to 250 px below the top, and a pull of 100 px is needed to
        // trigger refreshAppData.
        binding.refreshLayout.setProgressViewOffset(false, 0, 250);
        binding.refreshLayout.setDistanceToTriggerSync(100);
        binding.refreshLayout.setOnRefreshListener(this::refreshAppData);

        // 顶部、底部导航条 显示与隐藏 的监听
        binding.scrollView.setScrollStateChangeListener(this::handleScrollState);
        binding.scrollView.setOnScrollChangeListener(new StateListenerNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // isPageActive is set true in onVisibilityChanged and false in onFragmentPause.
                // Outside that window, scroll events leave the bottom bar and topBarVisible alone.
                if (isPageActive) {
                    try {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        if (mainActivity != null) {
                            // Any offset below the top enables the bar and offset 0 disables it;
                            // topBarVisible records the same result so restoreTopBar can reapply
                            // it later.
                            mainActivity.setBottomBarEnabled(scrollY > 0);
                        }
                        topBarVisible = scrollY > 0;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // 监听刷新布局高度变化，设置最小高度
        binding.refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once after the first layout pass: the content gets a minimum height equal
                // to the refresh layout, so short content still fills it, then the listener
                // removes itself.
                binding.allLayout.setMinimumHeight(binding.refreshLayout.getHeight());
                binding.refreshLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The empty state shows until finishLoading dismisses it or replaces it with placeholder
        // text, or showPageError swaps in the error view.
        pageStatusHelper.showEmpty();
        // Without cache the presenter loads the first page and answers through the
        // RecommendCallback methods; with cache the cards are rendered at once.
        if (!homeCardCache.hasCache()) {
            // 没有缓存，请求数据
            presenter.loadFirstPage();
        } else {
            // Copies the cached list into a new list; a null or empty cache list yields an empty
            // list, which still goes through showCards with fromCache true.
            List<CardItem> cards = homeCardCache.getCards();
            List<CardItem> extractedGameItems = new ArrayList<>();
            if (cards != null && cards.size() > 0) {
                for (int i = 0; i < cards.size(); i++) {
                    extractedGameItems.add(cards.get(i));
                }
            }
            showCards(extractedGameItems, true);
        }
    }

    @Override
    public void onFragmentResume() {
        // Resume and login changes share tryLoadData, so both either only report exposure or
        // trigger a full refresh.
        tryLoadData();
    }

    @Override
    public void onLoginChanged() {
        tryLoadData();
    }

    public final void tryLoadData() {
        // Returns quietly when the presenter or cache is missing, e.g. after onDestroyView has
        // nulled the cache.
        if (presenter == null) {
            return;
        }
        if (homeCardCache == null) {
            return;
        }

        // A fresh cache skips the network and only reports current exposure; a stale one falls
        // through to presenter.refreshData.
        if (homeCardCache.hasFreshCache()) {
            if (exposureTracker != null) {
                exposureTracker.reportExposure();
            }
            return;
        }
        hideLoading();
    }

    public final void hideLoading() {
        // Only delegates to presenter.refreshData; the spinner and overlay are settled later by
        // finishLoading or showPageError.
        presenter.refreshData();
    }

    private void refreshAppData() {
        // Skips the refresh when the activity is gone or finishing or the fragment is detached;
        // otherwise it refreshes and posts MSG_REFRESH_APP_DATA to other bus listeners.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        hideLoading();
        EventBus.post("MSG_REFRESH_APP_DATA");
    };

    private void onRetryClicked(View v) {
        // Retry returns the overlay to its empty state before requesting fresh data.
        pageStatusHelper.showEmpty();
        hideLoading();
    };

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Exposure is paused before it is released, and clearing isPageActive makes the scroll
        // listener stop touching the bars until onVisibilityChanged sets it again.
        pauseExposure(); // 暂停上报
        releaseExposure();
        isPageActive = false;
    }

    public final void finishLoading() {
        binding.refreshLayout.setRefreshing(false);
        // The container's child count decides the outcome: any card dismisses the overlay and
        // shows the bottom tips; zero cards shows placeholder text and hides the tips.
        if (binding.containerLayout.getChildCount() > 0) {
            pageStatusHelper.dismiss();
            binding.bottomTips.setVisibility(View.VISIBLE);
        } else {
            pageStatusHelper.showLoadingWithText("界面搭建中，敬请期待");
            binding.bottomTips.setVisibility(View.GONE);
        }
        scheduleScrollReset();
    }

    public final void scheduleScrollReset() {
        // One second later the static method posts BUS_CHANGE_HOME_VIEWPAGER_LIMIT_FULL; the
        // static reference keeps this fragment out of the delayed callback.
        SdkCallbacks.postDelayed(HomeRecommendFragment::sendViewPagerLimitFull, 1000L);
    }

    public static void sendViewPagerLimitFull() {
        EventBus.post("BUS_CHANGE_HOME_VIEWPAGER_LIMIT_FULL");
    }

    public final void showPageError() {
        // Stops the spinner, shows the error view with onRetryClicked as its retry handler, and
        // hides the bottom tips.
        binding.refreshLayout.setRefreshing(false);
        pageStatusHelper.showError(this::onRetryClicked);
        binding.bottomTips.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefreshFailed() {
        // With no network only the spinner stops and a toast appears, so existing content stays;
        // with network the error page is shown.
        if (!NetworkUtil.isNetworkAvailable()) {
            binding.refreshLayout.setRefreshing(false);
            ToastUtils.show("无法连接网络，请检查您的网络设置");
            return;
        }
        showPageError();
    }

    @Override
    public void onFirstLoadFailed() {
        // Set once any cached list renders; the full refresh data is tried first, and the
        // first-page data only when that is missing, empty or unparseable to a non-empty list.
        boolean dataShowed = false;
        Logger.log("==>首页推荐页数据为空，尝试获取缓存。");
        try {
            // 尝试获取缓存的 首页全部数据
            String homeRecommendAllDataString = KvStore.getInstance(SdkContext.getAppContext()).getString("KEY_HOME_LOAD_HOME_RECOMMEND_REFRESH_ALL_DATA");
            if (!TextUtils.isEmpty(homeRecommendAllDataString)) {
                List<CardItem> cardItemList = HomeCardBuilder.parseCardList(homeRecommendAllDataString);
                if (cardItemList != null && cardItemList.size() > 0) {
                    dataShowed = true;
                    Logger.log("==>首页推荐页数据为空，获取全部缓存 成功。");
                    // The full cached list goes through showRefreshedRecommend, which renders with
                    // fromCache false.
                    showRefreshedRecommend(cardItemList);
                }
            }
            if (!dataShowed) {
                String homeRecommendFirstPageDataString = KvStore.getInstance(SdkContext.getAppContext()).getString("KEY_HOME_LOAD_HOME_RECOMMEND_PART_ONE_DATA");
                if (!TextUtils.isEmpty(homeRecommendFirstPageDataString)) {
                    List<CardItem> cardItemList = HomeCardBuilder.parseCardList(homeRecommendFirstPageDataString);
                    if (cardItemList != null && cardItemList.size() > 0) {
                        dataShowed = true;
                        Logger.log("==>首页推荐页数据为空，获取第一页缓存 成功。");
                        // The first-page list goes through showFirstRecommend with an empty page
                        // total, which also asks the presenter for the remaining pages.
                        showFirstRecommend(cardItemList, "");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("==>首页推荐页数据获取缓存异常， e=" + e.getMessage());
            // On any exception while reading or parsing, the remaining pages are still requested
            // and the error page is shown.
            presenter.loadRemainingPages("");
            showPageError();
            return;
        }

        // 缓存中也没有数据时展示错误页面
        if (!dataShowed) {
            Logger.log("==>首页推荐页数据为空，没有缓存 showPageError。");
            presenter.loadRemainingPages("");
            showPageError();
        }
    }

    @Override
    public void showFirstRecommend(List<CardItem> extractedGameItems, String pageTotal) {
        if (homeCardCache != null) {
            // The cache renders the first page into containerLayout before banner playback starts;
            // with a null cache nothing is rendered, but remaining pages are still requested.
            homeCardCache.cacheFirstPage(getContext(), extractedGameItems, binding.containerLayout, getClass().getSimpleName());
            BannerPlayHelper.playRecommendBanner();
        }
        presenter.loadRemainingPages(pageTotal);
    }

    @Override
    public void setLoadMoreEnabled(boolean hasMore) {
        // true shows the error page; false appends nothing (a null list) to the cache and then
        // settles the page through finishLoading.
        if (hasMore) {
            Logger.log("==>首页推荐页onLoadOtherPageFailed  showPageError。");
            showPageError();
        } else {
            if (homeCardCache != null) {
                homeCardCache.appendCache(getContext(), null, binding.containerLayout, this.getClass().getSimpleName());
            }
            finishLoading();
        }
    }

    @Override
    public void appendRecommend(List<CardItem> extractedGameItems) {
        if (homeCardCache != null) {
            // Appended cards are rendered before finishLoading counts the container's children, so
            // the overlay decision sees the new cards.
            homeCardCache.appendCache(getContext(), extractedGameItems, binding.containerLayout, getClass().getSimpleName());
        }
        finishLoading();
        stopExposure();
        startExposure();
    }

    @Override
    public void showRefreshedRecommend(List<CardItem> extractedGameItems) {
        showCards(extractedGameItems, false);
    }

    /**
     * Shared by the cache restore in initViews (fromCache true) and by showRefreshedRecommend
     * (fromCache false).
     */
    public final void showCards(List<CardItem> extractedGameItems, boolean fromCache) {
        if (homeCardCache != null) {
            homeCardCache.putCards(getContext(), extractedGameItems, binding.containerLayout, this.getClass().getSimpleName(), fromCache);
            BannerPlayHelper.playRecommendBanner();
        }
        finishLoading();
        // Stopping before starting makes the tracker begin again from the newly rendered layout.
        stopExposure();
        startExposure();
    }

    @Override
    public void updateCardViewVisibility() {
        try {
            // Only cards for which shouldIntercept returns true get onDisplayChanged(true); others
            // are left untouched. An exception stops the loop for the remaining children.
            for (int i = 0; i < binding.containerLayout.getChildCount(); i++) {
                View child = binding.containerLayout.getChildAt(i);
                if (child instanceof BaseCardView) {
                    BaseCardView baseCardView = ((BaseCardView) child);
                    boolean isInsideVisibleRect = baseCardView.shouldIntercept(
                            binding.containerLayout, binding.scrollView);
                    if (isInsideVisibleRect) {
                        baseCardView.onDisplayChanged(isInsideVisibleRect);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopCardViews() {
        try {
            // Every BaseCardView child is told it is no longer displayed, whatever its position.
            for (int i = 0; i < binding.containerLayout.getChildCount(); i++) {
                View child = binding.containerLayout.getChildAt(i);
                if (child instanceof BaseCardView) {
                    ((BaseCardView) child).onDisplayChanged(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshRankCards() {
        try {
            // Turns scrolling on for every rank card in the container; other card types are
            // skipped.
            for (int i = 0; i < binding.containerLayout.getChildCount(); i++) {
                View child = binding.containerLayout.getChildAt(i);
                if (child instanceof RankGameCardView) {
                    ((RankGameCardView) child).setScrollable(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resumeVerticalPicCards() {
        try {
            // Starts playback only on vertical picture cards.
            for (int i = 0; i < binding.containerLayout.getChildCount(); i++) {
                View child = binding.containerLayout.getChildAt(i);
                if (child instanceof VerticalPicCardView) {
                    ((VerticalPicCardView) child).setPlaying(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshNewGameOrderCards() {
        try {
            // Turns auto-scroll on for every new-game-order card in the container.
            for (int i = 0; i < binding.containerLayout.getChildCount(); i++) {
                View child = binding.containerLayout.getChildAt(i);
                if (child instanceof NewGameOrderCardView) {
                    ((NewGameOrderCardView) child).setAutoScroll(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resumeCardViews() {
        try {
            // Starts playback on every BaseCardView child, including the subclasses handled
            // separately above.
            for (int i = 0; i < binding.containerLayout.getChildCount(); i++) {
                View child = binding.containerLayout.getChildAt(i);
                if (child instanceof BaseCardView) {
                    ((BaseCardView) child).setPlaying(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseCardViews() {
        try {
            // Stops playback on every BaseCardView child; an exception leaves later children still
            // playing.
            for (int i = 0; i < binding.containerLayout.getChildCount(); i++) {
                View child = binding.containerLayout.getChildAt(i);
                if (child instanceof BaseCardView) {
                    ((BaseCardView) child).setPlaying(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gate for the scroll listener, set in onVisibilityChanged and cleared in onFragmentPause.
     */
    public boolean isPageActive = false;
    /**
     * Last scroll result (offset above 0) consumed by restoreTopBar.
     */
    public boolean topBarVisible = false;
    /**
     * Makes the drag branch run once per drag; it is set again when scrolling goes idle.
     */
    public boolean cardUpdatesEnabled = true;

    private void handleScrollState(int scrollState) {
        // State 1 (drag) and 0 (idle) are handled; any other value changes nothing.
        if (scrollState == 1) {
            // 用户拖动滚动.
            if (cardUpdatesEnabled) {
                // Cleared on the first drag event, so repeated drag states do not pause or release
                // exposure again until the idle state re-enables it.
                cardUpdatesEnabled = false;
                pauseExposure();
                releaseExposure();
                for (int i = 0; i < binding.containerLayout.getChildCount(); i++) {
                    View child = binding.containerLayout.getChildAt(i);
                    if (child instanceof BaseCardView) {
                        ((BaseCardView) child).setParentScrollState(true);
                    }
                }
            }
        } else if (scrollState == 0) {
            // 空闲，未在滚动
            cardUpdatesEnabled = true;
            // Every idle state restarts exposure and tells each card that its parent has stopped
            // scrolling.
            stopExposure();
            startExposure();
            for (int i = 0; i < binding.containerLayout.getChildCount(); i++) {
                View child = binding.containerLayout.getChildAt(i);
                if (child instanceof BaseCardView) {
                    ((BaseCardView) child).setParentScrollState(false);
                }
            }
        }
    }

    @Override
    public void onBusEvent(String msg, Object... params) {
        if ("BUS_TOPGAME_SCROLL_START".equals(msg)) {
            onTopGameScrollStart();
        } else if ("BUS_CARDVIEW_CHANGE_RANK_TYPE".equals(msg)) {
            onRankTypeChanged();
        } else if ("BUS_NEW_GAME_ORDER_CARD_SWITCH_TYPE".equals(msg)) {
            // Reads params[0] without a length check, so this topic must be posted with at least
            // one argument; a non-card argument becomes null and is ignored below.
            Object busParam = params[0];
            NewGameOrderCardView cardView = busParam instanceof NewGameOrderCardView ? (NewGameOrderCardView) busParam : null;
            onNewGameOrderSwitched(cardView);
        }
    }

    public final void onTopGameScrollStart() {
        if (exposureTracker == null) return;
        exposureTracker.pauseForScroll();
    }

    public final void onRankTypeChanged() {
        if (exposureTracker == null) return;
        exposureTracker.onRankChanged();
    }

    public final void onNewGameOrderSwitched(NewGameOrderCardView newGameOrderCardView) {
        if (exposureTracker == null) return;
        if (newGameOrderCardView == null) return;

        // 在卡片可见时更新曝光上报子元素
        if (newGameOrderCardView.shouldIntercept(
                binding.containerLayout, binding.scrollView)) {
            exposureTracker.reportExposureOnSwitch();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean showError) {
        // Runs the same way for both values of visible: exposure restarts and isPageActive becomes
        // true.
        super.onVisibilityChanged(visible, showError);
        stopExposure();
        startExposure();
        isPageActive = true;
    }

    public void scrollToTop() {
        try {
            // Already at the top, so neither a scroll nor a banner replay happens.
            if (binding.scrollView.getScrollY() == 0) {
                return;
            }
            binding.scrollView.scrollTo(0, 0);
            BannerPlayHelper.playRecommendBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void restoreTopBar() {
        try {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                // Applies the last recorded scroll state to the bottom bar, then clears it so a
                // later call disables the bar unless a scroll sets it again.
                mainActivity.setBottomBarEnabled(topBarVisible);
                topBarVisible = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null checks make these wrappers no-ops before initViews creates the tracker and after
     * onDestroyView nulls it.
     */
    public void startExposure() {
        if (exposureTracker == null) return;
        exposureTracker.start();
    }

    public void stopExposure() {
        if (exposureTracker == null) return;
        exposureTracker.stop();
    }

    public void pauseExposure() {
        if (exposureTracker == null) return;
        exposureTracker.pause();
    }

    public void releaseExposure() {
        if (exposureTracker == null) return;
        exposureTracker.release();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 在Fragment销毁时释放曝光追踪器
        if (exposureTracker != null) {
            // Nulling after destroy makes the exposure wrappers and bus handlers skip the tracker
            // from here on.
            exposureTracker.destroy();
            exposureTracker = null;
        }

        // 缓存未释放时释放缓存
        if (homeCardCache != null && !homeCardCache.isReleased()) {
            // A cache that is already released stays referenced, so a later initViews reuses it
            // instead of creating a new one.
            homeCardCache.clear();
            homeCardCache = null;
        }

        // 取消 EventBus 订阅
        EventBus.unregister(this);
    }

}
