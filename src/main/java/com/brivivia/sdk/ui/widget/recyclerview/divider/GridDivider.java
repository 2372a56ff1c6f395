/*
 * Offsets come from the adapter position alone: the column is position modulo the span count, and
 * the row test compares the position with the span count. Each item is therefore treated as taking
 * one column.
 */
package com.brivivia.sdk.ui.widget.recyclerview.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: horizontalSpace between columns, verticalSpace between
 * rows, none on the outer edges; every column keeps the same width.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;

    public GridDivider(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager other than a GridLayoutManager counts as one column. Then left and
        // right both come out 0, and only the top gap applies.
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With horizontalSpace 30 and 3 columns, column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, and column 2 gets 20 and 0. Every cell gives up 20, and each pair of
        // neighbours adds up to 30.
        int column = position % spanCount;
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // The first spanCount positions form the top row, which gets no top gap.
        if (position >= spanCount) {
            outRect.top = verticalSpace;
        }
    }
}
