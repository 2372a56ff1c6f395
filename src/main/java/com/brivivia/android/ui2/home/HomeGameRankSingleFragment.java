/*
 * Shows a ranked-game screen as a horizontal row of class titles above a single vertical game list
 * that is reused for every class. After view setup it requests the class list, and showRankClasses
 * fills the titles and selects the class stored in the static HomeRankPresenter fields.
 * onRankSelected then either shows that class's cached games or asks the presenter for them.
 * Results arrive in showRankApps, are cached per class id in gamesByClassId, and reach the screen
 * only if their class is still the selected one. Pull-to-refresh reloads the selected class, list
 * scrolling is relayed over the bus to pause and resume exposure tracking, and game taps open a
 * detail screen.
 */
package com.brivivia.android.ui2.home;

import app.popup.StatusViewHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.databinding.AppFragmentHomeRankSingleGameBinding;
import com.brivivia.android.ui2.home.adapter.HomeRankTitleAdapter;
import com.brivivia.android.ui2.home.adapter.HomeSmallGameListAdapter;
import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.android.ui2.home.helper.ScrollLinearLayoutManger;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.home.HomeRankPresenter;

import java.util.ArrayList;
import java.util.List;

import app.util2.ActivityNavigator;

import app.price.ActivityUtils;

import app.analytics.EventTracker;

import util.EventBus;

import exposure.ExposureTracker;

