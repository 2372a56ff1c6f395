/*
 * Forwards pull-to-refresh, load-more and item-click events from a SwipeRefreshLayout, a
 * LoadMoreAdapter and a BaseRecyclerAdapter to one ListDataOps.DataOpListener, so one object can
 * be registered with all three. Listener and adapter are held only through weak references, so the
 * wrapper does not keep them reachable. Each callback reads the referents afresh and does nothing
 * once they are cleared.
 */
package com.brivivia.sdk.common.base.list.hepler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListDataOps;
import com.brivivia.sdk.ui.widget.recyclerview.LoadMoreAdapter;

import java.lang.ref.WeakReference;

public class OnDataOpListenerWrapper<M> implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreAdapter.OnLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener<M> {

    /**
     * Read on every callback, so a cleared reference turns each event into a no-op.
     */
    public final WeakReference<ListDataOps.DataOpListener<M>> listenerRef;
    public final WeakReference<BaseRecyclerAdapter<M, ?>> adapterRef;

    public OnDataOpListenerWrapper(BaseRecyclerAdapter<M, ?> recyclerAdapter, ListDataOps.DataOpListener<M> listener) {
        this.listenerRef = new WeakReference<>(listener);
        this.adapterRef = new WeakReference<>(recyclerAdapter);
    }

    @Override
    public void onLoadMore(LoadMoreAdapter.LoadMoreHolder loadMoreHolder) {
        // A null holder, or one that reports it cannot load more, ends the event here; calling
        // loadMore directly skips this check.
        if (loadMoreHolder != null && loadMoreHolder.canLoadMore()) {
            loadMore();
        }
    }

    public void loadMore() {
        ListDataOps.DataOpListener<M> listener = listenerRef.get();
        BaseRecyclerAdapter<M, ?> adapter = adapterRef.get();
        // The listener is told how many items the adapter shows, so if either is gone the request
        // is skipped.
        if (listener != null && adapter != null) {
            listener.onLoadMore(adapter.getItemCount());
        }
    }

    @Override
    public void onRefresh() {
        ListDataOps.DataOpListener<M> listener = listenerRef.get();
        if (listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void onItemClick(int position, M item) {
        ListDataOps.DataOpListener<M> listener = listenerRef.get();
        if (listener != null) {
            listener.onItemClick(position, item);
        }
    }
}
