/*
 * Shows the special classes as a grid of text cells, built by an adapter that writes only each
 * class's name into the cell's text view.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

/**
 * The special game classes of the home page, by name, four to a row.
 */
public class HomeClassView extends ItemCollectionView<ClassInfo, TextCellHolder> {

    public HomeClassView(Context context) {
        super(context);
    }

    public HomeClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseRecyclerAdapter<ClassInfo, TextCellHolder> createAdapter() {
        return new BaseRecyclerAdapter<ClassInfo, TextCellHolder>() {
            @Override
            public TextCellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Cells come from TextCellHolder built on the parent's context, with no layout
                // inflated.
                return new TextCellHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(TextCellHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Only the class name is shown; nothing else of the ClassInfo is bound.
                holder.textView.setText(getItem(position).getClassName());
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // A grid with four columns, filled row by row; for example, ten classes make rows of 4, 4
        // and 2.
        return new GridLayoutManager(getContext(), 4);
    }
}
