/*
 * Shows a list of app entries in a RecyclerView through BaseListFragment, with rows drawn by
 * NewGameListAdapter in its TYPE_BT_NEW mode and data from an AppListPage presenter. Each first or
 * refreshed page scrolls the list back to the top after a short delay, and every loaded page with
 * a positive timestamp passes it to the adapter. Tapping a row opens its detail by id and name and
 * logs a click event. An empty list shows a status view whose click refreshes the list.
 * EmptyStateHelper holds the fragment only through a SoftReference and reaches its recyclerView,
 * listener and listHelper through static accessors.
 */
package com.brivivia.android.ui.fragment;

import app.popup.StatusViewHelper;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.AppListPage;
import app.util2.ActivityNavigator;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.NewGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import stats.Analytics;
import stats.StatisticsAgent;

import listing.BaseEmptyView;

import paging.PageResult;

/**
 * 首页的BT新品
 */
public class HomeMainBtNewListFragment extends BaseListFragment<AppListPage, AppInfo>
        implements AppListPage.AppListView {

    public HomeMainBtNewListFragment() {
    }

    public static HomeMainBtNewListFragment newInstance() {
        return new HomeMainBtNewListFragment();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        NewGameListAdapter adapter = new NewGameListAdapter();
        adapter.setListType(NewGameListAdapter.TYPE_BT_NEW);
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new EmptyStateHelper(this);
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        if (item != null) {
            // A null item is ignored, so neither the detail screen nor the event is triggered.
            ActivityNavigator.openGameDetailByName(item.getAppId(), item.getAppName());
            HashMap<String, String> map = new HashMap<>();
            map.put("appID", item.getAppId());
            map.put("appName", item.getAppName());
            StatisticsAgent.onEvent("NEW_ACTION_CLICK_HOMEMAIN_BTNEW_ITEM_GAMEDETAIL", map);
        }
    }

    @Override
    public AppListPage createPresenter() {
        return new AppListPage(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the fragment is shown again the list reloads and the open event is logged;
            // hiding does nothing here.
            listHelper.refresh();
            Analytics.onEvent("OPEN_NEW_GAME");
        }
    }

    /**
     * 数据加载
     */
    @Override
    public void onDataLoaded(PageResult<AppInfo> result, boolean hasMore) {
        super.onDataLoaded(result, hasMore);
        // The scroll to the top runs whenever at least one item is counted. The 300 ms delay lets
        // the list lay out first.
        if (adapter.getItemCount() > 0) {
            // 数据刷新或加载完成后，需要将列表定位到顶部
            if (recyclerView != null) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 在UI线程上执行
                        getScrollTargetView(HomeMainBtNewListFragment.this)
                                .scrollToPosition(0);
                    }
                }, 300);
            }
        }
        // A timestamp of zero or less is skipped, so the adapter keeps the last positive value it
        // was given.
        if (result != null && result.getTimestamp() > 0) {
            if (adapter != null && adapter instanceof NewGameListAdapter) {
                ((NewGameListAdapter) adapter).setTimestamp(result.getTimestamp());
            }
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> result, boolean hasMore) {
        super.onMoreDataLoaded(result, hasMore);
        // Appended pages update the timestamp the same way but do not scroll, so the reader's
        // position is kept.
        if (result != null && result.getTimestamp() > 0) {
            if (adapter != null && adapter instanceof NewGameListAdapter) {
                ((NewGameListAdapter) adapter).setTimestamp(result.getTimestamp());
            }
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Goes straight to the presenter, while the empty view click and onHiddenChanged refresh
        // through listHelper.
        presenter.refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static class EmptyStateHelper extends BaseEmptyView<AppInfo> {
        public final SoftReference<HomeMainBtNewListFragment> fragmentRefHolder;

        public EmptyStateHelper(HomeMainBtNewListFragment fragment) {
            // The recycler view and listener are read from the fragment at construction, so it
            // must already hold them when this helper is created.
            super(getListRecyclerView(fragment), getDataOpListener(fragment));
            fragmentRefHolder = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            return StatusViewHelper.ViewBuilder.forType(2)
                    .setText(getEmptyTip())
                    .setPaddingDp(20)
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If the fragment has been reclaimed, the click does nothing.
                            HomeMainBtNewListFragment fragment = fragmentRefHolder.get();
                            if (fragment == null) {
                                return;
                            }
                            getListHelper(fragment).refresh();
                        }
                    }).build();
        }

        public static SoftReference getFragmentRef(EmptyStateHelper helper) {
            return helper.fragmentRefHolder;
        }
    }

    public RecyclerView findRecyclerView() {
        // Returns the recycler view, or null while the fragment has none.
        return recyclerView != null ? recyclerView : null;
    }

    public static ListDataOps getListHelper(HomeMainBtNewListFragment fragment) {
        return fragment.listHelper;
    }

    public static ListDataOps.DataOpListener getDataOpListener(HomeMainBtNewListFragment fragment) {
        return fragment.listener;
    }

    public static RecyclerView getScrollTargetView(HomeMainBtNewListFragment fragment) {
        return fragment.recyclerView;
    }

    public static RecyclerView getListRecyclerView(HomeMainBtNewListFragment fragment) {
        return fragment.recyclerView;
    }
}
