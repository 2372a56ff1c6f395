/*
 * Game list for one hub tab, filtered by a row of class tabs that the presenter supplies. The tab
 * command and type come from the arguments and are handed to the presenter. Choosing a class tab
 * asks the presenter to reload for that class and restarts the adapter's marquee. onClassSelected
 * shows the refresh spinner, and onDataLoaded hides it and scrolls a first page back to the top.
 * The host can start or stop the marquee through notifyAdapterChanged and pauseAdapter.
 */
package com.brivivia.android.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.ui.widget.container.SortTypeListVView;
import com.brivivia.android.ui2.gamehub.adapter.GameHubListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

import app.util2.ActivityNavigator;

import app.presenter.GameHubClassListPresenter;

import paging.PageResult;

import stats.Analytics;

public class ClassGameListFragment extends BaseListFragment<GameHubClassListPresenter, AppInfo>
        implements GameHubClassListPresenter.GameHubClassView {

    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout mLayoutRefresh;
    @BindView(R.id.view_sort_type)
    public SortTypeListVView mViewSortType;

    /**
     * Read from the arguments in initArguments. Both default to 0 and must be set before
     * createPresenter reads them.
     */
    public int tabCmd = 0;
    public int tabType = 0;

    /**
     * The same instance createAdapter returns to the base class, kept so marquee scheduling can be
     * reached. It stays null until createAdapter runs.
     */
    public GameHubListAdapter gameHubAdapter;

    /** The page label the game hub gives this tab when it is reselected ("ptype-4"). */
    public String pageType;

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    private void onSortTypeSelected(ClassInfo classInfo) {
        presenter.selectClass(classInfo.getClassId());
        gameHubAdapter.scheduleStartMarquee();
    }

    public static ClassGameListFragment newInstance(int tabCmd, int tabType) {
        ClassGameListFragment fragment = new ClassGameListFragment();
        Bundle args = new Bundle();
        args.putInt("key_tab_cmd", tabCmd);
        args.putInt("key_tab_type", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        tabCmd = getArguments().getInt("key_tab_cmd");
        tabType = getArguments().getInt("key_tab_type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sort_ranking;
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> result, boolean hasMore) {
        super.onDataLoaded(result, hasMore);
        if (mLayoutRefresh != null) {
            mLayoutRefresh.setRefreshing(false);
        }

        // Only page 1 scrolls, so a load-more result keeps the current position; a null result
        // neither scrolls nor fails.
        if (result != null && result.getPage() == 1) {
            scrollToTop();
        }
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        if (appInfo != null) {
            ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());

            Analytics.logEventWithValue("ACTION_CLICK_GAME_HUB_CLASSIFY_ITEM", appInfo.getAppId());
        }
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return gameHubAdapter = new GameHubListAdapter(recyclerView);
    }

    @Override
    public void setupViews(View view) {
        super.setupViews(view);
        mLayoutRefresh.setBackgroundColor(Color.WHITE);
    }

    @Override
    public GameHubClassListPresenter createPresenter() {
        return new GameHubClassListPresenter(this, tabCmd, tabType);
    }

    @Override
    public void showClassTabs(List<ClassInfo> list) {
        // A null or empty list goes to hideLoading, which hides the tab row and clears its data.
        if (list != null && list.size() > 0) {
            mViewSortType.setVisibility(View.VISIBLE);
            mViewSortType.setDatas(list);
            mViewSortType.setSortTypeAction(info -> onSortTypeSelected(info));
        } else {
            hideLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Besides stopping the spinner, this hides the class row and resets it to an empty list.
        // It is also the path for a tab with no classes.
        mLayoutRefresh.setRefreshing(false);
        mViewSortType.setVisibility(View.GONE);
        mViewSortType.setDatas(new ArrayList<>());
    }

    /**
     * 更新显示分类
     */
    @Override
    public void showClass(String classId) {
        // An empty id leaves the current selection as it is.
        if (!TextUtils.isEmpty(classId)) {
            mViewSortType.setSelectedId(classId);
        }
    }

    @Override
    public void onClassSelected(String classId) {
        if (mLayoutRefresh != null) {
            // The spinner is stopped again in onDataLoaded or hideLoading.
            mLayoutRefresh.setRefreshing(true);
        }
    }

    public void scrollToTop() {
        // Any exception from the scroll is caught and printed, so a failed scroll does not break
        // the load callback that calls it.
        try {
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notifyAdapterChanged() {
        if (gameHubAdapter != null) {
            gameHubAdapter.scheduleStartMarquee();
        }
    }

    public void pauseAdapter() {
        if (gameHubAdapter != null) {
            gameHubAdapter.scheduleStopMarquee();
        }
    }
}