public class HomeGameRankSingleFragment extends BaseMvpFragment<HomeRankPresenter>
        implements HomeRankPresenter.RankCallback, HomeRankTitleAdapter.OnRankTitleListener, EventBus.BusListener, ExposureTracker.ExposureListener, BaseRecyclerAdapter.OnItemClickListener<AppInfo> {

    /**
     * One adapter serves every class, and showGames replaces its contents.
     */
    public HomeSmallGameListAdapter smallGameAdapter;
    public final ArrayList<HomeRankClassBean> rankClasses = new ArrayList<>();
    /**
     * Cache of non-empty game lists keyed by class id, kept as long as the fragment. An empty
     * result is not stored, so that class is requested again the next time it is selected.
     */
    public final ArrayMap<Integer, List<AppInfo>> gamesByClassId = new ArrayMap<>();
    public HomeRankTitleAdapter titleAdapter;

    public ExposureTracker trackHelper;

    public AppFragmentHomeRankSingleGameBinding binding;

    public StatusViewHelper stateHelper;

    public static HomeGameRankSingleFragment newInstance() {
        return new HomeGameRankSingleFragment();
    }

    @Override
    public HomeRankPresenter createPresenter() {
        return new HomeRankPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = AppFragmentHomeRankSingleGameBinding.inflate(getLayoutInflater());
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
        EventBus.register(this, "BUS_HOME_RANK_GAME_SCROLL_START");
        EventBus.register(this, "BUS_HOME_RANK_GAME_SCROLL_STOP");
        EventBus.register(this, "BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID");
        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple
        );
        // Sets the refresh spinner's end offset to 250 px.
        binding.refreshLayout.setProgressViewOffset(false, 0, (int) 250);
        binding.refreshLayout.setEnabled(true);
        // A pull reloads the selected class using the shared static ids. The spinner is stopped in
        // showRankApps or in onRankAppsFailed.
        binding.refreshLayout.setOnRefreshListener(this::reloadGames);
        trackHelper = new ExposureTracker(this, HomeGameRankSingleFragment.class.getSimpleName());

        // Extend the top bar by the status bar height
        int stateHeight = ActivityUtils.getStatusBarHeight(getActivity());
        int defaultHeight = binding.statusTopView.getLayoutParams().height;
        binding.statusTopView.getLayoutParams().height = stateHeight + defaultHeight;

        // The status views cover the refresh layout, so errors and the placeholder hide the game
        // list.
        stateHelper = new StatusViewHelper(binding.refreshLayout);

        initTitleList();
        initGameList();

        // The empty state stays up until the class callback either dismisses it or turns it into a
        // retry action.
        stateHelper.showEmpty();
        requestRankData();
    }

    private void selectClassTab(int position) {
        updateTitleSelection(position);
        resumeTracking();
    }


    public final void initGameList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        smallGameAdapter = new HomeSmallGameListAdapter(false, binding.recyclerView, true, false);
        smallGameAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(smallGameAdapter);
        // This listener is removed again in onDestroyView.
        binding.recyclerView.addOnScrollListener(scrollListener);
    }

    public final void initTitleList() {
        LinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManger(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rankTitleRecycler.setLayoutManager(linearLayoutManager);

        titleAdapter = new HomeRankTitleAdapter(this);
        binding.rankTitleRecycler.setAdapter(titleAdapter);
    }

    public final void requestRankData() {
        presenter.loadRankClasses();
    }

    private void reloadGames() {
        int classId = HomeRankPresenter.rankClassId;
        int rankId = HomeRankPresenter.rankId;
        // Unlike requestGames, this does not touch the status view, because the refresh spinner is
        // already showing.
        presenter.loadRankApps(classId, rankId);
    }

    public final void showErrorState(boolean isClassFailed) {
        // The flag chooses what the retry repeats: true reloads the class list, and false reloads
        // the games for the class currently stored.
        stateHelper.showError(v -> onRetryClick(isClassFailed, v));
    }

    private void onRetryClick(boolean isClassFailed, View v) {
        stateHelper.showEmpty();
        if ( isClassFailed ) {
            requestRankData();
        } else {
            requestGames(HomeRankPresenter.rankClassId, HomeRankPresenter.rankId);
        }
    }

    @Override
    public void showRankClasses(List<HomeRankClassBean> classes) {
        if (classes == null || classes.size() <= 0) {
            // With no classes, the title row is hidden and the fixed placeholder text is shown.
            binding.rankTitleRecycler.setVisibility(View.GONE);
            showPlaceholder();
            return;
        }

        binding.rankTitleRecycler.setVisibility(View.VISIBLE);

        stateHelper.dismiss();

        rankClasses.clear();
        rankClasses.addAll(classes);

        titleAdapter.clearData();
        titleAdapter.addData(rankClasses);
        titleAdapter.notifyDataSetChanged();

        // For example, ids [3, 7, 9] with stored id 7 give index 1 and set the shared rank id from
        // that class's type.
        int idx = indexOfClass(rankClasses, HomeRankPresenter.rankClassId);
        if ( idx < 0 ) {
            idx = 0;
        }
        // onRankSelected then shows the cached games for this class or requests them.
        onRankSelected(idx, classes.get(idx));
        updateTitleSelection(idx);
    }

    // Also records the rank id of the matched class
    public final int indexOfClass(ArrayList<HomeRankClassBean> items, int classId) {
        // An id of -1, an empty list and no match all return 0. The rank id is written only when a
        // class matches.
        if (classId == -1 || items == null || items.size() <= 0) {
            return 0;
        }

        for (int i = 0; i < items.size(); i++) {
            HomeRankClassBean item = items.get(i);
            if (item == null)
                continue;

            if (classId == item.getId()) {
                HomeRankPresenter.rankId = item.getType();
                return i;
            }
        }

        return 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateTitleSelection(int selectedPos) {
        if ( rankClasses == null )
            return;

        for (int i = 0; i < rankClasses.size(); i++) {
            rankClasses.get(i).setSelected( i == selectedPos );
        }

        titleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRankClassFailed(String message) {
        binding.rankTitleRecycler.setVisibility(View.GONE);
        showErrorState(true);
    }

    @Override
    public void onRankAppsFailed(String message, int classId, int rankId) {
        binding.refreshLayout.setRefreshing(false);

        showErrorState(false);
    }

    @Override
    public void showRankApps(List<AppInfo> list, int classId, int rankId) {
        binding.refreshLayout.setRefreshing(false);

        // Only non-empty results are cached, and a later non-empty result for the same class
        // replaces the earlier one.
        if (gamesByClassId != null && (list != null && list.size() > 0)) {
            gamesByClassId.put(classId, list);
        }

        // The list is looked up by the class id from the callback, and is shown only while that
        // class is still the selected one.
        if (classId != HomeRankPresenter.rankClassId) {
            return;
        }
        // Reads back from the cache. An empty result therefore shows the list cached from an
        // earlier load if there is one, and otherwise the placeholder.
        showGames(gamesByClassId.get(classId));
    }

    public final void showGames(List<AppInfo> list) {
        // Dismisses the status view first, so the placeholder below replaces any loading or error
        // state.
        stateHelper.dismiss();

        if ( list == null || list.size() <= 0 ) {
            showPlaceholder();
            return;
        }

        smallGameAdapter.clearData();
        smallGameAdapter.addData(list);
        resumeTracking();
        try {
            // Each new list starts at its top; a failure here is only logged.
            binding.recyclerView.scrollToPosition(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showPlaceholder() {
        if (stateHelper == null) {
            return;
        }

        // Shows the fixed placeholder text in the status view. stateHelper is null only before
        // initView has run.
        stateHelper.showLoadingWithText("界面搭建中，敬请期待");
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
            HomeRankPresenter.rankClassId = mRankClassBean.getId();
            // Both static ids are written before the lookup, so requestGames, reloadGames and
            // later retries all use this class.
            HomeRankPresenter.rankId = mRankClassBean.getType();
            List<AppInfo> appInfoList = gamesByClassId.get(HomeRankPresenter.rankClassId);
            // A cached class shows at once with no request. For example, switching from 7 to 9 and
            // back to 7 requests class 7 only once if its first result was non-empty.
            if (appInfoList != null && appInfoList.size() > 0) {
                showGames(appInfoList);
            } else {
                requestGames(HomeRankPresenter.rankClassId, HomeRankPresenter.rankId);
            }
            EventTracker.trackRankTabShow(this.getClass().getSimpleName(), mRankClassBean.getTitle(), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clicks count as blocked while a pull-to-refresh is running.
     */
    public boolean isClickBlocked() {
        if ( binding != null ) {
            if ( binding.refreshLayout != null ) {
                return binding.refreshLayout.isRefreshing();
            }
        }
        return false;
    }

    public final void requestGames(int classId, int rankId) {
        presenter.loadRankApps(classId, rankId);
        // The empty state is set after the request is sent. showRankApps or onRankAppsFailed later
        // replaces it.
        stateHelper.showEmpty();
    }

    @Override
    public void startScrollText() {
        if (smallGameAdapter != null) {
            // Text scrolling is handed to the adapter, which acts on its visible rows.
            smallGameAdapter.startVisibleTextScroll();
        }
    }

    @Override
    public void stopScrollText() {
        if (smallGameAdapter != null) {
            smallGameAdapter.stopVisibleTextScroll();
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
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
            trackHelper.release();
            trackHelper = null;
        }
        // Removes the listener added in initGameList.
        if (binding.recyclerView != null) {
            binding.recyclerView.removeOnScrollListener(scrollListener);
        }
        EventBus.unregister(this);
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            switch (newState) {
                // Dragging posts the stop event, which pauses exposure tracking in every
                // registered listener, this fragment included. Reaching idle posts the start event
                // to resume it, and settling changes nothing.
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    EventBus.post("BUS_HOME_RANK_GAME_SCROLL_STOP");
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    EventBus.post("BUS_HOME_RANK_GAME_SCROLL_START");
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }
    };

    @Override
    public void onBusEvent(String eventName, Object... args) {
        if ( "BUS_HOME_RANK_GAME_SCROLL_START".equals(eventName) ) {
            resumeTracking();
        } else if ( "BUS_HOME_RANK_GAME_SCROLL_STOP".equals(eventName) ) {
            pauseTracking();
        } else if ( "BUS_HOME_RANK_CHANGE_TAB_BY_CLASS_ID".equals(eventName) ) {
            // Only an Integer first argument selects a class; other payloads are ignored.
            if ( args == null || args.length <= 0 ) {
                return;
            }
            Object arg = args[0];
            if ( arg instanceof Integer ) {
                selectClassById((Integer) arg);
            }
        }
    }

    public void selectClassById(int classId) {
        if ( rankClasses == null || rankClasses.size() <= 0 ) {
            return;
        }

        // A positive id is stored as the shared class id even when no class matches it. In that
        // case nothing else changes.
        if ( classId > 0 ) {
            HomeRankPresenter.rankClassId = classId;
        }

        for (int i = 0; i < rankClasses.size(); i++) {
            try {
                HomeRankClassBean classBean = rankClasses.get(i);
                if (classBean != null && classBean.getId() == classId) {
                    // The rank id is set here and again in onRankSelected from the same bean.
                    HomeRankPresenter.rankId = classBean.getType();
                    onRankSelected(i, classBean);
                    try {
                        binding.rankTitleRecycler.smoothScrollToPosition(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Copy of i for the lambda. After 50 ms the title is re-highlighted and
                    // tracking resumes.
                    int position = i;
                    binding.rankTitleRecycler.postDelayed(() -> selectClassTab(position), 50);
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        if ( item == null ) {
            return;
        }
        // The detail screen opens first, and tracking follows only if the selected class is found.
        ActivityNavigator.openGameDetailByName(item.getAppId(), item.getAppName());

        // indexOfClass also rewrites the shared rank id from the matched class. It returns 0 when
        // the stored id is missing, so the click is then logged under the first class title. The
        // range check fails only when the class list is empty.
        final int classIndex = indexOfClass(rankClasses, HomeRankPresenter.rankClassId);
        if ( classIndex >= 0 && classIndex < rankClasses.size() ) {
            HomeRankClassBean classBean = rankClasses.get(classIndex);
            EventTracker.trackRankItemClick(this.getClass().getSimpleName(), classBean.getTitle(), position);
        }
    }
}
