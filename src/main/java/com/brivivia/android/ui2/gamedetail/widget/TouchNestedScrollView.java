package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * The scrolling body of the game detail page. A drag that starts on one of its inner sideways
 * lists (addInnerRecyclerView) is left to that list, so swiping pictures does not scroll the
 * page.
 */
public class TouchNestedScrollView extends NestedScrollView {

    private final List<View> innerViews = new ArrayList<>();
    private final Rect hitRect = new Rect();
    private boolean touchOnInnerView;

    public TouchNestedScrollView(Context context) {
        super(context);
    }

    public TouchNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addInnerRecyclerView(View view) {
        innerViews.add(view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchOnInnerView = false;
            for (View view : innerViews) {
                if (view.isShown()) {
                    view.getGlobalVisibleRect(hitRect);
                    if (hitRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        touchOnInnerView = true;
                    }
                }
            }
        }
        return !touchOnInnerView && super.onInterceptTouchEvent(ev);
    }
}
