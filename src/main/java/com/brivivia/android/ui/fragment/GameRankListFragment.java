/*
 * Shows a ranking whose first page arrives in two parts. showAppList first gets the top entries
 * and keeps them in topApps, then onDataLoaded puts them in front of the page and clears them.
 * rankType comes from the arguments and goes into the presenter, so initArguments has to run
 * before createPresenter. A tap on a row opens the game's detail page.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.ui2.gamehub.adapter.GameHubListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

import app.presenter.AppListPresenter;
import app.util2.ActivityNavigator;
import paging.PageResult;

/**
 * One game ranking (argument key_rank_type: 1 best-selling, 2 downloads, 4 new games) through
 * AppListPresenter (cmd 10115, rankclass). The loader hands the first page's top three apart;
 * they are put back at the head of the list.
 */
public class GameRankListFragment extends BaseListFragment<AppListPresenter, AppInfo>
        implements AppListPresenter.AppListView {

    public int rankType;

    /** The first page's top three, until the page itself arrives. */
    public List<AppInfo> topApps;

    public static GameRankListFragment newInstance(int rankType) {
        GameRankListFragment fragment = new GameRankListFragment();
        Bundle args = new Bundle();
        args.putInt("key_rank_type", rankType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        // A missing key leaves rankType at 0.
        rankType = getArguments().getInt("key_rank_type");
    }

    @Override
    public AppListPresenter createPresenter() {
        return new AppListPresenter(this, rankType);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new GameHubListAdapter(recyclerView);
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        ActivityNavigator.openGameDetailByName(appInfo.getAppId(), appInfo.getAppName());
    }

    /** A ranking has no class tabs. */
    @Override
    public void showClassList(List<ClassInfo> list) {
    }

    @Override
    public void showAppList(List<AppInfo> list) {
        topApps = list;
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> result, boolean hasMore) {
        // For example, topApps [A, B, C] and a page [D, E] become [A, B, C, D, E]. topApps is then
        // cleared, so later pages pass through unchanged. A null result keeps topApps for the next
        // call.
        if (result != null && topApps != null) {
            List<AppInfo> all = new ArrayList<>(topApps);
            if (result.getList() != null) {
                all.addAll(result.getList());
            }
            result.setList(all);
            topApps = null;
        }
        super.onDataLoaded(result, hasMore);
    }

    public void scrollToTop() {
        // Before the list view exists, recyclerView is null and the call does nothing.
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }
}
