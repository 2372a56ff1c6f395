/*
 * Lists upcoming games (新游预约) as AppInfo rows that AppListPresenter2 loads into a
 * SubscribeListAdapter, using a shared common list layout with a white list background. Tapping a
 * row opens the full game detail screen with the source label "金刚区-新游预约" and then logs a click
 * event keyed by the app id.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import stats.Analytics;
import app.presenter.AppListPresenter2;
import app.util2.ActivityNavigator;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.SubscribeListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 新游预约
 */

public class SubscribeListFragment extends BaseListFragment<AppListPresenter2, AppInfo> implements AppListPresenter2.AppListView {

    public static SubscribeListFragment newInstance() {
        return new SubscribeListFragment();
    }

    @Override
    public int getLayoutId() {
        // Replaces the base layout with the shared common list layout; the recycler view it
        // contains is used in onViewCreated.
        return R.layout.ppx_fragment_common_list;
    }

    /**
     * Only forwards to the base class; no extra handling happens when the fragment is hidden or
     * shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // recyclerView is set up by the base class during super.onViewCreated, so the background
        // must be set after that call.
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new SubscribeListAdapter();
    }

    @Override
    public void onItemClick(int position, AppInfo itemInfo) {
        // A null item is ignored, so neither navigation nor analytics runs.
        if (itemInfo == null) {
            return;
        }
        ActivityNavigator.openGameDetailFull(itemInfo.getAppId(), itemInfo.getAppName(), 0, false, "", false,"金刚区-新游预约");
        Analytics.logEventWithParam("ACTION_CLICK_NEW_GAME_SUBSCRIBE_ITEM", itemInfo.getAppId());
    }

    @Override
    public AppListPresenter2 createPresenter() {
        return new AppListPresenter2(this);
    }

}
