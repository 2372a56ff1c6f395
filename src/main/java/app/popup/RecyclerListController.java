/*
 * Drives a paged RecyclerView screen. The constructor takes layout, header, footer and load-more
 * settings from a ListHost, wraps the caller's adapter in a LoadMoreAdapter and wires
 * swipe-refresh and a status view. Scroll-to-end and swipe gestures ask the PagedPresenter for
 * data, and its results come back through the onRefresh, onLoadMore and onLoadError methods. Those
 * methods replace or append adapter data and reset the status, refresh and load-more state held in
 * the shared fields.
 */
package app.popup;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.PagedPresenter;
import com.brivivia.sdk.ui.widget.recyclerview.LoadMoreAdapter;
import com.brivivia.sdk.ui.widget.recyclerview.LoadMoreAdapterBuilder;

import toast.ToastUtils;
import app.context.SdkContext;
import paging.PageResult;
import app.price.AppResources;

public class RecyclerListController<M> {

    public Activity activity;
    public ListHost host;
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter adapter;
    public LoadMoreAdapter loadMoreAdapter;
    /**
     * Created only when the constructor's null checks pass; while it is null, onLoadError and
     * showEmpty do nothing.
     */
    public StatusViewHelper stateManager;
    public SwipeRefreshLayout refreshLayout;

    public PagedPresenter.PagedView loadListener;
    /**
     * requestLoad receives 1 when the adapter holds no data and 2 otherwise, both in loadIfEmpty
     * and in the load-more listener.
     */
    public PagedPresenter pager;

