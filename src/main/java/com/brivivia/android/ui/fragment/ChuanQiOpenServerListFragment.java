/*
 * Lists game servers for one server type passed in the fragment arguments. Each finished load
 * marks the data as loaded and sends the presenter's end time to the host when it is a
 * ChuanQiOpenServerActivity. A first-page load also sends the start time, but only for type 0. The
 * loaded flag lets a tab that becomes visible before any data arrived trigger one refresh.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.ChuanQiOpenServerActivity;
import com.brivivia.android.ui.adapter.ChuanQiGameServerListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.common.entity.AppInfo;

import app.util2.ActivityNavigator;

import app.presenter.AppListPresenter3;

import listing.BaseEmptyView;

import paging.PageResult;

/**
 * 开服列表页面
 *
 */
public class ChuanQiOpenServerListFragment extends BaseListFragment<AppListPresenter3, AppInfo> {

    /**
     * The same object createPresenter hands to the base class, kept typed here so getEndTime and
     * getStartTime can be read after loads.
     */
    public AppListPresenter3 serverPresenter;
    /**
     * Set by both first-page and further-page loads and never cleared, so once anything has
     * loaded, becoming visible no longer refreshes.
     */
    public boolean dataLoaded = false;
    public int serverType = 0;

    public static ChuanQiOpenServerListFragment newInstance(int serverType) {
        ChuanQiOpenServerListFragment fragment = new ChuanQiOpenServerListFragment();
        Bundle args = new Bundle();
        args.putInt("key_server_type", serverType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> result, boolean hasMore) {
        super.onDataLoaded(result, hasMore);
        dataLoaded = true;
        updateServerList();
        notifyOpenDate();
    }

    public final void updateServerList() {
        if (getActivity() instanceof ChuanQiOpenServerActivity) {
            ((ChuanQiOpenServerActivity) getActivity()).updateEndTime(serverPresenter.getEndTime());
        }
    }

    /**
     * 通知开服日期（仅当 serverType 为 0 时）
     */
    public final void notifyOpenDate() {
        String startTime = serverPresenter.getStartTime();
        // Only type 0 reports an open date; other types return after reading the start time and
        // leave the activity's date unchanged.
        if (serverType != 0) {
            return;
        }
        if (getActivity() instanceof ChuanQiOpenServerActivity) {
            ((ChuanQiOpenServerActivity) getActivity()).updateOpenDate(startTime);
        }
    }

    @Override
    public void initArguments() {
        // Reads the value newInstance stored; a missing key yields 0, the same as the field's
        // default.
        serverType = getArguments().getInt("key_server_type");
    }

    @Override
    public AppListPresenter3 createPresenter() {
        // serverType is passed into the presenter here, so it must already hold the argument
        // value; if initArguments has not run yet, the presenter gets 0.
        serverPresenter = new AppListPresenter3(this, serverType, 1);
        return serverPresenter;
    }

    @Override
    public int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        BaseEmptyView<AppInfo> emptyHeader = new BaseEmptyView<>(recyclerView, listener);
        if (getActivity() != null) {
            emptyHeader.setBackgroundColor(getResources().getColor(R.color.ppx_view_transparent));
        }
        // The empty header takes the visibility hint once, when it is created.
        emptyHeader.setUserVisible(getUserVisibleHint());
        return emptyHeader;
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new ChuanQiGameServerListAdapter();
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // listHelper is null if the hint arrives before the list is set up, and then no
            // refresh is made here.
            if (listHelper != null && !dataLoaded) {
                listHelper.refresh();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            refreshLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.app_chuanqi_bg));
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> result, boolean hasMore) {
        // Further pages update only the end time; the open date is sent from onDataLoaded alone.
        super.onMoreDataLoaded(result, hasMore);
        dataLoaded = true;
        updateServerList();
    }
}
