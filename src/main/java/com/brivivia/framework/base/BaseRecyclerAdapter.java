package com.brivivia.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items. Subclasses make and fill their holders and call
 * super.onBindViewHolder, which makes the row clickable: a tap goes to {@link #onItemClick}
 * (and from there to the {@link OnItemClickListener}), a long press to the
 * {@link OnItemLongClickListener}. Items can be looked up by the key {@link #getItemKey} gives.
 */
public abstract class BaseRecyclerAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int VISIBLE = View.VISIBLE;
    public static final int GONE = View.GONE;

    public interface OnItemClickListener<M> {
        void onItemClick(int position, M item);
    }

    public interface OnItemLongClickListener<M> {
        boolean onItemLongClick(int position, M item);
    }

    /** Told of a row's tap, as the click listener is (the saved-accounts popup picks the account by it). */
    public interface OnItemActionListener<M> {
        void onItemAction(int position, M item);
    }

    public final List<M> items = new ArrayList<>();

    public OnItemClickListener<M> onItemClickListener;

    public OnItemLongClickListener<M> onItemLongClickListener;

    public OnItemActionListener<M> onItemActionListener;

    public RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && pos < items.size()) {
                    onItemClick(pos, items.get(pos));
                }
            }
        });
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getBindingAdapterPosition();
                    return pos != RecyclerView.NO_POSITION && pos < items.size()
                            && onItemLongClickListener.onItemLongClick(pos, items.get(pos));
                }
            });
        }
    }

    /** A row was tapped; tells the click listener and the action listener. */
    public void onItemClick(int position, M item) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, item);
        }
        onItemAction(position, item);
    }

    /** Tells the action listener of a row's tap. */
    public void onItemAction(int position, M item) {
        if (onItemActionListener != null) {
            onItemActionListener.onItemAction(position, item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<M> listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<M> listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemActionListener(OnItemActionListener<M> listener) {
        this.onItemActionListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The item at a position, or null when the position is out of range. */
    public M getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public List<M> getItems() {
        return items;
    }

    public List<M> getDatas() {
        return items;
    }

    public List<M> getData() {
        return items;
    }

    public List<M> getDataList() {
        return items;
    }

    /** Replaces all items; null leaves the list empty. */
    public void setItems(Collection<? extends M> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setData(Collection<? extends M> list) {
        setItems(list);
    }

    public void setDatas(Collection<? extends M> list) {
        setItems(list);
    }

    public void setDataList(Collection<? extends M> list) {
        setItems(list);
    }

    /** Appends items after the current ones. */
    public void addItems(Collection<? extends M> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(list);
        // A list its owner emptied directly (getData().clear(), then addAll) is shown whole again:
        // the rows it had were never reported removed.
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void addAll(Collection<? extends M> list) {
        addItems(list);
    }

    public void addData(Collection<? extends M> list) {
        addItems(list);
    }

    public void addDatas(Collection<? extends M> list) {
        addItems(list);
    }

    public void addDataList(Collection<? extends M> list) {
        addItems(list);
    }

    public void appendDatas(Collection<? extends M> list) {
        addItems(list);
    }

    /** Replaces the item at the position and redraws its row; a position not in the list leaves it as it is. */
    public void setItem(int position, M item) {
        if (position >= 0 && position < items.size()) {
            items.set(position, item);
            notifyItemChanged(position);
        }
    }

    public void add(M item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void remove(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void clearData() {
        clear();
    }

    public void clearDatas() {
        clear();
    }

    public void clearItems() {
        clear();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /** The key an item is found by (an id); null by default, which matches nothing. */
    public String getItemKey(M item) {
        return getKey(item);
    }

    public String getKey(M item) {
        return getTargetId(item);
    }

    public String getTargetId(M item) {
        return null;
    }

    /** Position of the item with the key, or -1. */
    public int indexOfKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (TextUtils.equals(key, getItemKey(items.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    public M findByKey(String key) {
        return getItem(indexOfKey(key));
    }

    public M findItemByKey(String key) {
        return findByKey(key);
    }

    public M getItemByKey(String key) {
        return findByKey(key);
    }

    public M findAppInfo(String key) {
        return findByKey(key);
    }

    public M findItemById(String key) {
        return findByKey(key);
    }

    public M findItem(String key) {
        return findByKey(key);
    }

    public int findPositionById(String key) {
        return indexOfKey(key);
    }

    public M removeById(String key) {
        return removeByKey(key);
    }

    public M findItemByTargetId(String key) {
        return findByKey(key);
    }

    /** Removes the item with the key and returns it, or null. */
    public M removeByKey(String key) {
        int index = indexOfKey(key);
        M item = getItem(index);
        remove(index);
        return item;
    }

    /** The activity the list is shown in, or null when not attached. */
    public Activity getActivity() {
        Context context = recyclerView != null ? recyclerView.getContext() : null;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
