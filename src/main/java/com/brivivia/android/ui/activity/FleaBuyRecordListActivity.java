/*
 * Shows a paged list of flea-market purchase records through AppListRequest with request code
 * 12116, using FleaMarketRecordListAdapter(1). The view provider inflates a header that starts
 * hidden and stores it on the activity. Each load that returns at least one item makes the header
 * visible. Item clicks do nothing.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.FleaMarketRecordListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListDataOps;

import java.lang.ref.SoftReference;

import request.AppListRequest;
import listing.BaseEmptyView;

import paging.PageResult;

/**
 * 购买记录Activity
 */

public class FleaBuyRecordListActivity extends BaseListActivity<AppListRequest<GoodsInfo>, GoodsInfo> {

    /**
     * Set by FleaRecordViewProvider.getHeaderView and used by both load callbacks without a null
     * check.
     */
    public View headerView;

    @Override
    public ListDataOps.ListHeaderFactory createItemConfig() {
        return new FleaRecordViewProvider(this);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new FleaMarketRecordListAdapter(1);
    }

    @Override
    public AppListRequest<GoodsInfo> createPresenter() {
        return new AppListRequest<GoodsInfo>(this, GoodsInfo.class, 12116, false);
    }

    @Override
    public void onDataLoaded(PageResult<GoodsInfo> data, boolean hasMore) {
        super.onDataLoaded(data, hasMore);
        // This can only show the header, never hide it. A page with 3 items shows it, and a later
        // empty refresh leaves it visible.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<GoodsInfo> data, boolean hasMore) {
        super.onMoreDataLoaded(data, hasMore);
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick2(int position, GoodsInfo item) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle2("交易记录");
    }

    public static class FleaRecordViewProvider extends BaseEmptyView<GoodsInfo> {
        /**
         * The activity is held softly; once it is cleared, the base header is used instead.
         */
        public final SoftReference<FleaBuyRecordListActivity> activityRef;

        public FleaRecordViewProvider(FleaBuyRecordListActivity activity) {
            super(activity.recyclerView, activity.listener);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View getHeaderView() {
            FleaBuyRecordListActivity activity = activityRef.get();
            if (activity == null) return super.getHeaderView();
            activity.headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_flea_record, activity.recyclerView, false);
            // The header starts hidden, so an empty list shows no header until data arrives.
            activity.headerView.setVisibility(View.GONE);
            return activity.headerView;
        }

    }
}
