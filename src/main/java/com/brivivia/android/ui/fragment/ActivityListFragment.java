/*
 * Shows the promotional activity list as a paged list backed by BannerListPresenter and
 * PreferentialActivitiesListAdapter. It logs an analytics event whenever the page is reported
 * visible.
 */
package com.brivivia.android.ui.fragment;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.ui.adapter.PreferentialActivitiesListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import stats.Analytics;

import app.presenter.BannerListPresenter;

/**
 * @desc 优惠活动页
 */
public class ActivityListFragment extends BaseListFragment<BannerListPresenter, BannerInfo> implements BannerListPresenter.BannerListView {

    public static ActivityListFragment newInstance() {
        return new ActivityListFragment();
    }

    @Override
    public BannerListPresenter createPresenter() {
        return new BannerListPresenter(this);
    }

    @Override
    public void onItemClick(int position, BannerInfo data) {

    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<BannerInfo, ?> createAdapter() {
        return new PreferentialActivitiesListAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Logged on every visible notification, not just the first, so each return to the page
        // counts again.
        if (isVisibleToUser) {
            Analytics.onEvent("OPEN_ACTIVITY_LIST");
        }
    }

}
