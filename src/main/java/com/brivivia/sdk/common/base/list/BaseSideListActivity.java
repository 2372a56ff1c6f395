/*
 * A side-panel list screen that connects a paging presenter to a list helper: the helper's refresh
 * and load-more requests go to the presenter, and the presenter's results come back through the
 * ListDataView callbacks to the helper. The adapter and helper are built in onCreate and released
 * in onDestroy.
 */
package com.brivivia.sdk.common.base.list;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.BaseSideTitleActivity;

import app.price.AppResources;
import paging.PageResult;

/**
 * List screen of the side panel: the list of {@link BaseListActivity} under the side title bar.
 * Paging is done by a ListPresenter and list display by ListDataOps.
 */
public abstract class BaseSideListActivity<P extends ListPresenter<?, M>, M> extends BaseSideTitleActivity<P>
        implements ListPresenter.ListDataView<M>, ListDataOps.DataOpListener<M> {

    public BaseRecyclerAdapter<M, ?> adapter;

    public ListDataOps<M> listHelper;

    @Override
    public int getSideLayoutId() {
        return AppResources.Layouts.sideList;
    }

    public abstract BaseRecyclerAdapter<M, ?> createAdapter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate has to run first so the side layout is in place before the views are
        // looked up.
        super.onCreate(savedInstanceState);
        adapter = createAdapter();
        // The adapter is created first because the helper is constructed around it.
        listHelper = new ListDataOps<>(findViewById(AppResources.Ids.recyclerView), adapter, this,
                findViewById(AppResources.Ids.refreshLayout), null);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore(int count) {
        presenter.loadMore(count);
    }

    /**
     * Empty, so taps do nothing unless a subclass overrides this.
     */
    @Override
    public void onItemClick(int position, M item) {
    }

    @Override
    public void onLoadStart() {
        // Each presenter callback checks for the helper, so a result that arrives before onCreate
        // has built it is ignored instead of crashing.
        if (listHelper != null) {
            listHelper.showLoading();
        }
    }

    @Override
    public void onDataLoaded(PageResult<M> data, boolean hasMore) {
        if (listHelper != null) {
            listHelper.showData(data, hasMore);
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<M> data, boolean hasMore) {
        if (listHelper != null) {
            listHelper.appendData(data, hasMore);
        }
    }

    @Override
    public void onNoMoreData() {
        if (listHelper != null) {
            listHelper.showLoadMoreFailed();
        }
    }

    @Override
    public void onLoadError(int loadType) {
        if (listHelper != null) {
            listHelper.showLoadError(loadType);
        }
    }

    @Override
    public void onDestroy() {
        if (listHelper != null) {
            // The helper is released before super.onDestroy, which is where the presenter's own
            // onDestroy runs.
            listHelper.release();
        }
        super.onDestroy();
    }
}
