package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

/**
 * A RecyclerView that shows one list of items, for the home modules and other embedded lists.
 * A subclass gives the adapter and, when not a vertical list, the layout manager and spacing;
 * the view sets them up when it is made. A tap on an item goes to onItemClick, which by default
 * hands it on to handleItemClick.
 *
 * @param <T>  the item type
 * @param <VH> the adapter's view holder
 */
public abstract class ItemCollectionView<T, VH extends RecyclerView.ViewHolder> extends RecyclerView {

    /** The adapter from createAdapter; null until initView has run. */
    public BaseRecyclerAdapter<T, VH> adapter;

    public ItemCollectionView(Context context) {
        super(context);
        initView();
    }

    public ItemCollectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemCollectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Sets up the list. It runs from the constructor, before a subclass's field initializers.
     * Subclasses that add to it call super.initView() (some call it twice): only the first call
     * makes the adapter, layout manager and spacing.
     */
    public void initView() {
        if (adapter != null) {
            return;
        }
        setLayoutManager(createLayoutManager());
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            addItemDecoration(itemDecoration);
        }
        adapter = createAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<T>() {
            @Override
            public void onItemClick(int position, T item) {
                ItemCollectionView.this.onItemClick(position, item);
            }
        });
        setAdapter(adapter);
    }

    public abstract BaseRecyclerAdapter<T, VH> createAdapter();

    /** A vertical list unless a subclass lays the items out otherwise. */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /** Spacing between items; none by default. */
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    /** Shows the given items in place of the ones shown before. */
    public void setDatas(List<T> datas) {
        adapter.setDatas(datas);
    }

    /** Redraws the items after their data changed. */
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public void onItemClick(int position, T item) {
        handleItemClick(position, item);
    }

    /** What a tap on an item does; nothing by default. */
    public void handleItemClick(int position, T item) {
    }
}
