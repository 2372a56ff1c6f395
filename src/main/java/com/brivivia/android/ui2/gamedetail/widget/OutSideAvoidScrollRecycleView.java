package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A sideways list inside a vertical scroller: while the user drags it, the scroller around it does not take the touch.
 */
public class OutSideAvoidScrollRecycleView extends RecyclerView {

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        if (ev.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public OutSideAvoidScrollRecycleView(Context context) {
        super(context);
    }

    public OutSideAvoidScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
