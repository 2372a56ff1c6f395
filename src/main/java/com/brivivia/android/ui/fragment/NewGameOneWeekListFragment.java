/*
 * Shows a list of AppInfo games fetched by an AppListRequest with fixed arguments, drawn by
 * NewGameOnewWeekListAdapter on a white background. Tapping a row opens the game detail by id and
 * name and records an analytics event with the app id.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.NewGameOnewWeekListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import request.AppListRequest;

import app.util2.ActivityNavigator;

import stats.Analytics;

public class NewGameOneWeekListFragment extends BaseListFragment<AppListRequest<AppInfo>, AppInfo> {
    

    public static NewGameOneWeekListFragment newInstance() {
        return new NewGameOneWeekListFragment();
    }

    @Override
    public AppListRequest<AppInfo> createPresenter() {
        // AppInfo.class matches the list's item type; 10217 and false are passed through
        // unchanged.
        return new AppListRequest<>(this, AppInfo.class, 10217, false);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ? extends RecyclerView.ViewHolder> createAdapter() {
        return new NewGameOnewWeekListAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only delegates to the base class; this fragment adds no handling of its own when its
        // visibility changes.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        if (data != null) {
            ActivityNavigator.openGameDetailByName(data.getAppId(), data.getAppName());
            // The event is sent only for a non-null row, using that row's app id.
            Analytics.trackEvent("ACTION_CLICK_NEW_GAME_WEEK_ITEM", data.getAppId());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set after super.onViewCreated, which is where recyclerView is expected to be ready.
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
    }
}
