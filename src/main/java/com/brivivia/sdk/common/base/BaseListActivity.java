/*
 * Base activity for a paged list. initView finds the RecyclerView and SwipeRefreshLayout from
 * layout_header_list and asks the subclass for an adapter. It hands these, with the presenter, to
 * a RecyclerListController that drives loading and paging. The presenter's PagedView callbacks are
 * forwarded to that controller. The status views the controller requests are built by
 * StatusViewHelper from the list style and the subclass's texts.
 */
package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.popup.RecyclerListController;
import app.popup.StatusViewHelper;

import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.price.AppResources;

import paging.PageResult;

/**
 * 列表子类基类
 *
 */

public abstract class BaseListActivity<P extends PagedPresenter, M> extends BaseTitleActivity<P> implements PagedPresenter.PagedView<M>, RecyclerListController.ListHost {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter adapter;

    public RecyclerListController<M> pageController;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the content must be set so both views can be
        // found. The callbacks below check pageController for null because it exists only after
        // this call.
        initView();
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutIds.layout_header_list;
    }

    public void initView() {
        recyclerView = findViewById(AppResources.ViewIds.recycler_view);
        refreshLayout = findViewById(AppResources.ViewIds.refresh_layout);
        adapter = createAdapter();
        int style = getListStyle();
        // The activity is passed as the context, the list host and the paged view. checkEmptyState
        // returns the controller that is stored.
        pageController = new RecyclerListController<>(this, this, this, presenter, recyclerView, adapter, refreshLayout, style)
                .checkEmptyState();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public void onItemClick(int position, M model) {

    }

    @Override
    public View getFooterView() {
        return null;
    }

    @Override
    public View getLoadMoreView() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return RecyclerListController.createLinearManager(true);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void onLoadStart() {
        if (pageController != null) {
            // Shows the view built by getEmptyView, which carries the loading text.
            pageController.showEmpty();
        }
    }

    @Override
    public boolean isGridLayout() {
        return false;
    }

    @Override
    public int getSpanCount() {
        return 20;
    }

    @Override
    public void onDataLoaded(PageResult<M> data, boolean hasMore) {
        // hasMore is inverted because the controller takes a no-more flag: hasMore false passes
        // true.
        if (pageController != null) {
            // A first page (into the empty list) or a later one: it goes below what is shown.
            pageController.onLoadMoreSuccess(data, !hasMore);
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<M> data, boolean hasMore) {
        // Same inversion as above: the controller receives true when no further page exists.
        if (pageController != null) {
            // The pull-to-refresh reload brings the first page again: it replaces the list.
            pageController.onRefreshSuccess(data, !hasMore);
        }
    }

    @Override
    public void onNoMoreData() {
        if (pageController != null) {
            pageController.onRefreshError();
        }
    }

    @Override
    public void onLoadError(int loadType) {
        if (pageController != null) {
            pageController.onLoadError(loadType);
        }
    }

    @Override
    public View getErrorView() {
        return StatusViewHelper.ViewBuilder
                .forTypeWithColor(2, getListStyle())
                .setText(getErrorText())
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry: asks the controller to load again when the list has no items.
                        pageController.loadIfEmpty();
                    }
                })
                .build();
    }

    @Override
    public View getHeaderView() {
        return StatusViewHelper.ViewBuilder
                .forTypeWithColor(1, getListStyle())
                .setParent(recyclerView)
                .setText(getEmptyText())
                .build();
    }

    @Override
    public View getEmptyView() {
        return StatusViewHelper.ViewBuilder
                .forTypeWithColor(0, getListStyle())
                .setText(getLoadingText())
                .build();
    }

    @Override
    public boolean isAutoLoadData() {
        return true;
    }

    /**
     * 获取错误提示字符串
     */
    public String getErrorText() {
        return null;
    }

    /**
     * 获取空数据提示字符串
     */
    public String getEmptyText() {
        return null;
    }

    /**
     * // 列表的颜色风格
     */
    public int getListStyle() {
        // The default of -1 is passed both to the controller and to every status-view builder
        // below.
        return -1;
    }

    public String getLoadingText() {
        return null;
    }

    public abstract BaseRecyclerAdapter createAdapter();

}
