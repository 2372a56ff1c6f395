package com.brivivia.sdk.ui.widget.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds a {@link LoadMoreAdapter} around a list adapter and sets it on a RecyclerView.
 */
public class LoadMoreAdapterBuilder {

    private final RecyclerView.Adapter adapter;
    private boolean grid;
    private int spanCount = 1;
    private LoadMoreAdapter.OnLoadMoreListener listener;
    private View loadMoreView;
    private boolean loadMoreEnabled = true;

    private LoadMoreAdapterBuilder(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public static LoadMoreAdapterBuilder of(RecyclerView.Adapter adapter) {
        return new LoadMoreAdapterBuilder(adapter);
    }

    /** grid: the list's own grid layout gets full-width rows for the header, footer and load-more row. */
    public LoadMoreAdapterBuilder setLayoutStyle(boolean grid, int spanCount) {
        this.grid = grid;
        this.spanCount = spanCount;
        return this;
    }

    public LoadMoreAdapterBuilder setLoadListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    /** A view added below the items (null for none). */
    public LoadMoreAdapterBuilder setLoadMoreView(View view) {
        this.loadMoreView = view;
        return this;
    }

    public LoadMoreAdapterBuilder setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        return this;
    }

    public LoadMoreAdapter build(RecyclerView recyclerView) {
        LoadMoreAdapter wrapper = new LoadMoreAdapter(adapter);
        wrapper.setLoadMoreListener(listener);
        wrapper.setLoadMoreEnabled(loadMoreEnabled);
        if (loadMoreView != null) {
            wrapper.addFooterView(loadMoreView);
        }
        if (grid && spanCount > 1) {
            wrapper.setSpanCount(recyclerView, spanCount);
        }
        recyclerView.setAdapter(wrapper);
        return wrapper;
    }
}
