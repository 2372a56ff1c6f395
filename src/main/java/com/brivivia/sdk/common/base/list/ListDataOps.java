package com.brivivia.sdk.common.base.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.hepler.OnDataOpListenerWrapper;
import com.brivivia.sdk.ui.widget.recyclerview.LoadMoreAdapter;
import com.brivivia.sdk.ui.widget.recyclerview.LoadMoreAdapterBuilder;

import java.util.List;

import app.popup.StatusViewHelper;
import paging.PageResult;

/**
 * Shows a paged list in a RecyclerView: puts the adapter (with the header, footer and load-more
 * row of its {@link ListHeaderFactory}) on the list, and shows the loading, empty and error views
 * in the list's place. Pull-to-refresh, the load-more row and item taps go to the
 * {@link DataOpListener}. Right after it is made it asks the listener for the first page.
 */
public class ListDataOps<M> {

    /** What the list asks of its owner. */
    public interface DataOpListener<M> {
        void onRefresh();

        /** @param count items shown now */
        void onLoadMore(int count);

        void onItemClick(int position, M item);
    }

    public interface LoadListener<M> extends DataOpListener<M> {
    }

    /**
     * Views and settings of one list: header above the items, views shown instead of an empty or
     * failed list, footer, layout.
     */
    public interface ListHeaderFactory {
        View getHeaderView();

        View getEmptyView();

        View getErrorView();

        View getFooterView();

        RecyclerView.LayoutManager getLayoutManager();

        boolean isLoadMoreEnabled();

        boolean isPullRefreshEnabled();

        boolean isHeaderVisible();

        int getBackgroundColor();

        void setBackgroundColor(int color);

        void setHeaderVisible(boolean visible);
    }

    public interface HeaderFactory extends ListHeaderFactory {
    }

    public interface ViewHelper extends ListHeaderFactory {
    }

    public final RecyclerView recyclerView;
    public final BaseRecyclerAdapter<M, ?> adapter;
    public final SwipeRefreshLayout refreshLayout;
    public final ListHeaderFactory config;
    public DataOpListener<M> listener;
    public LoadMoreAdapter loadMoreAdapter;
    public StatusViewHelper statusHelper;
    /** The empty view shown as a row below the header while the list has no items. */
    private View emptyFooter;

    public ListDataOps(RecyclerView recyclerView, BaseRecyclerAdapter<M, ?> adapter, DataOpListener<M> listener,
                       SwipeRefreshLayout refreshLayout, ListHeaderFactory config) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.listener = listener;
        this.refreshLayout = refreshLayout;
        this.config = config;
        if (recyclerView == null || adapter == null) {
            return;
        }
        OnDataOpListenerWrapper<M> wrapper = new OnDataOpListenerWrapper<>(adapter, listener);
        RecyclerView.LayoutManager layoutManager = config != null ? config.getLayoutManager() : null;
        recyclerView.setLayoutManager(layoutManager != null ? layoutManager
                : new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext()));
        if (config != null && config.getBackgroundColor() != 0) {
            recyclerView.setBackgroundColor(config.getBackgroundColor());
        }
        adapter.setOnItemClickListener(wrapper);
        loadMoreAdapter = LoadMoreAdapterBuilder.of(adapter)
                .setLoadListener(wrapper)
                .setLoadMoreEnabled(config == null || config.isLoadMoreEnabled())
                .build(recyclerView);
        if (config instanceof listing.BaseEmptyView) {
            loadMoreAdapter.endText = ((listing.BaseEmptyView<?>) config).getPlaceholderText();
        }
        if (config != null) {
            if (config.isHeaderVisible()) {
                loadMoreAdapter.addHeaderView(config.getHeaderView());
            }
            loadMoreAdapter.addFooterView(config.getFooterView());
        }
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(wrapper);
            refreshLayout.setEnabled(config == null || config.isPullRefreshEnabled());
        }
        statusHelper = new StatusViewHelper(refreshLayout != null ? refreshLayout : recyclerView);
        if (config instanceof listing.BaseEmptyView) {
            setUserVisible(((listing.BaseEmptyView<?>) config).userVisible);
        }
        if (listener != null) {
            // After construction, so the owner has stored this object when the load starts.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (ListDataOps.this.listener != null) {
                        ListDataOps.this.listener.onRefresh();
                    }
                }
            });
        }
    }

    /** Loads the list again from its first page (asks the owner, as a pull-to-refresh does). */
    public void refresh() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /**
     * A first load started: an empty list shows the busy view, the helper's type 0 with its spinner (its type 1, the
     * picture with the empty word, is the empty view), unless its views turned it off.
     */
    public void showLoading() {
        if (config instanceof listing.BaseEmptyView && !((listing.BaseEmptyView<?>) config).showLoadingView) {
            return;
        }
        if (statusHelper != null && adapter.getItemCount() == 0) {
            statusHelper.showEmpty();
        }
    }

    /** A first page: replaces the items; no items shows the empty view (below the header, if the list has one). */
    public void showData(PageResult<M> data, boolean hasMore) {
        stopRefreshing();
        List<M> list = data != null ? data.getList() : null;
        adapter.setDatas(list);
        if (emptyFooter != null) {
            loadMoreAdapter.footers.remove(emptyFooter);
            emptyFooter = null;
            loadMoreAdapter.notifyDataSetChanged();
        }
        if (statusHelper != null) {
            if (adapter.getItemCount() == 0 && loadMoreAdapter != null && !loadMoreAdapter.headers.isEmpty()) {
                statusHelper.dismiss();
                emptyFooter = config.getEmptyView();
                loadMoreAdapter.addFooterView(emptyFooter);
            } else if (adapter.getItemCount() == 0) {
                View empty = config != null ? config.getEmptyView() : null;
                // Without an empty view of its own the list shows the helper's picture with the empty word (type 1).
                statusHelper.showEmptyView(empty != null ? empty : StatusViewHelper.ViewBuilder.forType(1).build());
            } else {
                statusHelper.dismiss();
            }
        }
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setCanLoadMore(hasMore && adapter.getItemCount() > 0);
        }
    }

    /** A next page: appends its items. */
    public void appendData(PageResult<M> data, boolean hasMore) {
        stopRefreshing();
        if (data != null) {
            adapter.addDatas(data.getList());
        }
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setCanLoadMore(hasMore);
        }
    }

    /** No page follows the last one shown: the load-more row shows the end. */
    public void showLoadMoreFailed() {
        stopRefreshing();
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setCanLoadMore(false);
        }
    }

    /**
     * A page failed: a failed next page offers a retry in the load-more row; a failed first page
     * over an empty list shows the error view (a list without views shows the helper's, whose tap loads it again).
     */
    public void showLoadError(int loadType) {
        stopRefreshing();
        if (loadType == ListPresenter.LOAD_MORE) {
            if (loadMoreAdapter != null) {
                loadMoreAdapter.setLoadFailed();
            }
        } else if (statusHelper != null && adapter.getItemCount() == 0 && config == null) {
            statusHelper.showError(v -> refresh());
        } else if (statusHelper != null && adapter.getItemCount() == 0) {
            statusHelper.showErrorView(config.getErrorView());
        }
    }

    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /** Whether the list's page is shown to the user; a hidden list does not start loads. */
    public void setUserVisible(boolean visible) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(visible && (config == null || config.isPullRefreshEnabled()));
        }
    }

    /** Stops the callbacks to the owner. */
    public void release() {
        listener = null;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
        }
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setLoadMoreListener(null);
        }
    }
}