    /**
     * The span lookup reads the RecyclerView's adapter on every query, so one must be attached
     * before layout. View types -2 and -3 fill the row and others take one cell: with spanCount 3,
     * a type -2 item spans 3 and a normal item spans 1. Returns null for a null recyclerView.
     */
    public static RecyclerView.LayoutManager createGridManager(final RecyclerView recyclerView, final int spanCount) {
        if (recyclerView != null) {
            GridLayoutManager layoutManager = new GridLayoutManager(SdkContext.getAppContext(), spanCount);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    int type = adapter.getItemViewType(position);
                    return type == -2 || type == -3 ? spanCount : 1;
                }
            });
            return layoutManager;
        }
        return null;
    }

    public static RecyclerView.LayoutManager createLinearManager(boolean isVerical) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(SdkContext.getAppContext());
        layoutManager.setOrientation(isVerical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
        return layoutManager;
    }

    public RecyclerListController(Activity activity, PagedPresenter.PagedView listener, ListHost host, PagedPresenter pager, RecyclerView recyclerView, BaseRecyclerAdapter adapter, SwipeRefreshLayout refreshLayout) {
        this(activity, listener, host, pager, recyclerView, adapter, refreshLayout, -1);
    }

    /**
     * Beyond storing fields, nothing is set up unless activity, host, listener, pager and
     * recyclerView are all non-null.
     */
    public RecyclerListController(Activity activity, PagedPresenter.PagedView listener, ListHost host, PagedPresenter pager, RecyclerView recyclerView, BaseRecyclerAdapter adapter, SwipeRefreshLayout refreshLayout, int bgColor) {
        this.activity = activity;
        this.loadListener = listener;
        this.host = host;
        this.pager = pager;
        this.recyclerView = recyclerView;
        if (activity != null && host != null && listener != null && pager != null && recyclerView != null) {
            recyclerView.setHasFixedSize(true);
            applyLayout(this.host.getLayoutManager(), this.host.getItemDecoration());
            // bindLoadMore must come before addFooter and addHeader, which silently skip while
            // loadMoreAdapter is null.
            bindLoadMore(adapter);
            bindRefreshLayout(refreshLayout);
            addFooter(this.host.getFooterView());
            addHeader(this.host.getHeaderView());
            stateManager = new StatusViewHelper(recyclerView, bgColor);
            // The list starts in the empty state until a load result dismisses it through
            // resetLoadState.
            stateManager.showEmpty();
        }
    }

    /**
     * Mode 1 shows the host's error view; any other mode re-enables load-more so the next scroll
     * to the end retries.
     */
    public void onLoadError(int mode) {
        if (stateManager != null) {
            if (mode == 1) {
                stateManager.showErrorView(this.host.getErrorView());
            } else {
                if (loadMoreAdapter != null) {
                    loadMoreAdapter.setCanLoadMore(true);
                }
            }
        }
    }

    /**
     * Replaces the whole list with the pull-to-refresh's first page and stops the refresh spinner.
     */
    public void onRefreshSuccess(PageResult<M> result, boolean isEnd) {
        resetLoadState(isEnd);
        addHeader(this.host.getHeaderView());
        if (adapter != null) {
            // result must be non-null whenever an adapter is bound; setDatas replaces the current
            // items.
            adapter.setDatas(result.getList());
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Leaves items, status view and load-more state untouched; only the spinner stops and a
     * failure toast appears.
     */
    public void onRefreshError() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        ToastUtils.show("刷新失败");
    }

    public void onLoadMoreSuccess(PageResult<M> result, boolean isEnd) {
        resetLoadState(isEnd);
        addHeader(this.host.getHeaderView());
        if (adapter != null) {
            // Appends after the existing items instead of replacing them as onRefreshSuccess does.
            adapter.appendDatas(result.getList());
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Requests only when the adapter reports zero items, and returns this for chaining.
     */
    public RecyclerListController loadIfEmpty() {
        if (pager != null && adapter != null && adapter.getItemCount() == 0) {
            pager.requestLoad(adapter.getDatas().isEmpty() ? 1 : 2);
        }
        return this;
    }

    public void showEmpty() {
        if (stateManager != null) {
            stateManager.showEmptyView(this.host.getEmptyView());
        }
    }

    public RecyclerListController checkEmptyState() {
        if (this.host.isAutoLoadData()) {
            loadIfEmpty();
        }
        return this;
    }

    /**
     * Swipe-refresh, disabled since bindRefreshLayout, is enabled by the first load result; isEnd
     * true stops load-more requests and false allows them again.
     */
    public final void resetLoadState(boolean isEnd) {
        if (stateManager != null) {
            stateManager.dismiss();
        }
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
        }
        if (loadMoreAdapter != null) {
            loadMoreAdapter.setCanLoadMore(!isEnd);
        }
    }

    /**
     * A null argument leaves refreshLayout null, so every later refresh step is skipped.
     */
    public void bindRefreshLayout(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            this.refreshLayout = refreshLayout;
            // 禁用下拉刷新功能
            refreshLayout.setEnabled(false);

            refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
            refreshLayout.setProgressViewOffset(false, 0, 250);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (pager != null) {
                        // A swipe calls requestMore rather than requestLoad.
                        pager.requestMore();
                    }
                }
            });
        }
    }

    /**
     * A null manager keeps the current one; each call adds the decoration again, so repeated calls
     * stack decorations.
     */
    public final void applyLayout(RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration) {
        if (recyclerView != null && activity != null) {
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
            if (itemDecoration != null) {
                recyclerView.addItemDecoration(itemDecoration);
            }
        }
    }

    public final void addFooter(View footer) {
        if (loadMoreAdapter != null && footer != null) {
            loadMoreAdapter.addFooterView(footer);
            loadMoreAdapter.getLoadMoreView().setState(1);
        }
    }

    public void addHeader(View header) {
        if (loadMoreAdapter != null && header != null) {
            loadMoreAdapter.addHeaderView(header);
        }
    }

    /**
     * Builds the wrapper from the host's grid flag, span count, load-more view and enabled flag,
     * and forwards item clicks to loadListener. With a null RecyclerView or adapter, nothing
     * changes.
     */
    public RecyclerListController bindAdapter(BaseRecyclerAdapter adapter, LoadMoreAdapter.OnLoadMoreListener loadMoreListener) {
        if (recyclerView != null && adapter != null) {
            this.adapter = adapter;
            LoadMoreAdapterBuilder builder = LoadMoreAdapterBuilder.of(adapter);
            builder.setLayoutStyle(this.host.isGridLayout(), this.host.getSpanCount());
            builder.setLoadListener(loadMoreListener);
            builder.setLoadMoreView(this.host.getLoadMoreView());
            builder.setLoadMoreEnabled(this.host.isLoadMoreEnabled());
            this.loadMoreAdapter = builder.build(recyclerView);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<M>() {
                @Override
                public void onItemClick(int pos, M data) {
                    if (loadListener != null) {
                        loadListener.onItemClick(pos, data);
                    }
                }
            });
        }
        return this;
    }

    public final void bindLoadMore(final BaseRecyclerAdapter adapter) {
        bindAdapter(adapter, new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(LoadMoreAdapter.LoadMoreHolder state) {
                if (pager != null) {
                    pager.requestLoad(adapter.getDatas().isEmpty() ? 1 : 2);
                }
            }
        });
    }

    public static int getPageSize() {
        return AppResources.LayoutRes.PAGE_SIZE;
    }

    /**
     * Layout, footer and load-more getters are read during construction; the header, empty, error
     * and auto-load getters are read again each time the matching method runs.
     */
    public static interface ListHost {

        boolean isAutoLoadData();

        View getEmptyView();

        View getErrorView();

        View getFooterView();

        View getHeaderView();

        RecyclerView.LayoutManager getLayoutManager();

        boolean isGridLayout();

        int getSpanCount();

        View getLoadMoreView();

        RecyclerView.ItemDecoration getItemDecoration();

        boolean isLoadMoreEnabled();

    }
}
