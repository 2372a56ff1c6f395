/*
 * Shows home-page card views inside a pull-to-refresh scroll container, filled either from a
 * CardDataCache or from the presenter's refreshCard, while an ExposureTracker is started, paused
 * and resumed as scrolling, visibility and content change. onCreateView inflates the binding;
 * onViewCreated then calls initView, which registers three bus events, builds the tracker and
 * cache, adjusts the layout, and either requests a load or replays cached cards through
 * showCardList. Presenter results come back through showCards or onLoadFailed, and presenter
 * commands such as pauseCardViews walk the container's children by type. onDestroyView destroys
 * the tracker, drops the cache unless it is keep-alive, and unregisters from the bus.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.HomeCardRefreshPresenter;
import app.popup.StatusViewHelper;
import app.price.ActivityUtils;

import com.brivivia.android.databinding.AppFragmentHomeBaseCardviewBinding;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderCardView;
import com.brivivia.android.ui2.home.widget.cardview.RankGameCardView;
import com.brivivia.android.ui2.home.widget.cardview.VerticalPicCardView;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.framework.base.BaseMvpFragment;

import cardmodel.CardItem;
import cache.CardDataCache;
import exposure.ExposureTracker;

import java.util.ArrayList;
import java.util.List;

import util.EventBus;

/**
 * 主页面卡片列表Fragment
 * <p>
 */
