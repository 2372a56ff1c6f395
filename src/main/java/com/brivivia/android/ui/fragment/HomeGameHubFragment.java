/*
 * Builds a tabbed game list screen: a ViewPager of ClassGameListFragment pages with a matching
 * indicator, where the visibility of each tab comes from the JSON held in RemoteConfig.boxModule.
 * initViews parses that JSON and runs checkTabEnabled for each of the seven tab slots. It builds
 * pages and titles from the enabled slots and records each outcome in tabEnabled, so
 * getEnabledTabIndex can later turn a type code into a page position. Building is deferred:
 * initViewsIfNeeded runs it once the config string is non-null, from onPageVisible or the config
 * bus event, and onAccountChanged resets the state so it runs again. When isReviewMode is true,
 * showSingleTab builds one page and the config is not used.
 */
package com.brivivia.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.widget.GameHubViewPagerIndicator;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.ui.adapter.ViewPagerAdapter;

import app.common.RemoteConfig;
import app.presenter.AccountPresenter;
import app.util2.ActivityNavigator;
import app.util2.ChannelUtils;

import java.util.ArrayList;
import java.util.Map;

import stats.Analytics;

import org.json.JSONObject;

import util.EventBus;

/**
 * 游戏中心
 */
public class HomeGameHubFragment extends BaseMvpFragment<AccountPresenter>
        implements View.OnClickListener, EventBus.BusListener, AccountPresenter.AccountView {
    @BindView(R.id.layout_top)
    public LinearLayout mLayoutTop;
    @BindView(R.id.indicator)
    public GameHubViewPagerIndicator mIndicator;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.iv_search)
    public ImageView mIvSearch;

    /**
     * The three arrays are parallel: entry t of each describes the same tab, and their order is
     * the order the tabs appear in; initViews loops over tabGameTypes.length and indexes the other
     * two with the same t, so all three must keep the same length.
     */
    public String[] tabLabels = {"全部", "0.1折", "折扣", "BT", "专服", "H5", "常规"};
    public int[] tabGameTypes = {10215, 10244, 10225, 10234, 10235, 10206, 10205};
    /**
     * These are the codes checkTabEnabled switches on; code 0 is enabled whenever it is checked,
     * and any code outside 0 to 6 is disabled once a config object exists.
     */
    public int[] tabTypeCodes = {0, 6, 5, 2, 4, 1, 3};
    /**
     * Maps a type code to whether its tab is shown. It is filled only by checkTabEnabled.
     */
    public Map<Integer, Boolean> tabEnabled = new ArrayMap();

    /**
     * Titles and pages of the enabled tabs, kept at matching indexes. A null fragments list means
     * the tabs have not been built, which initViewsIfNeeded checks before building.
     */
    public ArrayList<String> enabledTabTitles;
    public ArrayList<Fragment> fragments;
    // 记录当前tab
    public int currentTab = 0;
    // 是否已初始化
    public boolean initialized = false;

    public HomeGameHubFragment() {
    }

    public static HomeGameHubFragment newInstance() {
        return new HomeGameHubFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_hub;
    }

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    @OnClick(R.id.iv_search)
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search) {
            ActivityNavigator.openSearchApp();
        }
    }

    // 删除Fragment
    public final void destroyFragments() {
        // The old pages get onDestroy called directly before initViews or onAccountChanged drops
        // the list; each call is wrapped separately so one failure does not stop the rest.
        if (this.fragments != null && this.fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                try {
                    Fragment fragment = this.fragments.get(i);
                    if (fragment instanceof ClassGameListFragment) {
                        ((ClassGameListFragment) fragment).onDestroy();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removes both bus subscriptions made in onViewCreated, so no event reaches this fragment
        // after its views are gone.
        EventBus.unregister(this);
        super.onDestroyView();
    }

    //初始化子控件
    public final void initViews() {
        //Tab取自服务器
        if (MockActivity.isActive) {
            this.mIvSearch.setVisibility(View.GONE);
        }

        // 重新加载
        destroyFragments();
        // Fresh lists on every call, so a rebuild from refreshViews replaces the tabs instead of
        // appending a second copy.
        fragments = new ArrayList();
        enabledTabTitles = new ArrayList<>();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Stays null when boxModule is empty or is not valid JSON, and checkTabEnabled then
        // enables every tab.
        JSONObject jsonObject = null;
        try {
            String boxModuleString = RemoteConfig.boxModule;
            if (!TextUtils.isEmpty(boxModuleString)) {
                jsonObject = new JSONObject(boxModuleString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: with a config of h5 set to 0 and every other key set to 1, the H5 slot is
        // skipped and six pages are built; titles stay aligned with pages because both are added
        // in the same iteration.
        for (int t=0; t<tabGameTypes.length; t++) {
            int typeCode = tabTypeCodes[t];
            if (!checkTabEnabled(jsonObject, typeCode)) {
                continue;
            }
            fragments.add(ClassGameListFragment.newInstance(tabGameTypes[t], typeCode));
            enabledTabTitles.add(tabLabels[t]);
        }

        // 重新加载indicator
        mIndicator.setUseFixedCount(true);
        // The indicator is fixed at seven slots whatever the number of enabled tabs.
        mIndicator.setFixedCount(7);
        mIndicator.setTitles(enabledTabTitles.toArray(new String[enabledTabTitles.size()]));

        adapter.setFragments(fragments, enabledTabTitles);
        mIndicator.setOnIndicatorItemClickListener(index -> onIndicatorItemClick(index));
        // 重新加载viewpager
        mViewPager.setAdapter(adapter);
        // Setting the limit to the page count keeps every page alive instead of recreating it on
        // swipe.
        mViewPager.setOffscreenPageLimit(fragments.size());//防止页面重新加载内存优化

        mViewPager.setCurrentItem(currentTab);
        //切换的回调
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step with swipes, then refreshTabsVisibility resumes the
                // new page and pauses the others.
                mIndicator.select(position);
                notifyTabPageChanged(HomeGameHubFragment.this);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Counts only the codes marked true in tabEnabled, in tabTypeCodes order. Example: if every
     * tab but code 1 is enabled, the sequence is 0,6,5,2,4,3, so type 3 gives 5 and type 1 gives
     * -1.
     */
    public final int getEnabledTabIndex(int tabType) {
        int enableTabIndex = -1;
        for (int i=0; i<tabTypeCodes.length; i++) {
            int code = tabTypeCodes[i];
            if (!Boolean.TRUE.equals(tabEnabled.get(code))) {
                continue;
            }
            enableTabIndex++;
            if (tabType == code) {
                return enableTabIndex;
            }
        }
        // Also the result before initViews has filled tabEnabled, as after showSingleTab.
        return -1;
    }

    // 根据配置隐藏Tab
    public final boolean checkTabEnabled(JSONObject jsonObject, int typeCode) {
        // optInt returns 0 for a missing key, so a key absent from the config hides its tab; only
        // the value 1 shows it.
        boolean enabled = true;
        if (jsonObject == null) {
            tabEnabled.put(typeCode, true);
            return true;
        }
        switch (typeCode) {
            case 0:
                enabled = true;
                break;
            case 1:
                enabled = jsonObject.optInt("h5") == 1;
                break;
            case 2:
                enabled = jsonObject.optInt("bt") == 1;
                break;
            case 3:
                enabled = jsonObject.optInt("normal") == 1;
                break;
            case 4:
                enabled = jsonObject.optInt("special") == 1;
                break;
            case 5:
                enabled = jsonObject.optInt("discount") == 1;
                break;
            case 6:
                enabled = jsonObject.optInt("discount_01") == 1;
                break;
            default:
                enabled = false;
                break;
        }
        // Every checked code is recorded, so a tab turned off by a later config is stored as
        // false.
        tabEnabled.put(typeCode, enabled);
        return enabled;
    }

    //重新刷新tabLayout和viewPager
    @SuppressLint("NotifyDataSetChanged")
    public void refreshViews() {
        // Leaves the single page from showSingleTab in place instead of rebuilding the tabs.
        if (isReviewMode()) {
            return;
        }

        initViews();
    }

    //当前页滚动到顶部
    public void refreshCurrentPage() {
        if (isTabListEmpty()) {
            return;
        }

        // The pager position can index fragments directly because the adapter was given this same
        // list.
        Fragment fragment = this.fragments.get(mViewPager.getCurrentItem());
        if (fragment instanceof ClassGameListFragment) {
            ((ClassGameListFragment) fragment).scrollToTop();
        }else if (fragment instanceof GameRankListFragment) {
            ((GameRankListFragment) fragment).scrollToTop();
        }
    }

    public final boolean isTabListEmpty() {
        return this.fragments == null || this.fragments.size() == 0;
    }

    //选中某个tab
    public void selectTab(int index) {
        if (isTabListEmpty()) {
            return;
        }

        // An index outside the page list is ignored without changing currentTab.
        if (mViewPager != null && index >= 0 && this.fragments.size() > index) {
            currentTab = index;
            mViewPager.setCurrentItem(index);
            // Resumes the adapter of the newly selected page and pauses the rest.
            refreshTabsVisibility();
        }
    }

    // 刷新各个Fragment的可见性，用以激活及释放资源
    public final void refreshTabsVisibility() {
        if (isTabListEmpty()) {
            return;
        }

        for (int i = 0; i < this.fragments.size(); i++) {
            Fragment fragment = this.fragments.get(i);
            if (fragment instanceof ClassGameListFragment) {
                if (mViewPager.getCurrentItem() == i) {
                    ((ClassGameListFragment) fragment).notifyAdapterChanged();
                } else {
                    ((ClassGameListFragment) fragment).pauseAdapter();
                }
            }
        }
    }

    @Override
    public void onPageInvisible() {
        // On leaving the screen every page's adapter is paused, including the current one.
        super.onPageInvisible();
        //暂停子控件
        if (this.fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = this.fragments.get(i);
                if (fragment instanceof ClassGameListFragment) {
                    ((ClassGameListFragment) fragment).pauseAdapter();
                }
            }
        }
    }

    @Override
    public void onPageVisible(boolean isResume, boolean supportHiddenChanged) {
        // Runs before the loop so that a first visit can build the pages and then resume the
        // current one.
        this.initViewsIfNeeded();
        super.onPageVisible(isResume, supportHiddenChanged);
        //恢复子控件
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof ClassGameListFragment) {
                    if (mViewPager.getCurrentItem() == i) {
                        ((ClassGameListFragment) fragment).notifyAdapterChanged();
                    } else {
                        ((ClassGameListFragment) fragment).pauseAdapter();
                    }
                }
            }
        }
    }

    public static boolean isReviewMode() {
        return ChannelUtils.isSpecialChannel() || ChannelUtils.isAuditChannel();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Analytics.onEvent("OPEN_TAB_GAME_HUB");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both analytics events are logged whenever the view is created.
        Analytics.onEvent("OPEN_GAME_RANKING");
        if (isReviewMode()) {
            showSingleTab();
        } else {
            // The config event is only needed outside review mode, since that mode never builds
            // tabs from config.
            EventBus.register(this, "AppConfigDL_MAIN_PRESENTER");
        }

        EventBus.register(this, "BUS_GAME_HUB_TO_SHOW_TAB_TYPE");
    }

    @Override
    public void onAccountChanged() {
        if (isReviewMode()) {
            return;
        }

        // Drops the pages and clears the flag so the next initViewsIfNeeded call, from
        // onPageVisible or the config event, builds the tabs again.
        destroyFragments();
        fragments = null;
        initialized = false;
    }

    @Override
    public void onBusEvent(String msgCode, Object... args) {
        if ("AppConfigDL_MAIN_PRESENTER".equals(msgCode)) {
            initViewsIfNeeded();
        } else if ("BUS_GAME_HUB_TO_SHOW_TAB_TYPE".equals(msgCode)) {
            if (args != null && args.length > 0) {
                Object tabType = args[0];
                if (tabType instanceof Integer) {
                    // A type that is unknown, disabled or not yet recorded gives -1, which is
                    // clamped to 0 so the first page is chosen.
                    int index = getEnabledTabIndex((Integer) tabType);
                    index = Math.max(index, 0);
                    // reloadCurrentTab reads the pager position when it runs, after this selection
                    // has been applied.
                    selectTab(index);
                    // 延迟刷新，防止页面还没能完成切换
                    mViewPager.postDelayed(() -> reloadCurrentTab(), 20);
                }
            }
        }
    }

    /**
     * The bounds are checked again because the page list may have been replaced or set to null
     * during the delay.
     */
    private void reloadCurrentTab() {
        int position = mViewPager.getCurrentItem();
        ArrayList<Fragment> list = fragments;
        if (position >= 0 && list != null && list.size() > position) {
            Fragment fragment = list.get(position);
            if (fragment instanceof ClassGameListFragment) {
                ClassGameListFragment classGameListFragment = (ClassGameListFragment) fragment;
                classGameListFragment.scrollToTop();
                classGameListFragment.setPageType("ptype-4");
            }
        }
    }

    public final void initViewsIfNeeded() {
        if (isReviewMode()) {
            return;
        }

        // An empty config string still passes the null check, and initViews then shows every tab;
        // the flag is set first so the config event and onPageVisible cannot both build.
        if (fragments == null && !initialized && RemoteConfig.boxModule != null) {
            initialized = true; // 等配置好了才初始化
            initViews();
        }
    }

    /**
     * Builds one page from the first slot without consulting config or tabEnabled, and hides the
     * top bar that holds the indicator and search icon.
     */
    public final void showSingleTab() {
        mLayoutTop.setVisibility(View.GONE);
        fragments = new ArrayList();
        fragments.add(ClassGameListFragment.newInstance(tabGameTypes[0], tabTypeCodes[0]));
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments, tabLabels);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(0);

    }

    private void onIndicatorItemClick(int index) {
        selectTab(index);
    }

    /**
     * Called from the page change listener to apply the same resume and pause rule as selectTab.
     */
    public static void notifyTabPageChanged(HomeGameHubFragment fragment) {
        fragment.refreshTabsVisibility();
    }
}
