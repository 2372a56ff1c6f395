package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid shown whole inside a vertical scroller: it does not scroll by itself, so vertical drags go to the scroller.
 */
public class AvoidVerticalScrollRecycleView extends RecyclerView {

    public AvoidVerticalScrollRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Measured at full height, so every row is shown and none is left to scroll to.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public AvoidVerticalScrollRecycleView(Context context) {
        super(context);
    }

    public AvoidVerticalScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
