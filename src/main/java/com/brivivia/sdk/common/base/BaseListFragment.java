/*
 * Fragment version of the paged list base. Once the fragment's view exists, initViews finds the
 * RecyclerView and SwipeRefreshLayout in it and gets the adapter from the subclass. It then builds
 * a RecyclerListController with the hosting activity as context. Presenter callbacks for loading,
 * paging and errors are passed to that controller. The controller's status views come from
 * StatusViewHelper, using the list style and the subclass's texts.
 */
package com.brivivia.sdk.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.popup.RecyclerListController;
import app.popup.StatusViewHelper;

import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import app.price.ActivityUtils;
import app.price.AppResources;

import paging.PageResult;

/**
 * 列表Fragment基类
 */

public abstract class BaseListFragment<P extends PagedPresenter, M> extends BaseMvpFragment<P> implements PagedPresenter.PagedView<M>, RecyclerListController.ListHost {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter adapter;

    public RecyclerListController<M> pageController;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up here because the fragment's view hierarchy exists only from this
        // point. pageController stays null until then, which is why the callbacks below check for
        // null.
        initViews(view);

    }


    public void initViews(View view) {
        recyclerView = view.findViewById(AppResources.ViewIds.recycler_view);
        refreshLayout = view.findViewById(AppResources.ViewIds.refresh_layout);
        // The refresh layout loses its background when ActivityUtils.useListBackground returns
        // false; a missing refresh layout is skipped.
        if (refreshLayout != null && !ActivityUtils.useListBackground()) {
            refreshLayout.setBackground(null);
        }
        adapter = createAdapter();
        int style = getListStyle();
        // getActivity() supplies the context, so this must run while the fragment is attached to
        // an activity.
        pageController = new RecyclerListController<>(getActivity(), this, this, presenter, recyclerView, adapter, refreshLayout, style)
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

    public int getPageSize() {
        // The page size comes from the controller's static setting, not from this fragment.
        return RecyclerListController.getPageSize();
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
        // The default of -1 is passed both to the controller and to every status-view builder.
        return -1;
    }

    public String getLoadingText() {
        return null;
    }


    public abstract BaseRecyclerAdapter createAdapter();


}
