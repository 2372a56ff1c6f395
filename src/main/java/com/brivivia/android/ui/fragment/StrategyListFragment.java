/*
 * Lists guides (攻略) as StrategyInfo rows loaded by an AppListRequest created with 10901 and false;
 * tapping a row opens its detail screen by id.
 */
package com.brivivia.android.ui.fragment;

import androidx.annotation.Nullable;

import stats.Analytics;
import request.AppListRequest;
import app.util2.ActivityNavigator;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.StrategyListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

/**
 * 攻略
 */

public class StrategyListFragment extends BaseListFragment<AppListRequest<StrategyInfo>, StrategyInfo> {

    /**
     * Logs the open event each time the fragment becomes visible to the user, so switching back to
     * this tab counts again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Analytics.logEvent("OPEN_STRATEGY_LIST");
        }
    }

    public static StrategyListFragment newInstance() {
        return new StrategyListFragment();
    }

    @Override
    public void onItemClick(int position, StrategyInfo itemInfo) {
        // itemInfo is dereferenced without a null check, so the adapter must not report clicks
        // with a null item.
        ActivityNavigator.openStrategyDetail(itemInfo.getId());
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<StrategyInfo, ?> createAdapter() {
        return new StrategyListAdapter();
    }

    @Override
    public AppListRequest<StrategyInfo> createPresenter() {
        return new AppListRequest<>(this, StrategyInfo.class, 10901, false);

    }

}
