/*
 * Fills an ItemCollectionView with SaveMoneyCardInfo items by overriding its adapter and
 * layout-manager factories. Each item is bound into a TextCellHolder as two lines of text, and the
 * linear layout manager lays the cells out one after another along the horizontal axis.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

/**
 * The save-money cards on sale, in a sideways row: each card's name over its price.
 */
public class SaveMoneyCardHView extends ItemCollectionView<SaveMoneyCardInfo, TextCellHolder> {

    public SaveMoneyCardHView(Context context) {
        super(context);
    }

    public SaveMoneyCardHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseRecyclerAdapter<SaveMoneyCardInfo, TextCellHolder> createAdapter() {
        return new BaseRecyclerAdapter<SaveMoneyCardInfo, TextCellHolder>() {
            @Override
            public TextCellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new TextCellHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(TextCellHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                SaveMoneyCardInfo card = getItem(position);
                // The name and price are joined with a newline, so a card "Week" with the money
                // string "9.9" shows "Week" above "9.9". getMoneyStr's text is shown as it comes,
                // with no formatting here.
                holder.textView.setText(card.getName() + "\n" + card.getMoneyStr());
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The false argument means the layout is not reversed, so the first card in the data comes
        // first in the row.
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }
}