public abstract class BaseCardViewFragment<P extends HomeCardRefreshPresenter> extends BaseMvpFragment<P>
        implements HomeCardRefreshPresenter.CardCallback, EventBus.BusListener, ExposureTracker.ExposureListener, ExposureTracker.ExposureCallback {

    /**
     * Bus event names: initView registers exactly these three, and onBusEvent matches incoming
     * names against them with equals.
     */
    private static final String TOP_GAME_SCROLL_START = "BUS_TOPGAME_SCROLL_START";
    private static final String EVENT_CARDVIEW_CHANGE_RANK_TYPE = "BUS_CARDVIEW_CHANGE_RANK_TYPE";
    private static final String EVENT_SWITCH = "BUS_NEW_GAME_ORDER_CARD_SWITCH_TYPE";

    /**
     * Set in onCreateView; the view-touching methods use it without a null check, so they must run
     * only after inflation.
     */
    public AppFragmentHomeBaseCardviewBinding binding;

    /**
     * Created in initView and nulled in onDestroyView; the exposure helpers below check for null,
     * so calls outside that window do nothing.
     */
    public ExposureTracker exposureHelper;

    /**
     * initView creates a cache only when this is null, so a keep-alive instance that survives
     * onDestroyView is reused, and its cards replayed, by the next initView.
     */
    public CardDataCache cardDataCache;

    public StatusViewHelper placeholderHelper;

    /**
     * True while the parent scroll view is idle; it makes the idle-to-scrolling work run once per
     * drag rather than on every state 1 callback.
     */
    public boolean parentScrollIdle = true;

    /**
     * ------------------
     * 初始化ui
     * -----------------
     */
    public final void initView() {
        // 监听事件
        EventBus.register(this, TOP_GAME_SCROLL_START);
        EventBus.register(this, EVENT_CARDVIEW_CHANGE_RANK_TYPE);
        EventBus.register(this, EVENT_SWITCH);

        // A new tracker on each initView, since onDestroyView destroyed and cleared the previous
        // one.
        exposureHelper = new ExposureTracker(this, getClass().getSimpleName(), this);

        // 初始化CardDataCache用于缓存展示的所有卡片
        if (cardDataCache == null) {
            cardDataCache = new CardDataCache(true);
        }

        // 状态栏适配
        int offsetHeight = ActivityUtils.getStatusBarHeight(getActivity());
        // Adds the status bar height to the spacer's existing layout height, e.g. 20 + 72 gives 92
        // px; the binding is re-inflated per view, so this does not accumulate.
        int height = binding.statusTopView.getLayoutParams().height;
        binding.statusTopView.getLayoutParams().height = height + offsetHeight;

        placeholderHelper = new StatusViewHelper(binding.coverLayout);
        // 下拉刷新
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // Indicator travels from 0 to 250 px, unscaled, and a 100 px pull triggers a refresh.
        binding.refreshLayout.setProgressViewOffset(false, 0, 250);
        binding.refreshLayout.setDistanceToTriggerSync(100);
        // Refresh goes through refreshIfAttached, so a pull after the activity starts finishing or
        // the fragment detaches starts no load.
        binding.refreshLayout.setOnRefreshListener(this::refreshIfAttached);

        // 监听父布局的滑动状态
        binding.scrollView.setScrollStateChangeListener(this::onScrollStateChanged);

        // One-shot listener: after the first layout pass it gives allLayout the refresh layout's
        // height as a minimum, so a short list still fills the area, then removes itself so later
        // layouts skip it.
        ViewTreeObserver observer = binding.refreshLayout.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout布局完成之后回调此方法
                binding.allLayout.setMinimumHeight(binding.refreshLayout.getHeight());

                // Fetches the observer again because the one captured earlier may no longer be
                // alive, and removing a listener from a dead observer throws.
                ViewTreeObserver obs = binding.refreshLayout.getViewTreeObserver();
                obs.removeOnGlobalLayoutListener(this);
            }
        });

        // 加载内容
        placeholderHelper.showEmpty();

        // 如果没缓存过的话获取卡片数据
        if (!cardDataCache.hasCache()) {
            // Without a cache the placeholder stays until the presenter answers through showCards
            // or onLoadFailed.
            requestPresenterLoad();
        } else {
            // 否则，尝试使用缓存的卡片数据
            List<CardItem> originCards = cardDataCache.getCards();

            // Copies the cached cards into a new list; a null or empty cache gives an empty list,
            // and updateListState then shows the empty state if the container has no children.
            ArrayList<CardItem> readCards = new ArrayList<>();
            if (originCards != null && originCards.size() > 0) {
                for (int i = 0; i < originCards.size(); i++) {
                    CardItem item = originCards.get(i);
                    readCards.add(item);
                }
            }
            // 把数据展示到界面上
            showCardList(readCards, true);
        }
    }
    /**
     * State 1 means the parent is scrolling and 0 means idle; any other value is ignored.
     */
    private void onScrollStateChanged(int state) {
        // 1：滑动中，0：空闲
        if (state == 1) {
            // 由空闲变为滑动

            if (parentScrollIdle) {
                // 停止上一次的曝光
                parentScrollIdle = false;
                // Runs only on the first scrolling callback after idle, because the flag was just
                // cleared; stopTracking is the tracker's last call while the drag lasts, and state
                // 0 later sends pause then resume.
                startExposure();
                stopExposure();

                // 把所有的 CardView 都设置为parentScrolling
                int childCount = binding.containerLayout.getChildCount();
                // Marks every BaseCardView child as parent-scrolling; other child types fail the
                // instanceof check and are skipped.
                for (int i = 0; i < childCount; i++) {
                    View childView = binding.containerLayout.getChildAt(i);
                    if (childView instanceof BaseCardView) {
                        ((BaseCardView) childView).setParentScrollState(true);
                    }
                }
            }
        } else if (state == 0) {
            // 由滑动变为空闲
            parentScrollIdle = true;

            // 重新曝光
            pauseExposure();
            // Same pause-then-resume pair as showCardList and onVisibilityChanged, re-running
            // exposure after the viewport changes.
            resumeExposure();

            // 把所有的 CardView 都恢复
            int childCount = binding.containerLayout.getChildCount();
            // Unlike the scrolling branch, this runs on every idle callback, not only on a change
            // of state.
            for (int i = 0; i < childCount; i++) {
                View childView = binding.containerLayout.getChildAt(i);
                if (childView instanceof BaseCardView) {
                    ((BaseCardView) childView).setParentScrollState(false);
                }
            }
        }
    }
    /**
     * Retry action of the error view: restores the placeholder and reloads directly, without
     * retryLoad's fresh-cache check.
     */
    private void onEmptyRetry(View v) {
        placeholderHelper.showEmpty();
        requestPresenterLoad();
    }


    /**
     * Subclasses use this after onViewCreated; before onCreateView it returns null.
     */
    public AppFragmentHomeBaseCardviewBinding getBinding() {
        return binding;
    }

    public final void requestPresenterLoad() {
        // The presenter comes from BaseMvpFragment; its results return through showCards or
        // onLoadFailed.
        presenter.refreshCard();
    }
    /**
     * 将卡片添加到界面中
     */
    public final void showCardList(List<CardItem> cards, boolean fromCache) {
        // 把数据展示在布局上
        if (cardDataCache != null) {
            // The cache is given the container to fill; if onDestroyView already dropped a
            // non-keep-alive cache, nothing is added, but list state and exposure still update.
            cardDataCache.putCards(getContext(), cards, binding.containerLayout, getClass().getSimpleName(), fromCache);
        }

        // 显示结果
        updateListState();

        // 重新曝光
        pauseExposure();
        resumeExposure();
    }

    public final void updateListState() {
        // 下拉刷新设置为"结束"
        binding.refreshLayout.setRefreshing(false);
        // The child count decides the outcome: any child hides the placeholder and shows the
        // bottom tips, while zero children shows the empty state and hides them.
        if (binding.containerLayout.getChildCount() > 0) {
            placeholderHelper.dismiss();
            binding.bottomTipsLayout.setVisibility(View.VISIBLE);
        } else {
            showEmptyState();
            binding.bottomTipsLayout.setVisibility(View.GONE);
        }
    }
    /**
     * ------------------
     * presenter 回调
     * -----------------
     */
    @Override
    public void showCards(List<CardItem> cards) {
        // Presenter data, so fromCache is false.
        showCardList(cards, false);
    }

    @Override
    public void onLoginChanged() {
        // A login change goes through retryLoad, so a fresh cache only re-reports exposure instead
        // of reloading.
        retryLoad();
    }

    @Override
    public void onLoadFailed() {
        showLoadError();
    }

    public void onRetry() {
        retryLoad();
    }

    /**
     * Each check stops a refresh gesture delivered after the fragment lost its activity from
     * reaching the presenter.
     */
    private void refreshIfAttached() {
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;
        if (isDetached()) return;
        requestPresenterLoad();
    }
    /**
     * 重新进行请求
     */
    public final void retryLoad() {
        // A null presenter or cache, e.g. after onDestroyView dropped the cache, makes a retry do
        // nothing.
        if (presenter == null) {
            return;
        }

        if (cardDataCache == null) {
            return;
        }

        // While the cache is fresh, exposure is reported again and no request is sent.
        if (cardDataCache.hasFreshCache()) {
            if (exposureHelper != null) {
                exposureHelper.reportExposure();
            }
            return;
        }

        requestPresenterLoad();
    }

    /**
     * 返回占位视图展示的提示文字
     */
    public abstract String getLoadingHint();

    /**
     * An empty or null hint gives a plain loading view, anything else a loading view with that
     * text; getLoadingHint is called twice, so it should return the same value each time.
     */
    public void showEmptyState() {
        if (placeholderHelper == null) {
            return;
        }
        if (TextUtils.isEmpty(getLoadingHint())) {
            placeholderHelper.showLoading();
        } else {
            placeholderHelper.showLoadingWithText(getLoadingHint());
        }
    }

    /**
     * 展示失败状态
     */
    public final void showLoadError() {
        binding.refreshLayout.setRefreshing(false);
        // The error view's retry leads to onEmptyRetry.
        placeholderHelper.showError(this::onEmptyRetry);
        binding.bottomTipsLayout.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView() {
        binding = AppFragmentHomeBaseCardviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super, with the binding already inflated by onCreateView.
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroying and nulling the tracker turns every later exposure call into a no-op.
        if (exposureHelper != null) {
            exposureHelper.destroy();
            exposureHelper = null;
        }

        if (cardDataCache != null) {
            // A keep-alive cache outlives the view and is replayed by the next initView; any other
            // is cleared and dropped.
            if (!cardDataCache.isKeepAlive()) {
                cardDataCache.clear();
                cardDataCache = null;
            }
        }

        // Drops the registrations made in initView, so a recreated view registers again without
        // duplicates.
        EventBus.unregister(this);
    }

    /**
     * ----------------
     * EventBuses
     * ----------------
     */
    @Override
    public void onBusEvent(String event, Object... args) {
        if (TOP_GAME_SCROLL_START.equals(event)) {
            onTopGameScrollStart();
        } else if (EVENT_CARDVIEW_CHANGE_RANK_TYPE.equals(event)) {
            onRankTypeChanged();
        } else if (EVENT_SWITCH.equals(event)) {
            // Only a NewGameOrderCardView argument is forwarded; any other object becomes null,
            // which onOrderCardSwitch ignores.
            Object busParam = args[0];
            onOrderCardSwitch((busParam instanceof NewGameOrderCardView) ? (NewGameOrderCardView) busParam : null);
        }
    }

    /**
     * 收到顶部游戏开始滚动的事件时调用
     */
    public final void onTopGameScrollStart() {
        if (exposureHelper == null) {
            return;
        }

        exposureHelper.scrollStarted();
    }

    /**
     * 当RankCardView切换了类型的时候调用
     */
    public final void onRankTypeChanged() {
        if (exposureHelper == null) {
            return;
        }

        exposureHelper.exposeOnRankChange();
    }
    /**
     * 当 OrderCardView 的tab切换时调用
     *
     * @param switchedCard 切换的卡片
     */
    public final void onOrderCardSwitch(NewGameOrderCardView switchedCard) {
        if (exposureHelper == null) {
            return;
        }

        if (switchedCard == null) {
            return;
        }

        // 判断当前曝光的是否是切换的卡片，是的话曝光
        if (switchedCard.shouldIntercept(binding.containerLayout, binding.scrollView)) {
            exposureHelper.exposeOnSwitch();
        }
    }

    /**
     * ------------
     * Fragment's Lifecycles
     * ------------
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Stop comes before start on resume, the reverse of the order used when a drag begins.
        stopExposure();
        startExposure();
    }

    @Override
    public void onVisibilityChanged(boolean visible, boolean delayEnsure) {
        super.onVisibilityChanged(visible, delayEnsure);

        // Runs on every visibility change, whether the fragment became visible or hidden.
        pauseExposure();
        resumeExposure();
    }

    public void startExposure() {
        if (exposureHelper == null) {
            return;
        }

        exposureHelper.startTracking();
    }

    public void pauseExposure() {
        if (exposureHelper == null) {
            return;
        }

        exposureHelper.pauseTracking();
    }

    public void resumeExposure() {
        if (exposureHelper == null) {
            return;
        }

        exposureHelper.resumeTracking();
    }

    public void stopExposure() {
        if (exposureHelper == null) {
            return;
        }

        exposureHelper.stopTracking();
    }

    @Override
    public void pauseCardViews() {
        // An exception ends the loop, so children after the failing one are skipped, and it is
        // only printed; the card loops below behave the same way.
        try {
            int childCount = binding.containerLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = binding.containerLayout.getChildAt(i);
                if (childView instanceof BaseCardView) {
                    ((BaseCardView) childView).setPlaying(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resumeCardViews() {
        try {
            int childCount = binding.containerLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = binding.containerLayout.getChildAt(i);
                if (childView instanceof BaseCardView) {
                    ((BaseCardView) childView).setPlaying(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopCardViews() {
        try {
            int childCount = binding.containerLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = binding.containerLayout.getChildAt(i);
                if (childView instanceof BaseCardView) {
                    ((BaseCardView) childView).onDisplayChanged(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateCardViewVisibility() {
        try {
            int childCount = binding.containerLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = binding.containerLayout.getChildAt(i);
                if (childView instanceof BaseCardView) {
                    BaseCardView item = (BaseCardView) childView;
                    // Only cards that pass shouldIntercept are told they are displayed; cards out
                    // of view get nothing here, and stopCardViews is what sends false.
                    boolean visible = item.shouldIntercept(binding.containerLayout, binding.scrollView);
                    if (visible) {
                        item.onDisplayChanged(visible);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resumeVerticalPicCards() {
        try {
            int childCount = binding.containerLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = binding.containerLayout.getChildAt(i);
                // Only VerticalPicCardView children are resumed; other card types keep their
                // current playing state.
                if (childView instanceof VerticalPicCardView) {
                    ((VerticalPicCardView) childView).setPlaying(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshRankCards() {
        try {
            int childCount = binding.containerLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = binding.containerLayout.getChildAt(i);
                // Refreshing rank cards here only sets their playing state to true.
                if (childView instanceof RankGameCardView) {
                    ((RankGameCardView) childView).setPlaying(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshNewGameOrderCards() {
        try {
            int childCount = binding.containerLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = binding.containerLayout.getChildAt(i);
                // Each NewGameOrderCardView is told it is displayed, whether or not it is in view.
                if (childView instanceof NewGameOrderCardView) {
                    ((NewGameOrderCardView) childView).onDisplayChanged(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
