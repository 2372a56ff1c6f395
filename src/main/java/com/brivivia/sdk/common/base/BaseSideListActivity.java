/*
 * Side-panel list screen that wires a RecyclerView, a SwipeRefreshLayout and a subclass-made
 * adapter into a RecyclerListController, then forwards each PagedPresenter.PagedView callback to
 * that controller. onCreate lets the title-bar parent finish first and only then builds the
 * controller. pageHelper is therefore null until initView ends, and each callback checks it for
 * null and does nothing before then. The activity itself is handed to the controller as ListHost,
 * so subclasses change the list by overriding hooks such as isAutoLoadData, getHeaderView or the
 * status-view builders.
 */
package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseRecyclerAdapter;

import paging.PageResult;
import app.popup.RecyclerListController;
import app.popup.StatusViewHelper;
import app.price.AppResources;

public abstract class BaseSideListActivity<P extends PagedPresenter, M> extends BaseSideTitleActivity<P> implements PagedPresenter.PagedView<M>, RecyclerListController.ListHost {

    public RecyclerView recyclerView;

    public SwipeRefreshLayout refreshLayout;

    public BaseRecyclerAdapter adapter;

    public RecyclerListController<M> pageHelper;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return RecyclerListController.createLinearManager(true);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Subclasses may override this, but the controller needs the two looked-up views and
     * createAdapter's result. pageHelper keeps whatever checkEmptyState returns on the new
     * controller.
     */
    public void initView() {
        recyclerView = findViewById(AppResources.Ids.recyclerView);
        refreshLayout = findViewById(AppResources.Ids.refreshLayout);
        adapter = createAdapter();
        // The activity is passed in three parameter slots, together with the presenter field
        // inherited from the parent class.
        pageHelper = new RecyclerListController<>(this, this, this, presenter, recyclerView, adapter, refreshLayout)
                .checkEmptyState();
    }


    @Override
    public boolean isAutoLoadData() {
        return true;
    }

    @Override
    public boolean isGridLayout() {
        return false;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public View getHeaderView() {
        return null;
    }


    @Override
    public View getFooterView() {
        return null;
    }

    @Override
    public void onItemClick(int position, M model) {

    }

    @Override
    public int getSpanCount() {
        return 20;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }


    @Override
    public View getEmptyView() {
        // A new view is built on each call. Its text comes from getLoadingText, which is null
        // unless a subclass overrides it.
        return StatusViewHelper.ViewBuilder
                .forType(0)
                .setText(getLoadingText())
                .build();
    }


    public String getLoadingText() {
        return null;
    }


    @Override
    public View getErrorView() {
        // The retry click calls loadIfEmpty on the controller instead of forcing a reload.
        return StatusViewHelper.ViewBuilder
                .forType(2)
                .setText(getErrorText())
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageHelper.loadIfEmpty();
                    }
                })
                .build();
    }

    public String getErrorText() {
        return null;
    }

    /**
     * Unlike the other status views, this one is given recyclerView as parent, and that field is
     * null until initView has run.
     */
    public View getNoDataView() {
        return StatusViewHelper.ViewBuilder
                .forType(1)
                .setParent(recyclerView)
                .setText(getNoDataText())
                .build();
    }

    public String getNoDataText() {
        return null;
    }

    /**
     * 需要子类实现创建Adapter
     */
    public abstract BaseRecyclerAdapter createAdapter();

    @Override
    public void onDataLoaded(PageResult<M> data, boolean hasMore) {
        // hasMore arrives from PagedPresenter as state == 0 and is negated here, so the controller
        // gets true when the result's state is not 0, e.g. state 1 gives true.
        if (pageHelper != null) {
            // A first page (into the empty list) or a later one: it goes below what is shown.
            pageHelper.onLoadMoreSuccess(data, !hasMore);
        }
    }

    @Override
    public void onNoMoreData() {
        if (pageHelper != null) {
            // The presenter sends no-more-data when a load-more fetch returns null, and that case
            // is routed to the controller's refresh-error handler.
            pageHelper.onRefreshError();
        }
    }

    @Override
    public void onLoadError(int loadType) {
        if (pageHelper != null) {
            pageHelper.onLoadError(loadType);
        }
    }

    @Override
    public void onLoadStart() {
        if (pageHelper != null) {
            // The presenter sends this only for loads of type 1, before the fetch starts. Its
            // loading flag stays set until the result message follows.
            pageHelper.showEmpty();
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<M> data, boolean hasMore) {
        if (pageHelper != null) {
            // The pull-to-refresh reload brings the first page again: it replaces the list.
            pageHelper.onRefreshSuccess(data, !hasMore);
        }
    }

    @Override
    public int getSideLayoutId() {
        return AppResources.Layouts.sideList;
    }
}
