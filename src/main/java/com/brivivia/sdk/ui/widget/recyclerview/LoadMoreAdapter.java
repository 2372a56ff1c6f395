package com.brivivia.sdk.ui.widget.recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter with header views above its items, footer views below, and a last
 * "load more" row. When that row comes into view while more can be loaded, the
 * {@link OnLoadMoreListener} is asked for the next page once; {@link #setCanLoadMore} re-arms it
 * (true) or marks the end of the list (false).
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore(LoadMoreHolder holder);
    }

    /** Row states shown by the load-more view. */
    public static final int STATE_LOADING = 0;
    public static final int STATE_END = 1;
    public static final int STATE_FAILED = 2;

    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;
    private static final int TYPE_LOAD_MORE = -3000;

    public final RecyclerView.Adapter inner;
    public final List<View> headers = new ArrayList<>();
    public final List<View> footers = new ArrayList<>();
    public OnLoadMoreListener loadMoreListener;
    public boolean loadMoreEnabled = true;
    public LoadMoreView loadMoreView;
    /** Text of the load-more row once the list has ended; null keeps the row's own. */
    public String endText;
    public final LoadMoreHolder holder = new LoadMoreHolder();

    public LoadMoreAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(start + headers.size(), count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(start + headers.size(), count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + headers.size(), count);
                // The first items bring the load-more row in after them.
                if (loadMoreEnabled && count > 0 && inner.getItemCount() == count) {
                    notifyItemInserted(getItemCount() - 1);
                }
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + headers.size(), count);
                // The last items take the load-more row with them.
                if (loadMoreEnabled && count > 0 && inner.getItemCount() == 0) {
                    notifyItemRemoved(getItemCount());
                }
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                notifyDataSetChanged();
            }
        });
    }

    /** State of the load-more row, handed to the listener. */
    public class LoadMoreHolder {
        private boolean canLoadMore = true;
        private boolean requested;

        public boolean canLoadMore() {
            return canLoadMore && loadMoreEnabled;
        }
    }

    /** The load-more row: a line of text that says loading, end of list or failed. */
    public static class LoadMoreView extends FrameLayout {
        private final TextView text;
        /** Shown once the list has ended. */
        public String endText = "没有更多了";

        public LoadMoreView(Context context) {
            super(context);
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setState(STATE_LOADING);
        }

        public void setState(int state) {
            text.setText(state == STATE_END ? endText : state == STATE_FAILED ? "加载失败，点击重试" : "正在加载...");
        }
    }

    public void addHeaderView(View view) {
        if (view != null && !headers.contains(view)) {
            detach(view);
            headers.add(view);
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (view != null && !footers.contains(view)) {
            detach(view);
            footers.add(view);
            notifyDataSetChanged();
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (loadMoreEnabled != enabled) {
            loadMoreEnabled = enabled;
            notifyDataSetChanged();
        }
    }

    public boolean canLoadMore() {
        return holder.canLoadMore();
    }

    /** true lets the next sight of the row ask for a page again; false shows the end. */
    public void setCanLoadMore(boolean canLoadMore) {
        holder.canLoadMore = canLoadMore;
        holder.requested = false;
        if (loadMoreView != null) {
            loadMoreView.setState(canLoadMore ? STATE_LOADING : STATE_END);
        }
    }

    /** The last page request failed: the row offers a retry on tap. */
    public void setLoadFailed() {
        holder.requested = false;
        if (loadMoreView != null) {
            loadMoreView.setState(STATE_FAILED);
        }
    }

    public LoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    private boolean showsLoadMoreRow() {
        return loadMoreEnabled && inner.getItemCount() > 0;
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size() + (showsLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int innerCount = inner.getItemCount();
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        position -= headers.size();
        if (position < innerCount) {
            return inner.getItemViewType(position);
        }
        position -= innerCount;
        if (position < footers.size()) {
            return TYPE_FOOTER - position;
        }
        return TYPE_LOAD_MORE;
    }

    private boolean isOwnType(int viewType) {
        return viewType <= TYPE_HEADER && viewType > TYPE_HEADER - 1000
                || viewType <= TYPE_FOOTER && viewType > TYPE_FOOTER - 1000
                || viewType == TYPE_LOAD_MORE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_LOAD_MORE) {
            if (loadMoreView == null) {
                loadMoreView = new LoadMoreView(parent.getContext());
                if (endText != null) {
                    loadMoreView.endText = endText;
                }
                loadMoreView.setState(holder.canLoadMore ? STATE_LOADING : STATE_END);
            }
            view = loadMoreView;
            detach(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestMore();
                }
            });
        } else if (viewType <= TYPE_FOOTER && viewType > TYPE_FOOTER - 1000) {
            view = footers.get(TYPE_FOOTER - viewType);
            detach(view);
        } else if (viewType <= TYPE_HEADER && viewType > TYPE_HEADER - 1000) {
            view = headers.get(TYPE_HEADER - viewType);
            detach(view);
        } else {
            return inner.onCreateViewHolder(parent, viewType);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        int viewType = getItemViewType(position);
        if (!isOwnType(viewType)) {
            inner.bindViewHolder(vh, position - headers.size());
        } else if (viewType == TYPE_LOAD_MORE && holder.canLoadMore()) {
            requestMore();
        }
    }

    /** A row of the wrapped adapter is at its position less the header rows there. */
    @Override
    public int findRelativeAdapterPositionIn(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
            @NonNull RecyclerView.ViewHolder vh, int localPosition) {
        return adapter == inner ? localPosition - headers.size() : super.findRelativeAdapterPositionIn(adapter, vh, localPosition);
    }

    /** The wrapped adapter learns its list too (its rows find their screen through it). */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        inner.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        inner.onDetachedFromRecyclerView(recyclerView);
    }

    private void requestMore() {
        if (holder.canLoadMore() && !holder.requested && loadMoreListener != null) {
            holder.requested = true;
            if (loadMoreView != null) {
                loadMoreView.setState(STATE_LOADING);
            }
            loadMoreListener.onLoadMore(holder);
        }
    }

    /**
     * Header, footer and load-more rows take the whole row of a grid the RecyclerView already
     * has; a list with another layout is left as it is.
     */
    public void setSpanCount(RecyclerView recyclerView, int spanCount) {
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isOwnType(getItemViewType(position)) ? manager.getSpanCount() : 1;
            }
        });
    }
}
