/*
 * Shows a card's items in a vertical RecyclerView. initView, called from the base constructor,
 * creates the RecyclerView through the subclass, adds a vertical LinearLayoutManager, creates the
 * adapter and sets this card as its click listener. bindData replaces the adapter's items with the
 * card's list and refreshes it. The card counts as empty when the list is null or has no items.
 */
package com.brivivia.android.ui2.home.widget.cardview.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.util.List;

import cardmodel.CardItem;

/**
 * 首页列表卡片基类控件
 */
public abstract class BaseListCardView<M, A extends BaseRecyclerAdapter> extends BaseCardView<List<M>>
        implements BaseRecyclerAdapter.OnItemClickListener<M> {

    /**
     * No initializers, so the values initView sets during the base constructor are kept.
     */
    public RecyclerView recyclerView;
    public A adapter;

    public BaseListCardView(Context context) {
        super(context);
    }

    public BaseListCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bindData(CardItem<List<M>> cardViewBean) {
        if (cardViewBean == null) {
            return;
        }
        List<M> adapterItems = cardViewBean.getData();
        // A null or empty list leaves the previous items in the adapter; the card is then hidden
        // by setData through isDataEmpty.
        if (adapterItems != null && adapterItems.size() > 0) {
            if (adapter == null) {
                // An adapter created here is not set on the RecyclerView or given the click
                // listener; initView normally creates it first.
                adapter = createAdapter();
            }
            adapter.clear();
            adapter.addAll(adapterItems);
            // The whole list is replaced, so a full refresh is used in place of item-range
            // notifications.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        recyclerView = createRecyclerView();
        // The subclass createRecyclerView must return a view that exists at this point, because
        // this runs inside the base constructor.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public boolean isDataEmpty(CardItem<List<M>> cardItem) {
        if (cardItem == null) {
            return true;
        }
        // Same rule as the banner card: null data, a null list or an exception all count as empty.
        try {
            List<M> itemBeanList = cardItem.getData();
            if (itemBeanList != null && itemBeanList.size() > 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public abstract A createAdapter();

    public abstract RecyclerView createRecyclerView();
}
