/*
 * Shows a ranked-game screen as a horizontal row of class titles above a ViewPager that holds one
 * HomeRankGameListFragment page per class. When the view is created it registers for three bus
 * events, sets up the title row and asks the presenter for the class list. showRankClasses then
 * fills the titles, builds the pages and selects the class stored in the static
 * HomeRankPresenter.rankClassId, falling back to the first one. Title taps, page swipes and bus
 * requests all end in onRankSelected and updateTitleSelection, which keep the pager, the static
 * class id and the highlighted title in step. An ExposureTracker is paused and resumed as the
 * fragment's visibility and list scrolling change, and it is released with the view.
 */
package com.brivivia.android.ui2.home;

import app.popup.StatusViewHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.databinding.AppFragmentHomeRankGameBinding;
import com.brivivia.android.ui2.home.adapter.HomeRankTitleAdapter;
import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.android.ui2.home.helper.ScrollLinearLayoutManger;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import app.home.HomeRankPresenter;

import java.util.ArrayList;
import java.util.List;

import app.price.ActivityUtils;

import app.analytics.EventTracker;

import util.EventBus;

import exposure.ExposureTracker;

public class HomeGameRankFragment extends BaseMvpFragment<HomeRankPresenter>
        implements HomeRankPresenter.RankCallback, HomeRankTitleAdapter.OnRankTitleListener, EventBus.BusListener, ExposureTracker.ExposureListener {

    /**
     * One page fragment per non-null class, rebuilt by buildPageFragments. It stays null until the
     * first class list arrives, which is why the scroll-text methods check it for null.
     */
    public ArrayList<Fragment> fragments;
    /**
     * Holds the latest class list from the presenter. Its order sets the title positions and the
     * selection flags written by updateTitleSelection.
     */
    public final ArrayList<HomeRankClassBean> rankClasses = new ArrayList<>();
    public HomeRankTitleAdapter titleAdapter;

    /**
     * Created in initView and set to null in onDestroyView, so resumeTracking and pauseTracking
     * check it before use.
     */
    public ExposureTracker trackHelper;

    public AppFragmentHomeRankGameBinding binding;

    /**
     * Wraps contentLayout so that the empty, error and loading states show over the pager.
     */
    public StatusViewHelper stateHelper;

    @Override
    public HomeRankPresenter createPresenter() {
        return new HomeRankPresenter(this);
    }

    @Override
    public View createContentView() {
        // The binding must exist before onViewCreated runs initView, which reads its views.
        binding = AppFragmentHomeRankGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public void initData() {

    }

    public void onLoadStart() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    public final void initView() {
        // All three registrations are undone by the single EventBus.unregister call in
        // onDestroyView.
        EventBus.register(this, "BUS_HOME_RANK_GAME_SCROLL_START");
        EventBus.register(this, "BUS_HOME_RANK_GAME_SCROLL_STOP");
        EventBus.register(this, "BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID");
        trackHelper = new ExposureTracker(this, HomeGameRankFragment.class.getSimpleName());

        // Extend the top bar by the status bar height
        int stateHeight = ActivityUtils.getStatusBarHeight(getActivity());
        // Adds the status bar height to the bar's own layout height. For example, a 24 px status
        // bar and a 48 px bar give 72 px.
        int defaultHeight = binding.statusTopView.getLayoutParams().height;
        binding.statusTopView.getLayoutParams().height = stateHeight + defaultHeight;

        stateHelper = new StatusViewHelper(binding.contentLayout);

        initTitleList();

        // The status view is put into its empty state before the request. showRankClasses
        // dismisses it on success, and onRankClassFailed replaces it with a retry action.
        stateHelper.showEmpty();
        requestRankData();
    }

    /**
     * Delayed follow-up of selectClassById: it re-highlights the chosen title and resumes exposure
     * tracking.
     */
    private void selectClassTab(int position) {
        updateTitleSelection(position);
        resumeTracking();
    }

    public final void initTitleList() {
        LinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManger(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rankTitleRecycler.setLayoutManager(linearLayoutManager);

        // The adapter gets this fragment as its title listener.
        titleAdapter = new HomeRankTitleAdapter(this);
        binding.rankTitleRecycler.setAdapter(titleAdapter);
    }

    public final void requestRankData() {
        presenter.loadRankClasses();
    }

    public final void bindRetryAction() {
        // The retry handler resets the status view and repeats the class request, so a failure can
        // be retried any number of times.
        stateHelper.showError(this::onRetryClick);
    }

    private void onRetryClick(View v) {
        stateHelper.showEmpty();
        requestRankData();
    }

    public final void buildPageFragments() {
        if (rankClasses == null) {
            return;
        }

        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // Clearing first means that a second class list replaces the pages instead of being
        // appended to them.
        fragments.clear();

        for (HomeRankClassBean item: rankClasses) {
            if ( item == null)
                continue;
            // Each page gets the class id, type and title it will load for.
            fragments.add(HomeRankGameListFragment.newInstance(item.getId(), item.getType(), item.getTitle()));
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void showRankClasses(List<HomeRankClassBean> classes) {
        // A null or empty list shows the loading state and keeps the previous titles and pages.
        if (classes == null || classes.size() <= 0) {
            stateHelper.showLoading();
            return;
        }

        stateHelper.dismiss();

        // Copies the entries into the fragment's own list, so the caller's list object is not
        // held.
        rankClasses.clear();
        rankClasses.addAll(classes);

        titleAdapter.clearData();
        titleAdapter.addData(rankClasses);
        titleAdapter.notifyDataSetChanged();

        // The pages must be rebuilt before initPager, which hands this list to the pager adapter
        // and sets the offscreen limit from its size.
        buildPageFragments();
        initPager();

        // Restores the class stored in the static id. For example, ids [3, 7, 9] with stored id 7
        // select position 1.
        int targetIndex = indexOfClass(rankClasses, HomeRankPresenter.rankClassId);
        if (targetIndex < 0) {
            targetIndex = 0;
        }
        // Here classes holds the same entries as rankClasses, so the index is valid for both
        // lists.
        onRankSelected(targetIndex, classes.get(targetIndex));
        updateTitleSelection(targetIndex);
    }

    /**
     * Linear search by class id. An id of -1, an empty list and no match all give 0, so the first
     * class is the default. Null entries are skipped but still counted in the index.
     */
    public final int indexOfClass(ArrayList<HomeRankClassBean> items, int classId) {
        if (classId == -1 || items == null || items.size() <= 0) {
            return 0;
        }

        for (int i = 0; i < items.size(); i++) {
            HomeRankClassBean item = items.get(i);
            if (item == null)
                continue;

            if (classId == item.getId()) {
                return i;
            }
        }

        return 0;
    }

    public final void initPager() {
        MainFragmentPagerAdapter fragmentPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), fragments);
        // Keeping every page alive means that switching classes does not recreate a page.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(fragmentPagerAdapter);
        // Stops the pager from saving and restoring its own view state.
        binding.viewPager.setSaveEnabled(false);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                try {
                    // Brings the matching title into view. Any exception is only logged, so the
                    // delayed update below still runs.
                    binding.rankTitleRecycler.smoothScrollToPosition(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The highlight and tracking update run 50 ms later, after the title scroll has
                // been started.
                binding.rankTitleRecycler.postDelayed(() -> onPageSettled(position), 50);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            private void onPageSettled(int position) {
                HomeGameRankFragment.this.updateTitleSelection(position);
                HomeGameRankFragment.this.resumeTracking();
            }
        });

        // Starts on the first page. showRankClasses moves to the stored class right after this
        // through onRankSelected.
        binding.viewPager.setCurrentItem(0);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateTitleSelection(int selectedPos) {
        if ( rankClasses == null )
            return;

        for (int i = 0; i < rankClasses.size(); i++) {
            // Exactly one bean is flagged as selected, or none when selectedPos is out of range,
            // for example -1.
            rankClasses.get(i).setSelected( i == selectedPos );
        }

        titleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRankClassFailed(String message) {
        // Only class-list failures are handled in this fragment. onRankAppsFailed and showRankApps
        // do nothing here.
        bindRetryAction();
    }

    @Override
    public void onRankAppsFailed(String message, int classId, int rankId) {

    }

    @Override
    public void showRankApps(List<AppInfo> list, int classId, int rankId) {
    }

    public final void resumeTracking() {
        if ( trackHelper == null )
            return;

        trackHelper.resume();
    }

    public final void pauseTracking() {
        if ( trackHelper == null )
            return;

        trackHelper.pause();
    }

    @Override
    public void onRankSelected(int position, HomeRankClassBean mRankClassBean) {
        try {
            // Writes the shared static class id, which showRankClasses reads, so the choice is
            // kept when the class list is loaded again.
            HomeRankPresenter.rankClassId = mRankClassBean.getId();
            binding.viewPager.setCurrentItem(position);
            resumeTracking();
            EventTracker.trackRankTabShow(this.getClass().getSimpleName(), mRankClassBean.getTitle(), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startScrollText() {
        if (fragments == null) {
            return;
        }

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof HomeRankGameListFragment) {
                // Only the page currently shown scrolls its text and all the others are told to
                // stop, so at most one page scrolls at a time.
                if ( binding.viewPager.getCurrentItem() == i ) {
                    ((HomeRankGameListFragment)fragment).startScrollText();
                } else {
                    ((HomeRankGameListFragment)fragment).stopScrollText();
                }
            }
        }
    }

    @Override
    public void stopScrollText() {
        if (fragments == null) {
            return;
        }

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof HomeRankGameListFragment) {
                ((HomeRankGameListFragment)fragment).stopScrollText();
            }
        }
    }

    /**
     * Clicks are never blocked in this fragment.
     */
    public boolean isClickBlocked() {
        return false;
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        // Tracking follows the fragment's visibility: it pauses when the fragment leaves the
        // screen and resumes when it returns.
        pauseTracking();
    }

    @Override
    public void onFragmentResume(boolean onStage, boolean animation) {
        super.onFragmentResume(onStage, animation);
        resumeTracking();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if ( trackHelper != null ) {
            // Released and set to null, so bus events that arrive later find no tracker and do
            // nothing.
            trackHelper.release();
            trackHelper = null;
        }

        EventBus.unregister(this);
    }

    @Override
    public void onBusEvent(String eventName, Object... args) {
        // The stop event pauses tracking while a list is dragged, and the start event resumes it
        // once the list is idle. Both are posted, for example, by HomeGameRankSingleFragment's
        // scroll listener.
        if ( "BUS_HOME_RANK_GAME_SCROLL_START".equals(eventName) ) {
            resumeTracking();
        } else if ( "BUS_HOME_RANK_GAME_SCROLL_STOP".equals(eventName) ) {
            pauseTracking();
        } else if ( "BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID".equals(eventName) ) {
            if ( args == null || args.length <= 0 ) {
                return;
            }
            Object arg = args[0];
            // Only an Integer first argument is used; any other payload is ignored.
            if ( arg instanceof Integer ) {
                selectClassById((Integer) arg);
            }
        }
    }

    /**
     * Jumps to the class with the given id; for example, id 9 in [3, 7, 9] selects position 2. A
     * positive id is stored even when no class matches it, and an unknown id then changes nothing
     * else.
     */
    public void selectClassById(int classId) {
        if ( rankClasses == null || rankClasses.size() <= 0 ) {
            return;
        }

        if ( classId > 0 ) {
            HomeRankPresenter.rankClassId = classId;
        }

        for (int i = 0; i < rankClasses.size(); i++) {
            try {
                HomeRankClassBean classBean = rankClasses.get(i);
                if (classBean != null && classBean.getId() == classId) {
                    // Also stores the class type as the shared rank id before the class is
                    // selected.
                    HomeRankPresenter.rankId = classBean.getType();
                    onRankSelected(i, classBean);
                    try {
                        binding.rankTitleRecycler.smoothScrollToPosition(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Copy of i for the lambda. The delayed call re-highlights the title after the
                    // scroll has begun.
                    int position = i;
                    binding.rankTitleRecycler.postDelayed(() -> selectClassTab(position), 50);
                    // Stops at the first match, so duplicate ids resolve to the earliest position.
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
