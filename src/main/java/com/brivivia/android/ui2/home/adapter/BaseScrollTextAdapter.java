/*
 * Adds start and stop control of marquee text to a RecyclerView adapter, using the RecyclerView
 * passed to its constructor. Each control method looks up the holder at each adapter position,
 * either across the whole data list or around the visible window, and calls the holder's marquee
 * only when it is an AppViewHolder with a non-null marquee view. Positions with no laid-out holder
 * are skipped. Exceptions inside each loop step are caught and printed, so one failing row does
 * not stop the others.
 */
package com.brivivia.android.ui2.home.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.framework.base.BaseRecyclerAdapter;

public abstract class BaseScrollTextAdapter<M, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<M, VH> {
    /**
     * May be null; every scroll method then returns without doing anything.
     */
    public RecyclerView recyclerView;

    public BaseScrollTextAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * 停止整个界面的文本滚动
     */
    public void stopAllTextScroll() {
        if (recyclerView == null) {
            return;
        }
        // Walks every data index, but findAppViewHolder returns null for positions that currently
        // have no bound view, so only rows that exist now are affected.
        for (int i = 0; i < getDataCount(); i++) {
            try {
                RecyclerView.ViewHolder holder = findAppViewHolder(recyclerView, i);
                if (holder instanceof AppViewHolder && ((AppViewHolder) holder).getMarqueeView() != null) {
                    ((AppViewHolder) holder).getMarqueeView().stopMarquee();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 停止可见区域的文本滚动
     */
    public void stopVisibleTextScroll() {
        if (recyclerView == null) {
            return;
        }
        try {
            // The cast throws for other layout managers; the outer catch turns that into a printed
            // stack trace and no change.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            // The window is widened by two rows on each side and the lower bound clamped at 0. For
            // first 1 and last 5 the loop covers positions 0 to 6; for NO_POSITION (-1) from an
            // empty list it covers only 0.
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition() - 2;
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 2;
            if (firstVisibleItem < 0) {
                firstVisibleItem = 0;
            }
            for (int i = firstVisibleItem; i < lastVisibleItem; i++) {
                try {
                    RecyclerView.ViewHolder holder = findAppViewHolder(recyclerView, i);
                    if (holder instanceof AppViewHolder && ((AppViewHolder) holder).getMarqueeView() != null) {
                        ((AppViewHolder) holder).getMarqueeView().stopMarquee();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public int getDataCount() {
        try {
            // Returns 0 instead of throwing when the list is null or cannot be read, so the loops
            // simply run zero times.
            return getDataList().size();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * 开启整个界面的文本滚动
     */
    public void startAllTextScroll() {
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < getDataCount(); i++) {
            try {
                RecyclerView.ViewHolder holder = findAppViewHolder(recyclerView, i);
                if (holder instanceof AppViewHolder && ((AppViewHolder) holder).getMarqueeView() != null) {
                    ((AppViewHolder) holder).getMarqueeView().startMarquee();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 开启可见区域的文本滚动
     */
    public void startVisibleTextScroll() {
        if (recyclerView == null) {
            return;
        }
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition() - 2;
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 2;
            if (firstVisibleItem < 0) {
                firstVisibleItem = 0;
            }
            for (int i = firstVisibleItem; i < lastVisibleItem; i++) {
                try {
                    RecyclerView.ViewHolder holder = findAppViewHolder(recyclerView, i);
                    if (holder instanceof AppViewHolder && ((AppViewHolder) holder).getMarqueeView() != null) {
                        ((AppViewHolder) holder).getMarqueeView().startMarquee();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Nullable
    public static AppViewHolder findAppViewHolder(RecyclerView recyclerView, int adapterPosition) {
        if (recyclerView == null) {
            return null;
        }
        try {
            // Returns null for positions with no laid-out holder and for holders of any other
            // ViewHolder type.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(adapterPosition);
            if (holder instanceof AppViewHolder == false) {
                return null;
            }
            return (AppViewHolder) holder;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Holder contract the scroll methods rely on; a null marquee view means the row is skipped.
     */
    public abstract static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
        }
        public abstract MarqueeTextView getMarqueeView();
    }
}
