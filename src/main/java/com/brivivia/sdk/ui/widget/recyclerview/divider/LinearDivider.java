/*
 * getItemOffsets reserves the gap, and onDraw paints that same strip with the same skip rule for
 * the last item and unbound views. Any orientation value other than HORIZONTAL is treated as
 * vertical.
 */
package com.brivivia.sdk.ui.widget.recyclerview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of the given size and colour between the items of a linear list (none after the last):
 * beside each item for RecyclerView.HORIZONTAL (0), below it for VERTICAL (1).
 */
public class LinearDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    /**
     * Only its colour is set. A fully transparent colour still reserves the gap, but onDraw paints
     * nothing.
     */
    private final Paint paint = new Paint();

    public LinearDivider(int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // state.getItemCount() - 1 is the last adapter position. With 5 items, positions 0 to 3
        // get a gap and position 4 gets none. A view with no adapter position, such as one being
        // removed, gets none either.
        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            return;
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.right = size;
        } else {
            outRect.bottom = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Nothing is drawn for a zero or negative size, or when the alpha is 0. The offsets still
        // apply.
        if (size <= 0 || paint.getAlpha() == 0) {
            return;
        }
        // Only the currently attached children are visited. Each rectangle starts at the child's
        // right or bottom edge, in the space getItemOffsets reserved. ItemDecoration.onDraw runs
        // before the items draw, so an overlapping item covers it.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            if (orientation == RecyclerView.HORIZONTAL) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            } else {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}
