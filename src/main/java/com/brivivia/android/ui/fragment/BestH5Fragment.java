/*
 * Shows the featured H5 game list. FilteredAppListPresenter loads apps and categories, and a
 * category strip on top switches the category. A header built by PlayingHeaderHolder lists the
 * apps delivered through onAppListLoaded. createItemConfig stores the holder so those updates can
 * reach it; updates arriving earlier are dropped. Becoming visible logs an analytics event.
 */
package com.brivivia.android.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.ui.adapter.BestGameListAdapter;
import com.brivivia.android.ui.adapter.H5GamePlayingListAdapter;
import com.brivivia.android.ui.widget.container.SortTypeListVView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import app.util2.ActivityNavigator;

import stats.Analytics;

import app.presenter.FilteredAppListPresenter;

import listing.BaseEmptyView;

/**
 * @desc 精选H5
 */
public class BestH5Fragment extends BaseListFragment<FilteredAppListPresenter, AppInfo> implements FilteredAppListPresenter.ClassAppListView {

    @BindView(R.id.view_sort_type)
    public SortTypeListVView mViewSortType;

    /**
     * Null until createItemConfig runs.
     */
    public PlayingHeaderHolder headerHolder = null;

    public static BestH5Fragment newInstance() {
        return new BestH5Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sort_ranking;
    }

    @Override
    public FilteredAppListPresenter createPresenter() {
        // Same presenter as BestDiscountFragment, but constructed with 2 instead of 0.
        return new FilteredAppListPresenter(this, 2);
    }

    @Override
    public void onAppListLoaded(List<AppInfo> appInfoList) {
        if (this.headerHolder != null) {
            this.headerHolder.updateHeader(appInfoList);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView.setBackgroundColor(getResources().getColor(R.color.ppx_view_white));
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        if (data != null) {
            ActivityNavigator.openGameDetailByName(data.getAppId(), data.getAppName());
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // The adapter flags differ from BestDiscountFragment, which passes false plus an extra
        // true.
        return new BestGameListAdapter(recyclerView, this, true);
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        // Kept in the field so onAppListLoaded can reach the header later.
        headerHolder = new PlayingHeaderHolder(this.recyclerView, this.listener);
        return headerHolder;
    }

    public void filterByKeyword(String keyword) {
        this.presenter.setKeyword(keyword);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Analytics.onEvent("OPEN_GAME_TAB_H5");
        }
    }

    @Override
    public void onClassListLoaded(List<ClassInfo> classInfoList) {
        // Same as BestDiscountFragment: inserts "精选" with id "0" at the front of the given list,
        // then shows and wires the strip.
        if (classInfoList != null) {
            ClassInfo allClass = new ClassInfo();
            allClass.setClassId("0");
            allClass.setClassName("精选");
            classInfoList.add(0, allClass);
            this.mViewSortType.setVisibility(View.VISIBLE);
            this.mViewSortType.setDatas(classInfoList);
            this.mViewSortType.setSortTypeAction(classInfo -> onSortTypeSelected(classInfo));
        }
    }

    private void onSortTypeSelected(ClassInfo classInfo) {
        this.presenter.setCategory(classInfo.getClassId());
    }

    /**
     * Owns the list header, which holds its own vertical list of apps whose contents are replaced
     * on each update.
     */
    public static class PlayingHeaderHolder extends BaseEmptyView<AppInfo> {
        public View headerContent;
        public H5GamePlayingListAdapter playingAdapter;

        public PlayingHeaderHolder(RecyclerView view, ListDataOps.DataOpListener<AppInfo> dataSource) {
            super(view, dataSource);
        }

        @Override
        public View createHeaderView() {
            // Uses recyclerView only for layout parameters and passes false, so inflate does not
            // attach the header.
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.app_view_header_home_game_h5, recyclerView, false);
            // The content view and the playing adapter are kept for updateHeader, so updateHeader
            // must run only after this method.
            this.headerContent = headerView.findViewById(R.id.layout_header_content);
            ((RecyclerView) headerView.findViewById(R.id.recycler_view_playing)).setLayoutManager(new LinearLayoutManager(getContext()));
            ((RecyclerView) headerView.findViewById(R.id.recycler_view_playing))
                    .setAdapter(this.playingAdapter = new H5GamePlayingListAdapter());
            return headerView;
        }

        @SuppressLint("NotifyDataSetChanged")
        public void updateHeader(List<AppInfo> appInfoList) {
            // A non-empty list replaces the whole content; null or empty hides the header content
            // instead of showing an empty list.
            if (appInfoList != null && appInfoList.size() != 0) {
                this.headerContent.setVisibility(View.VISIBLE);
                this.playingAdapter.clearData();
                this.playingAdapter.addAll(appInfoList);
                // A full refresh, since the adapter was cleared and refilled.
                this.playingAdapter.notifyDataSetChanged();
            } else {
                this.headerContent.setVisibility(View.GONE);
            }
        }
    }
}
