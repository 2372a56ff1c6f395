/*
 * Shows the home screen as a horizontal tab strip above a ViewPager, with one page per tab type it
 * knows. Tab data comes from HomeDataHolder's in-memory list, then a cached parcel in KvStore,
 * then the presenter's loadTopTabs. Every successful source ends in setTabInfos, which builds the
 * tab bar, the pages and the pager in that order. Page changes then update tab selection flags,
 * the title-bar cover, the search icon tint and banner playback. Bus events switch the tint mode
 * and the offscreen page limit, and a failed load opens NetworkErrorActivity and finishes the host
 * activity.
 */
package com.brivivia.android.ui2.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppFragmentMainHomeBinding;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.NetworkErrorActivity;
import com.brivivia.android.ui2.home.adapter.HomeTabAdapter;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.android.ui2.home.bean.HomeTopTabCache;
import com.brivivia.android.ui2.home.helper.ScrollLinearLayoutManger;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import app.home.HomeTopTabPresenter;
import app.analytics.EventTracker;
import app.context.SdkCallbacks;
import app.price.ActivityUtils;
import app.price.KvStore;
import app.util2.ActivityNavigator;
import home.HomeDataHolder;
import stats.Analytics;
import log.Logger;
import lifecycle.ActivityStack;
import util.EventBus;
import ui.home.card.BannerPlayHelper;
import util.StatusBarUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HomeFragment extends BaseMvpFragment<HomeTopTabPresenter> implements HomeTopTabPresenter.TopTabCallback, EventBus.BusListener  {

    /**
     * Tab type codes as returned by HomeTabInfo.getType. createTabFragments maps each code to one
     * page class, and any other code gets no page.
     */
    private static final int TOP_TAB_TYPE_RECOMMEND = 1;
    private static final int TOP_TAB_TYPE_OFFICIAL_WEB = 2;
    private static final int TOP_TAB_TYPE_NEW_GAME = 3;
    private static final int TOP_TAB_TYPE_RANK = 4;
    private static final int TOP_TAB_TYPE_DISCOUNT = 5;

    /**
     * Codes passed as arg[0] of the BUS_NOTIFY_CHANGE_TOP_TAB_COLOR event and handled in
     * onBusEvent.
     */
    private static final int TYPE_DEFAULT_TINT = 1001;
    private static final int TYPE_FORCE_DEFAULT_TINT = 1002;
    private static final int TYPE_PRESSED = 1003;
    private static final int TYPE_DEGRADE = 1004;

    public AppFragmentMainHomeBinding binding;
    /**
     * Built by createTabFragments from tabInfos. Pager positions index both lists, so they line up
     * only while every tab in tabInfos produces exactly one page.
     */
    public ArrayList<Fragment> fragments;
    public ArrayList<HomeTabInfo> tabInfos = new ArrayList<>();
    public HomeTabAdapter tabAdapter;
    /**
     * While true, tabs are never marked white and the search icon keeps no tint, even on web tabs.
     * TYPE_DEFAULT_TINT sets it and TYPE_FORCE_DEFAULT_TINT clears it.
     */
    public boolean useDefaultTint = true;
    /**
     * The unfiltered list last accepted by setTabInfos, returned by getTabInfos; it stays null
     * until a non-empty list with at least one known tab arrives.
     */
    public ArrayList<HomeTabInfo> sourceTabInfos = null;

    /**
     * The payload is ignored. Changing the page fires onPageSelected, which updates the tab flags,
     * so clicks need no extra state handling here.
     */
    private void selectTab(int position, Object payload) {
        try {
            binding.viewPager.setCurrentItem(position);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the top activity is a MainActivity and position is inside tabInfos. Any
     * non-recommend tab turns off the bottom bar's back-to-top. The recommend tab asks the first
     * HomeRecommendFragment to restore its top bar.
     */
    public final void handleTabSelected(int position) {
        try {
            if (position < tabInfos.size()) {
                HomeTabInfo tab = tabInfos.get(position);
                int type = tab.getType();
                boolean notRecommend = type != TOP_TAB_TYPE_RECOMMEND;
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity instanceof MainActivity) {
                    if (notRecommend) {
                        ((MainActivity) activity).getBottomBar().setBackToTop(false);
                    } else {
                        if (fragments != null && fragments.size()>0) {
                            for (Fragment fragment : fragments) {
                                if (fragment instanceof HomeRecommendFragment) {
                                    ((HomeRecommendFragment) fragment).restoreTopBar();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * When the pager is not on the recommend page, jumps there; when it already is, scrolls that
     * page to the top. With no recommend page, findRecommendIndex gives 0, so this moves to page
     * 0.
     */
    public void onHomeTabReselected() {
        int index = binding.viewPager.getCurrentItem();
        int recomLocation = findRecommendIndex();
        if(index != recomLocation){
            setPage(recomLocation);
        }else{
            if (fragments != null && fragments.size()>0) {
                for (Fragment fragment : fragments) {
                    if (fragment instanceof HomeRecommendFragment) {
                        ((HomeRecommendFragment) fragment).scrollToTop();
                        break;
                    }
                }
            }
        }
    }

    // 按tab类型创建页面
    public final void createTabFragments() {
        if (tabInfos == null) return;
        // The list is replaced on each call, so pages from an earlier tab set are no longer
        // referenced here.
        fragments = new ArrayList<>();

        for (HomeTabInfo tab : tabInfos) {
            if (tab == null) continue;
            int type = tab.getType();
            // A type outside 1 to 5 adds no page, which would shift every later page one position
            // behind its tab.
            switch (type) {
                case TOP_TAB_TYPE_RECOMMEND:
                    fragments.add(HomeRecommendFragment.newInstance());
                    break;
                case TOP_TAB_TYPE_NEW_GAME:
                    fragments.add(HomeNewGameFragment.newInstance());
                    break;
                case TOP_TAB_TYPE_OFFICIAL_WEB:
                    fragments.add(HomeGameWebFragment.newInstance(tab.getWebUrl()));
                    break;
                case TOP_TAB_TYPE_RANK:
                    fragments.add(createGameRankFragment());
                    break;
                case TOP_TAB_TYPE_DISCOUNT:
                    fragments.add(HomeDiscountFragment.newInstance());
                    break;
            }
        }
    }

    public ArrayList<HomeTabInfo> getTabInfos(){
        return sourceTabInfos;
    }

    public final Fragment createGameRankFragment() {
        return HomeGameRankSingleFragment.newInstance();
    }

    /**
     * A linear search over the pages. It returns 0 both when the recommend page is first and when
     * none exists, so callers cannot tell the two apart.
     */
    public final int findRecommendIndex() {
        try {
            if (fragments != null&&fragments.size()>0) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment instanceof HomeRecommendFragment) {
                        return i;
                    }
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Creates a fresh adapter on every call; setTabInfos depends on this running before
     * tabAdapter.setData.
     */
    public final void setupTabBar() {
        tabAdapter = new HomeTabAdapter();
        binding.tabsRecycler.setAdapter(tabAdapter);
        LinearLayoutManager scrollLinearLayoutManger = new ScrollLinearLayoutManger(getContext());
        scrollLinearLayoutManger.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.tabsRecycler.setLayoutManager(scrollLinearLayoutManger);

        try {
            // 替换ViewPager的Scroller，使setCurrentItem切换时长固定
            Class<?> clazz = ViewPager.class;
            // Reflection on ViewPager's private mScroller field. If the lookup or the set fails,
            // the pager keeps its default scroller and the click listener below is still
            // installed.
            Field field = clazz.getDeclaredField("mScroller");
            // mScroller可访问
            field.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(binding.viewPager.getContext());
            field.set(binding.viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tabAdapter.setOnItemClickListener((position,pay)->{
            selectTab(position,pay);
        });
    }

    /**
     * Needs fragments to be built first, because the adapter is given that list.
     */
    public final void setupPager() {
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getChildFragmentManager(), fragments);
        adapter.clear();
        binding.viewPager.setOffscreenPageLimit(1); // 保留x页
        binding.viewPager.setAdapter(adapter);
        // The pager does not save or restore its current item through view state, so the page
        // after recreation comes from setPage and pendingPage instead.
        binding.viewPager.setSaveEnabled(false);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Once a drag moves the page more than 200 px, the cover is hidden; onPageSelected
                // then decides whether to show it again.
                if(positionOffsetPixels>200) {
                    binding.titlebarCover.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateSelectedTab(position);
                handleTabSelected(position);
                try {
                    binding.tabsRecycler.smoothScrollToPosition(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Banner playback is deferred 100 ms after the page is selected.
                SdkCallbacks.postDelayed(() -> {
                   playBannerFor(position);
                },100);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
            // Picks the banner by page class, and any other page clears banner playback. An
            // out-of-range position throws, which is caught here.
            private void playBannerFor(int position) {
                try {
                    Fragment targetFragment = fragments.get(position);
                    if(targetFragment instanceof HomeRecommendFragment ){
                        BannerPlayHelper.playRecommendBanner();
                    }else if(targetFragment instanceof HomeNewGameFragment){
                        BannerPlayHelper.playNewGameBanner();
                    }else if(targetFragment instanceof HomeDiscountFragment){
                        BannerPlayHelper.playDiscountBanner();
                    }else{
                        BannerPlayHelper.clearBannerPlay();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // setTabInfos also calls updateSelectedTab(0) directly, so tab 0's state is set whether or
        // not this call fires onPageSelected.
        binding.viewPager.setCurrentItem(0);
    }

    /**
     * The cover is hidden at once and, for non-web tabs, shown again after 400 ms. For example, a
     * web tab with useDefaultTint false tints the icon white and marks every tab white. The same
     * tab with useDefaultTint true clears the tint and marks no tab white.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateSelectedTab(int position) {
        if (tabInfos == null) return;
        binding.titlebarCover.setVisibility(View.GONE);
        // 狀態列、搜尋圖示，根據tab是否非白色
        boolean shouldTransparent = position < tabInfos.size() &&
                (tabInfos.get(position).getType() == TOP_TAB_TYPE_OFFICIAL_WEB);
        if(!shouldTransparent){
            binding.titlebarCover.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.titlebarCover.setVisibility(View.VISIBLE);
                }
            },400);
        }
        updateIconTint(!shouldTransparent||useDefaultTint);
        for (int i = 0; i < tabInfos.size(); i++) {
            tabInfos.get(i).setSelected(i == position);
            tabInfos.get(i).setWhite(shouldTransparent && !useDefaultTint);
        }

        tabAdapter.notifyDataSetChanged();
        // Needs position < tabInfos.size(); the earlier bound check only guards shouldTransparent.
        EventTracker.trackTopTabShow(position,tabInfos.get(position).getTabName());
    }

    /**
     * Does nothing once the fragment has no activity. Otherwise it starts the error screen with
     * type 1 and FLAG_ACTIVITY_CLEAR_TOP, then finishes the host activity.
     */
    public final void showNetworkErrorPage(){
        Logger.log("首页顶部tab ==>加载失败，拉起网络异常页。"+getActivity());
        if(getActivity() == null) return;
        try {
            Intent intent = new Intent(getActivity(), NetworkErrorActivity.class);
            intent.putExtra("NetworkErrorActivity_IN_TYPE", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * true removes any tint so the icon draws its own colors; false tints it with the
     * ppx_view_white color.
     */
    public void updateIconTint(boolean isWhite){
        if(isWhite){
            ImageViewCompat.setImageTintList(binding.searchIcon, null);
        }else{
            ImageViewCompat.setImageTintList(binding.searchIcon, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        }
    }

    /**
     * A null or empty list, or one with no known tab, leaves the current tabs and pages as they
     * were. Otherwise the steps run in a fixed order: the adapter exists before setData, pages
     * exist before the pager adapter, and both exist before updateSelectedTab. The final setPage
     * then opens any page asked for earlier.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setTabInfos(ArrayList<HomeTabInfo> infos) {
        if(infos == null || infos.size() == 0){
            return;
        }
        // The caller's list is kept as given for getTabInfos, while tabInfos is a private copy
        // of the tabs this version handles, whose selected and white flags are changed here.
        ArrayList<HomeTabInfo> known = new ArrayList<>();
        for (HomeTabInfo info : infos) {
            if (info != null && HomeTabInfo.hasPage(info.getType())) {
                known.add(info);
            }
        }
        if (known.isEmpty()) {
            return;
        }
        sourceTabInfos = infos;
        tabInfos = known;
        setupTabBar();
        tabAdapter.setData(tabInfos);
        tabAdapter.notifyDataSetChanged();
        createTabFragments();
        setupPager();
        updateSelectedTab(0);
        setPage(pendingPage);
    }

    /** A page asked for before the pager had its pages (a new main screen's start): setTabInfos opens it once they come. */
    public int pendingPage;

    /**
     * Negative targets are ignored. Example: setPage(2) before the view exists stores pendingPage
     * = 2 and returns. Later, setTabInfos calls setPage(2); the adapter is now set, so pendingPage
     * is reset to 0 and page 2 is shown. With a binding but no adapter yet, 2 is remembered and
     * setCurrentItem is still attempted.
     */
    public void setPage(int targetPosition) {
        if (targetPosition < 0) {
            return;
        }
        pendingPage = binding == null || binding.viewPager.getAdapter() == null ? targetPosition : 0;
        if (binding == null) {
            return;
        }

        try {
            binding.viewPager.setCurrentItem(targetPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 读取缓存的顶部tab数据，没有缓存时重新loadData
    public final void loadTabsFromCache() {
        // On success, the cached list is also stored in HomeDataHolder.homeTabInfos, so the next
        // onViewCreated uses it without reading the cache again.
        try {
            // A missing parcel, an empty tab list or any read error all fall back to
            // presenter.loadTopTabs.
            Parcel cacheParcel = KvStore.getInstance(getContext()).getParcel("KEY_SPLASH_PREPARE_LOAD_HOME_TOP_TAB_DATA");
            if(cacheParcel == null){
                Logger.log("==>首页顶部tab 缓存数据为空，重新获取，loadData");
                presenter.loadTopTabs();
                return;
            }
            HomeTopTabCache cacheData = HomeTopTabCache.CREATOR.createFromParcel(cacheParcel);
            if(cacheData != null&&cacheData.getHomeTabInfos()!=null&&cacheData.getHomeTabInfos().size()>0){
                Logger.log("==首页顶部tab ,获取缓存成功。更新view，刷新tab绘制");
                HomeDataHolder.homeTabInfos = cacheData.getHomeTabInfos();
                Logger.log("首页顶部tab ==>HomeDataReady.sHomeTabInfos 赋值");
                setTabInfos(cacheData.getHomeTabInfos());
            }else{
                Logger.log("==>首页顶部tab 数据获取缓存，没缓存，重新获取，loadData");
                presenter.loadTopTabs();
            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter.loadTopTabs();
        }
    }

    @Override
    public void onTabsFailed() {
        Logger.log("首页顶部tab ==>加载失败，onLoadHomeTabDataFailed");
        showNetworkErrorPage();
    }

    @Override
    public View onCreateView() {
        // A new binding is inflated each time the view is created, and every method here reaches
        // views through this field.
        binding = AppFragmentMainHomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for the two codes handled in onBusEvent.
        EventBus.register(this, "BUS_NOTIFY_CHANGE_TOP_TAB_COLOR");
        EventBus.register(this, "BUS_CHANGE_HOME_VIEWPAGER_LIMIT_FULL");
        initViews();
        // The in-memory list is used first, then the cache; the presenter's network load is the
        // last resort, reached only from loadTabsFromCache.
        if(HomeDataHolder.homeTabInfos != null&&HomeDataHolder.homeTabInfos.size()!=0){
            Logger.log("==>首页顶部tab sHomeTabInfos有数据,更新view");
            setTabInfos(HomeDataHolder.homeTabInfos);
        }
        // 拿缓存，没有缓存就load data
        else{
            Logger.log("==>首页顶部tab  sHomeTabInfos无数据，尝试读取缓存");
            loadTabsFromCache();
        }
        StatusBarUtil.fitStatusBar(binding.getRoot());
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void initViews() {
        // 设置StatusBar高度
        int statusBarHeight = ActivityUtils.getStatusBarHeight(this.getActivity());
        // Sizes the spacer view to the status bar height so the content starts below it.
        binding.statusView.getLayoutParams().height = statusBarHeight;
        // 搜尋
        binding.searchIcon.setOnClickListener((v)->onIconClick(v));
    }

    /**
     * The clicked view is not used; every click opens search the same way.
     */
    public static void onIconClick(View view) {
        ActivityNavigator.openSearchApp();
    }

    @Override
    public void onLoginChanged() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public HomeTopTabPresenter createPresenter() {
        return new HomeTopTabPresenter(this);
    }

    @Override
    public void showTabLoading() {

    }

    /**
     * A null or empty result counts as a failure, the same as onTabsFailed. A good result is also
     * stored in HomeDataHolder for later view creation.
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showTabs(ArrayList<HomeTabInfo> infos) {
        Logger.log("==>onLoadHomeTabDataSuccess 首页tab数据get,更新view");
        if(infos != null&&infos.size() > 0){
            HomeDataHolder.homeTabInfos = infos;
            Logger.log("首页顶部tab ==>加载成功，HomeDataReady.sHomeTabInfos 赋值");
            setTabInfos(infos);
        }else{
            Logger.log("首页顶部tab ==>加载失败，onLoadHomeTabDataFailed");
            showNetworkErrorPage();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both analytics events are logged each time this fragment becomes visible to the user.
        if (isVisibleToUser){
            Analytics.onEvent("OPEN_TAB_HOME");
            Analytics.onEvent("OPEN_TAB_GAME");
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onBusEvent(String eventCode, Object... arg) {
        if ("BUS_NOTIFY_CHANGE_TOP_TAB_COLOR".equals(eventCode)) {
            int type = (int)arg[0];
            if (type == TYPE_DEFAULT_TINT) {
                // The flag changes before the tabInfos check, so later page changes follow it even
                // if no tabs are shown.
                useDefaultTint = true;
                updateIconTint(true);
                if (tabInfos == null) return;
                for (int i = 0; i < tabInfos.size(); i++) {
                    tabInfos.get(i).setWhite(false);
                }
                tabAdapter.notifyDataSetChanged();
            } else if (type == TYPE_FORCE_DEFAULT_TINT) {
                useDefaultTint = false;
                updateIconTint(false);
                if (tabInfos == null) return;
                for (int i = 0; i < tabInfos.size(); i++) {
                    tabInfos.get(i).setWhite(true);
                }
                tabAdapter.notifyDataSetChanged();
            } else if (type == TYPE_PRESSED) {
                binding.titlebarCover.setVisibility(View.VISIBLE);
            } else if (type == TYPE_DEGRADE) {
                binding.titlebarCover.setVisibility(View.GONE);
            }
        }else if("BUS_CHANGE_HOME_VIEWPAGER_LIMIT_FULL".equals(eventCode)){
            try {
                if(fragments != null&&fragments.size()>0){
                    // Keeps every page alive; setupPager sets the limit back to 1 when the pages
                    // are rebuilt.
                    binding.viewPager.setOffscreenPageLimit(fragments.size()); // 保留x页
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * A Scroller that ignores the requested duration, so every pager page change animates for the
     * fixed duration of 1000 ms.
     */
    public static class FixedDurationScroller extends Scroller {
        public final int duration = 1000;

        public FixedDurationScroller(Context context) {
            super(context);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // this.duration is needed because the parameter named duration hides the field.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
